package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderDetailResponse;
import com.example.harper_zhang.investrentapplication.model.interfaces.IRentOrderSuccess;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentStoreExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SecondNodeProvider;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IGetYeTaiView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.example.harper_zhang.investrentapplication.view.iview.IRentSearchView;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import pub.devrel.easypermissions.EasyPermissions;

public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks,
        IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener,
        RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView, IMyOrderListView,
        IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    /**
     * current, size and pages are the paging state for the brand list. They are reset to page 1
     * when new brand ids arrive.
     */
    private int current = 1;
    private int size = 100;
    private int pages = 1;
    private static RelativeLayout mine4MeminfoRl;
    public static LinearLayout ovLl;
    private OrderBean orderBean = null;
    private int bussType1 = 0;
    private int bussType2 = 0;
    private Dialog orderCreateDialog = null;
    private MyOrderPresenter myOrderPresenter = null;
    private ImageView od_iv_back;
    private TextView od_txt_money;
    private TextView od_txt_shop;
    private TextView od_txt_time;
    private TextView od_txt_num;
    /**
     * Swallows only the first back key event, where the repeat count is 0. This lets back never
     * close the order dialog. Every other key is passed on.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };
    private String addBrandIds = null;
    /**
     * Read in editMemInfoSuccess, where "rent" and "search" choose which layout to hide.
     */
    public static String orderFlag;
    private String orderFetchOneId = null;
    private static View view;
    public Dialog dialog;
    private Timer mEditInfoOffTime;
    private MemInfoPresenter memInfoPresenter;
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;
    @BindView(R.id.meminfo_edit_pcode)
    EditText meminfoEditPcode;
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;
    @BindView(R.id.order_mem_company)
    TextView orderMemCompany;
    @BindView(R.id.order_mem_contactor)
    TextView orderMemContactor;
    @BindView(R.id.order_mem_email)
    TextView orderMemEmail;
    @BindView(R.id.order_mem_phone)
    TextView orderMemPhone;
    public static LinearLayout storeLayout;
    public static RentStoreExpandAdapter rentStoreExpandAdapter;
    private static IRentOrderSuccess siRentOrderSuccess;

    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;
    public static NestedScrollView rentMainLayout;
    public static LinearLayout rentSearchresultLl;
    public static HackyViewPager vpAreaIntro;

    @Override
    public void getYeTaiFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public String getToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result is forwarded to the image picker held by the store adapter's dialog.
        if (requestCode == 188 && resultCode == MainActivity.RESULT_OK) {
            rentStoreExpandAdapter.myDialog.selectImage(data);
        } else if (requestCode == 100 && resultCode == 100) {
            // A missing extra gives -1, which selects no page. The visibility switch below still
            // runs.
            int index = data.getIntExtra("rentFragment", -1);
            if (index == 0) {
                vpAreaIntro.setCurrentItem(0);
                // The hint dialog is created only on the first arrival at page 0.
                if (dialog == null) {
                    initHintDialog();
                }
            }
            if (index == 1) {
                vpAreaIntro.setCurrentItem(1);
            }

            if (index == 2) {
                vpAreaIntro.setCurrentItem(2);
            }

            if (index == 3) {
                vpAreaIntro.setCurrentItem(3);
            }
            rentMainLayout.setVisibility(View.GONE);
            vpAreaIntro.setVisibility(View.VISIBLE);
            storeLayout.setVisibility(View.GONE);
        } else if (requestCode == 24 && resultCode == 25) {
            // Paging is reset to the first page and the list cleared before refetching, so the new
            // brands are not appended to stale pages. The tag extra must be present when brandId
            // is set.
            if (!TextUtils.isEmpty(data.getStringExtra("brandId")) && data.getStringExtra("tag").equals("rentOrder")) {
                addBrandIds = data.getStringExtra("brandId");
                current = 1;
                pages = 1;
                brandListAdapter.clear();
                brandListPresenter.getBrandList();
            }
        } else if (requestCode == 22 && resultCode == 11) {
            String successOrderId = data.getStringExtra("successOrderId");
            if (!TextUtils.isEmpty(successOrderId)) {
                // 创建成功，直接展示详情结果
                if (orderCreateDialog == null) {
                    orderCreateDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    orderCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    orderCreateDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    //导入布局
                    View detailView = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail, null);
                    orderCreateDialog.setContentView(detailView);
                    od_iv_back = detailView.findViewById(R.id.od_iv_back);
                    od_iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The null check guards against a second tap after the dialog is
                            // already dismissed and released.
                            if (orderCreateDialog != null) {
                                orderCreateDialog.dismiss();
                                orderCreateDialog = null;
                            }
                        }
                    });
                    od_txt_money = detailView.findViewById(R.id.od_txt_money);
                    od_txt_shop = detailView.findViewById(R.id.od_txt_shop);
                    od_txt_time = detailView.findViewById(R.id.od_txt_time);
                    od_txt_num = detailView.findViewById(R.id.od_txt_num);

                    // 获取值
                    orderFetchOneId = successOrderId;
                    // The presenter reads orderFetchOneId through getMyOrderDetailRequest, so the
                    // id must be set before this call.
                    myOrderPresenter.getMyOrderDetail();
                }
                orderCreateDialog.show();
                orderCreateDialog.setOnKeyListener(keylistener);
                orderCreateDialog.setCancelable(false);
                orderCreateDialog.setCanceledOnTouchOutside(false);
                //设置大小
                Window window = orderCreateDialog.getWindow();
                android.view.WindowManager.LayoutParams wl = window.getAttributes();
                wl.gravity = Gravity.BOTTOM;

                wl.width = WindowManager.LayoutParams.MATCH_PARENT;
                wl.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setAttributes(wl);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.showLongToast(errorMsg);
    }

    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {
        //获取控件中的值并赋值到自定义类中
        if (TextUtils.isEmpty(meminfoEditPcode.getText().toString())) {
            ToastUtil.showLongToast("请获取手机验证码！");
            return null;
        }

        String phone = meminfoEditPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入企业电话。");
            return null;
        }

        if (!FunctionUtils.isPhoneNumLegal(phone)) {
            ToastUtil.showLongToast("请输入正确的企业电话。");
            return null;
        }

        String contactor = meminfoEditPerson.getText().toString();
        if (TextUtils.isEmpty(contactor)) {
            ToastUtil.showLongToast("请输入联系人。");
            return null;
        }

        String email = meminfoEditPemail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showLongToast("请输入联系人邮件。");
            return null;
        }

        if (!FunctionUtils.checkEmail(email)) {
            ToastUtil.showLongToast("请输入有效的邮件地址。");
            return null;
        }

        EditMemInfoRequest editMemInfoRequest = new EditMemInfoRequest(contactor,
                meminfoEditPosition.getText().toString(),
                meminfoEditPphone.getText().toString(),
                meminfoEditPcode.getText().toString(),
                email, phone,
                meminfoEditFax.getText().toString(),
                meminfoEditWeb.getText().toString());

        return editMemInfoRequest;
    }

    @Override
    public void editMemInfoSuccess(String message) {
        // orderFlag must be set before this runs. Values other than "rent" or "search" change no
        // layout.
        if (orderFlag.equals("rent")) {
            ovLl.setVisibility(View.VISIBLE);
            storeLayout.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
        } else if (orderFlag.equals("search")) {
            ovLl.setVisibility(View.VISIBLE);
            rentSearchresultLl.setVisibility(View.GONE);
            mine4MeminfoRl.setVisibility(View.GONE);
        }

        meminfoBtnCode.setText("发送验证码");
        // Stops the verification-code countdown so it no longer updates the button after the
        // reset.
        if (null != mEditInfoOffTime) {
            mEditInfoOffTime.cancel();
            mEditInfoOffTime = null;
        }
        meminfoEditPcode.setText("");

        // Reloads member info so the order summary shows the saved values.
        memInfoPresenter.getMemInfo();

    }

    @Override
    public void showEditMemInfoError(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void showInfoLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideInfoLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showOrderLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideOrderLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public String getOrderListToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public NewsOneRequest getMyOrderDetailRequest() {
        // orderFetchOneId is set in onActivityResult just before the detail request is sent.
        NewsOneRequest newsOneRequest = new NewsOneRequest(orderFetchOneId);
        return newsOneRequest;
    }

    /**
     * Works like setShopOrderIndex, but for order-detail targets. "1-F1-01" gives 1*100000 + 1*100
     * + 1 = 100101. "1-B-F1-01" adds the length of "B" times 10000, giving 110101. Names that do
     * not split into 3 or 4 parts give "". A part that is not a number after the F is removed
     * throws NumberFormatException.
     */
    private String setShopOrderIndex1(OrderDetailResponse.DataBean.OrderTargetsBean orderTargetsBean) {
        String index = orderTargetsBean.getInternalName();

        String[] shopNums = index.split("-");
        String result = "";
        if (shopNums != null && shopNums.length >= 3 && shopNums.length <= 4) {
            int sum = 0;
            int begin = 0;

            sum += Integer.parseInt(shopNums[begin]) * 100000;
            begin++;

            // In the four-part form, only the length of the second part counts, not its text.
            if (shopNums.length == 4) {
                sum += shopNums[begin].length() * 10000;
                begin++;
            }

            // Only the letter F is removed, so "F1" becomes 1. Any other letter left in this part
            // makes parseInt throw.
            sum += Integer.parseInt(shopNums[begin].replaceAll("F", "")) * 100;
            begin++;

            sum += Integer.parseInt(shopNums[begin]);

            result = Integer.toString(sum);
        }

        return result;
    }

    /**
     * 将店铺内部编号（如 1-F1-01 或 1-B-F1-01）换算为用于排序的数值字符串，格式不符时返回空串
     */
    private String setShopOrderIndex(ItemNode.SubItemNode subItemNode) {
        String index = subItemNode.getInternalName();

        String[] shopNums = index.split("-");
        String result = "";
        if (shopNums != null && shopNums.length >= 3 && shopNums.length <= 4) {
            int sum = 0;
            int begin = 0;

            sum += Integer.parseInt(shopNums[begin]) * 100000;
            begin++;

            if (shopNums.length == 4) {
                sum += shopNums[begin].length() * 10000;
                begin++;
            }

            sum += Integer.parseInt(shopNums[begin].replaceAll("F", "")) * 100;
            begin++;

            sum += Integer.parseInt(shopNums[begin]);

            result = Integer.toString(sum);
        }

        return result;
    }

    @Override
    public void orderDetailResult(OrderDetailResponse.DataBean dataBean) {
        if (dataBean != null) {
            OrderDetailResponse.DataBean.OrderBean orderBean = dataBean.getOrder();
            List<OrderDetailResponse.DataBean.OrderTargetsBean> dataBeanList = dataBean.getOrderTargets();
            if (od_txt_money != null) {
                DecimalFormat df = new DecimalFormat("#,##0.00");
                // The amount is held in hundredths. For example, 123456 is shown as "1,234.56".
                od_txt_money.setText(df.format(orderBean.getPrePayAmount() / 100.0));
            }

            // Sort keys are compared as strings, not as numbers. Keys of the same length sort
            // numerically, and "" sorts before everything.
            Collections.sort(dataBeanList, new Comparator<OrderDetailResponse.DataBean.OrderTargetsBean>() {
                @Override
                public int compare(OrderDetailResponse.DataBean.OrderTargetsBean o1, OrderDetailResponse.DataBean.OrderTargetsBean o2) {
                    String index1 = setShopOrderIndex1(o1);
                    String index2 = setShopOrderIndex1(o2);
                    return index1.compareTo(index2);
                }
            });

            StringBuilder shops = new StringBuilder();
            // Names are joined with "," and no separator follows the last one. An empty list gives
            // an empty string.
            for (int i = 0; i < dataBeanList.size(); i++) {
                OrderDetailResponse.DataBean.OrderTargetsBean orderTargetsBean = dataBeanList.get(i);
                if (i == (dataBeanList.size() - 1)) {
                    shops.append(orderTargetsBean.getShopName());
                } else {
                    shops.append(orderTargetsBean.getShopName() + ",");
                }
            }
            if (od_txt_shop != null) {
                od_txt_shop.setText(shops.toString());
            }

            if (od_txt_time != null) {
                String time = null;
                // The creation time must match this pattern, including the zone offset. On a
                // ParseException the time text keeps its previous value.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                try {
                    Date date = sdf1.parse(orderBean.getCreateTime());
                    Long timeSpan = date.getTime();
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = sdf2.format(timeSpan);
                    od_txt_time.setText(time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (od_txt_num != null) {
                od_txt_num.setText(orderBean.getOrderSN());
            }
        }
    }

    @Override
    public void orderDetailFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean memInfoDataBean) {
        if (memInfoDataBean != null) {
            MainActivity.tvMainIcon1.setText(memInfoDataBean.getNickName() + " 您好");
            MainActivity.ivMainIcon2.setVisibility(View.GONE);
            SpUtils.saveBean2Sp(getActivity(), memInfoDataBean, "MemInfo", "MemInfoDataBean");

            // 登录用户变更时重置通知开关
            if (!TextUtils.isEmpty(SpUtils.getString(getActivity(), "loginUserName", ""))
                    && !memInfoDataBean.getNickName().equals(SpUtils.getString(getActivity(), "loginUserName", ""))) {
                SpUtils.setBoolean(getActivity(), "mine_notify_check1", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check2", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check3", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check4", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check5", true);
                SpUtils.setBoolean(getActivity(), "mine_notify_check6", true);
            }
            SpUtils.setString(getActivity(), "loginUserName", memInfoDataBean.getNickName());
            SpUtils.saveBean2Sp(getActivity(), memInfoDataBean, "MemInfo", "MemInfoDataBean");

            // Empty fields leave the previous label text in place.
            if (!TextUtils.isEmpty(memInfoDataBean.getComName())) {
                orderMemCompany.setText("企业名称：" + memInfoDataBean.getComName());
            }

            if (!TextUtils.isEmpty(memInfoDataBean.getContactor())) {
                orderMemContactor.setText("联系人：" + memInfoDataBean.getContactor());
            }

            if (!TextUtils.isEmpty(memInfoDataBean.getContactorPhone())) {
                orderMemPhone.setText("联系电话：" + memInfoDataBean.getContactorPhone());
            }

            if (!TextUtils.isEmpty(memInfoDataBean.getContactorEmail())) {
                orderMemEmail.setText("联系邮件：" + memInfoDataBean.getContactorEmail());
            }
            // The business types are cached for later order requests.
            bussType1 = memInfoDataBean.getBussType1();
            bussType2 = memInfoDataBean.getBussType2();
        }
    }

    @Override
    public String getOrderToken() {
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public OrderBean getOrderBean() {
        return orderBean;
    }

    @Override
    public void orderResult(String result) {
        // Expected form is "brands:id1,id2,...". The ids after the colon are matched against the
        // member's brand list.
        if (result.startsWith("brands:")) {
            // 结果格式为 brands:id1,id2,...
            StringBuilder showMsg = new StringBuilder();
            String brandIds = result.split(":")[1];
            String[] brandIdsArrary = brandIds.split(",");
            if (memBrandsList != null && memBrandsList.size() > 0) {
                for (int i = 0; i < memBrandsList.size(); i++) {
                    MemBrandResponse.DataBean.RecordsBean dataBean = memBrandsList.get(i);
                    if (brandIdsArrary.length > 0) {
                        for (int j = 0; j < brandIdsArrary.length; j++) {
                            if (brandIdsArrary[j].equals(dataBean.getId())) {
                                showMsg.append(dataBean.getBrandName() + "、");
                            }
                        }
                    }
                }

                // The trailing "、" added after the last matched name is cut off here.
                ToastUtil.showLongToast("您承租的品牌"
                        + showMsg.toString().substring(0, showMsg.toString().length() - 1)
                        + "已入驻，" + "请选择其他代理品牌，或联系招商管理部。");
            } else {
                // This message is shown when the member brand list is not loaded or is empty.
                ToastUtil.showLongToast("下订时发生了错误，请联系商家。");
            }
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    /**
     * Static holder, so the listener is shared by all instances of this fragment.
     */
    public static void setiRentOrderSuccess(IRentOrderSuccess siRentOrderSuccess) {
        RentFragment.siRentOrderSuccess = siRentOrderSuccess;
    }
}
