package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.Unbinder;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.EditMemInfoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.HuaKuaiBean;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.NewsOneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.OrderCancelRequest;
import com.example.harper_zhang.investrentapplication.model.bean.OrderListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderPOSDataResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.ContactPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IBrandListView;
import com.example.harper_zhang.investrentapplication.view.iview.IChangePsdView;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemExistView;
import com.example.harper_zhang.investrentapplication.view.iview.IMemInfoView;
import com.example.harper_zhang.investrentapplication.view.iview.IMyOrderListView;
import com.example.harper_zhang.investrentapplication.view.iview.IOrderView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.List;
import java.util.Timer;

/**
 * Fragment for the member area that serves as the view for several presenters. Only the
 * member-info, loading, error and token callbacks do work; the order, register, brand-create and
 * payment callbacks are empty.
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView {

    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_checktxt;
    private TextView brand_type_clear;

    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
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
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    Unbinder unbinder;
    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;

    private MemInfoPresenter memInfoPresenter;
    private String memInfoFlag = null;
    private BrandListPresenter brandListPresenter = null;


    private Timer mEditInfoOffTime;
    private ContactPresenter contactPresenter;

    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    private Dialog webViewDialog = null;
    /**
     * 判断是否已注册
     */
    private boolean isRegister = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // The flag keeps the receiver from being unregistered twice. Android throws when
        // unregistering a receiver that is not registered, so the flag is cleared afterwards.
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible this fragment resets the banner type to -1 and stops video and
        // orientation handling in the other fragments' banners. The null checks cover banners that
        // were never created.
        if (isVisibleToUser) {
            MainActivity.bannerPagerType = -1;
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseOrientationData();
                XinTianDiFragment.vpBanner.stopVideoPlay();
                XinTianDiFragment.vpBanner.releaseResource();
            }
            //品牌介绍
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseOrientationData();
                IntroduceFragment.vpBanner.stopVideoPlay();
                IntroduceFragment.vpBanner.releaseResource();
            }
        }
    }

    @Override
    public void showMemExistLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideMemExistLoading() {
        CustomProgressDialog.stopLoading();
    }


    @Override
    public void editMemInfoSuccess(String successMsg) {
        ToastUtil.showLongToast(successMsg);

        //品牌设置
        if (memInfoFlag.equals("memInfoBrand")) {
            v1Mine.setVisibility(View.GONE);
            tabMine.setVisibility(View.GONE);
            vpMine.setVisibility(View.GONE);
            v2Mine.setVisibility(View.GONE);
            disLoginMine.setVisibility(View.VISIBLE);
            ovLl.setVisibility(View.VISIBLE);
            mine4MeminfoRl.setVisibility(View.GONE);
            brandListPresenter.getMemBrandData();
        }

        // Member info is refetched so the screen shows the saved values.
        if (memInfoPresenter != null) {
            memInfoPresenter.getMemInfo();
        }

        // The code field is cleared and any running countdown is cancelled, with the button text
        // restored. This forces the next edit to request a fresh code.
        meminfoEditPcode.setText("");
        if (mEditInfoOffTime != null) {
            mEditInfoOffTime.cancel();
            mEditInfoOffTime = null;
            meminfoBtnCode.setText("发送验证码");
        }
    }

    @Override
    public String getToken() {
        // An empty string is returned when no token is stored.
        return SpUtils.getString(getActivity(), "token", "");
    }

    @Override
    public void showError(String error) {
        ToastUtil.showLongToast(error);
    }

    /**
     * Returns null after showing a toast when a required field fails. Fields are checked in order
     * (code, company phone, contact, email), and only the first failure is reported.
     */
    @Override
    public EditMemInfoRequest getEditMemInfoRequest() {


        String pCode = meminfoEditPcode.getText().toString();
        if (TextUtils.isEmpty(pCode)) {
            ToastUtil.showLongToast("请获取手机验证码！");
            return null;
        }

        String pPhone = meminfoEditPhone.getText().toString();
        if (TextUtils.isEmpty(pPhone)) {
            ToastUtil.showLongToast("请输入企业电话。");
            return null;
        } else if (!FunctionUtils.isPhoneNumLegal(pPhone)) {
            ToastUtil.showLongToast("请输入正确的企业电话。");
            return null;
        }

        String pPerson = meminfoEditPerson.getText().toString();
        if (TextUtils.isEmpty(pPerson)) {
            ToastUtil.showLongToast("请输入联系人。");
            return null;
        }

        String pEmai = meminfoEditPemail.getText().toString();
        if (TextUtils.isEmpty(pEmai)) {
            ToastUtil.showLongToast("请输入联系人邮件。");
            return null;
        } else if (!FunctionUtils.checkEmail(pEmai)) {
            ToastUtil.showLongToast("请输入有效的邮件地址。");
            return null;
        }


        // Position, personal phone, fax and website are optional and are passed even when empty.
        String pPosition = meminfoEditPosition.getText().toString();
        String pPPhone = meminfoEditPphone.getText().toString();
        String pFax = meminfoEditFax.getText().toString();
        String pWeb = meminfoEditWeb.getText().toString();
        // Constructor order: contact, position, personal phone, code, email, company phone, fax,
        // website.
        return new EditMemInfoRequest(pPerson, pPosition, pPPhone, pCode, pEmai, pPhone, pFax, pWeb);
    }

    @Override
    public void showEditMemInfoError(String error) {
        ToastUtil.showLongToast(error);
    }

    @Override
    public void showInfoLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideInfoLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * These callbacks exist only to satisfy the implemented interfaces. The request getters below
     * return null.
     */
    @Override
    public void checkFail(String msg) {
    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean bean) {
    }

    @Override
    public void createResult(String msg) {
    }

    @Override
    public BrandCreateRequest getBrandCreateRequest() {
        return null;
    }

    @Override
    public MyCollectionListRequest getMyOrderListRequest() {
        return null;
    }

    @Override
    public OrderCancelRequest getOrderCancelRequest() {
        return null;
    }

    @Override
    public void getPOSDataFail(String msg) {
    }

    @Override
    public void getPOSDataSuccess(List<OrderPOSDataResponse.DataBean> list) {
    }

    @Override
    public void getPay5Fail(String msg) {
    }

    @Override
    public NewsOneRequest getPay5Request() {
        return null;
    }

    @Override
    public void getPay5Success(double amount) {
    }

    @Override
    public RegisterRequest getRegisterRequest() {
        return null;
    }

    @Override
    public void getRegisterResult(String msg, RegisterRequest request) {
    }

    @Override
    public void orderCancelResult(String msg) {
    }

    @Override
    public void orderListFail(String msg) {
    }

    @Override
    public void orderListResult(OrderListResponse.DataBean bean) {
    }

    @Override
    public void orderSuccess(OrderBean bean, BaseNode node, ItemNode itemNode, List<BaseNode> list) {
    }

    private int size = 100;

    class BrandListAdapter extends BGARecyclerViewAdapter<BrandListResponse.DataBean.RecordsBean> {

        public BrandListAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_brand_type);
        }

        /**
         * True at position 0 and wherever topc changes from the previous item. For topc A, A, B
         * this gives true, false, true, so items must arrive grouped by topc.
         */
        public boolean isCategoryFistItem(int position) {
            return position == 0 ? true : !TextUtils.equals(getItem(position).topc, getItem(position - 1).topc);
        }

        /**
         * Returns the first index whose topc begins with the given character, after upper-casing,
         * or -1 if none does. For example, 'B' matches topc "bar". Every topc must be non-null and
         * non-empty.
         */
        public int getPositionForCategory(int category) {
            for (int i = 0; i < getItemCount(); i++) {
                BrandListResponse.DataBean.RecordsBean recordsBean = getItem(i);
                String sortLetter = recordsBean.topc;
                char firstChar = sortLetter.toUpperCase().charAt(0);
                if (firstChar == category) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        protected void fillData(final BGAViewHolderHelper helper, int position, final BrandListResponse.DataBean.RecordsBean model) {
            if (model != null) {
                CheckBox brandCb = helper.getView(R.id.item_brand_cb);
                TextView brandTxt = helper.getView(R.id.item_brand_txt);
                brandTxt.setText(model.getBrandName());
                if (model.isChecked()) {
                    brandCb.setChecked(true);
                } else {
                    brandCb.setChecked(false);
                }
                // Holders are recycled, so the listener is replaced on every bind to act on the
                // model now shown.
                brandCb.setOnClickListener(null);
                brandCb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (model.isChecked()) {
                            model.setChecked(false);
                        } else {
                            model.setChecked(true);
                        }
                        // After the toggle, the whole list is rescanned so the count and the
                        // summary reflect every checked brand, not just this one.
                        StringBuilder sb = new StringBuilder();
                        int num = 0;
                        for (int i = 0; i < getData().size(); i++) {
                            BrandListResponse.DataBean.RecordsBean bb = getData().get(i);
                            if (bb.isChecked()) {
                                num++;
                                sb.append(bb.getBrandName() + "，");
                            }
                        }
                        if (sb.length() > 0) {
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_on));
                            brand_type_checksl.setVisibility(View.VISIBLE);
                            String brandStr = sb.toString();
                            // Each name is followed by a full-width comma, and the last one is cut
                            // off. For example, "A，B，" becomes "A，B". This runs only when at least
                            // one brand is checked.
                            brandStr = brandStr.substring(0, brandStr.length() - 1);
                            brand_type_checktxt.setText("已选：" + brandStr);
                        } else {
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                        }
                        // Receives the number of checked brands, 0 when none are checked.
                        setConfirmCount(num);
                    }
                });
            }
        }
    }

    public class testJsInterface {

        @JavascriptInterface
        public void getSlideData(String callData) {
            // The dialog is dismissed and cleared before parsing, so it closes even when the
            // payload is malformed and the parse throws.
            if (webViewDialog != null) {
                webViewDialog.dismiss();
                webViewDialog = null;
            }

            JsonReader read = new JsonReader(new StringReader(callData));
            // Lenient mode lets Gson accept loosely formed JSON from the page, such as unquoted
            // names or single-quoted strings.
            read.setLenient(true);
            HuaKuaiBean data = new Gson().fromJson(read, HuaKuaiBean.class);

            // Gson yields null for empty input. The contact request is sent only when a non-empty
            // sig comes back.
            if (data != null) {
                if (!TextUtils.isEmpty(data.getSig())) {
                    if (contactPresenter != null) {
                        contactPresenter.contactUs();
                    }
                }
            }
            LoggerUtil.printGeneralLog("mine callData" + callData);
        }
    }

    public interface IRefreshAccount {
        void refreshAccount();
    }

    public interface IRefreshPayInfoListener {
        void refreshPayInfo();
    }

    public interface IRefreshOrderList {
        void mineRefreshOrderList();
    }

    public interface IRefreshColList {
        void mineRefreshColList();
    }

    public interface IRefreshRecListRentStateListener {
        void refreshRecListRentState(OrderBean orderBean, ColBean colBean);
    }

    public interface IRefreshColListRentStateListener {
        void refreshColListRentState(OrderBean orderBean, ColBean colBean);
    }

    public interface IOrderSuccessRefreshList {
        void refreshOrderList();
    }

    public interface INotifyShow {
        void notifyShow();
    }

    public interface IRefreshZxingView {
        void refreshZxing();
    }

}
