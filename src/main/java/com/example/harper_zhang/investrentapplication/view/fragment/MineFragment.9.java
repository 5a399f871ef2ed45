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

import butterknife.BindView;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.ChangePsdRequest;
import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemExistRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MyOrderPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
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

/**
 * 我 的
 */

public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView, IContactView,
        IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView {
    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
    @BindView(R.id.meminfo_edit_memname)
    EditText meminfoEditMemname;
    @BindView(R.id.meminfo_edit_nickname)
    EditText meminfoEditNickname;
    @BindView(R.id.meminfo_edit_name)
    EditText meminfoEditName;             //公司名称
    @BindView(R.id.meminfo_edit_lawperson)
    EditText meminfoEditLawperson;           //公司法人
    @BindView(R.id.meminfo_edit_code)
    EditText meminfoEditCode;                //公司组织机构代码
    @BindView(R.id.meminfo_edit_address)
    EditText meminfoEditAddress;             //公司所在地址
    @BindView(R.id.meminfo_edit_phone)
    EditText meminfoEditPhone;               //公司电话
    @BindView(R.id.meminfo_edit_fax)
    EditText meminfoEditFax;              //公司传真
    @BindView(R.id.meminfo_edit_web)
    EditText meminfoEditWeb;               //公司网址
    @BindView(R.id.meminfo_edit_person)
    EditText meminfoEditPerson;              //联系人
    @BindView(R.id.meminfo_edit_position)
    EditText meminfoEditPosition;            //职务
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;           //联系人手机
    @BindView(R.id.meminfo_edit_pemail)
    EditText meminfoEditPemail;              //联系人邮箱
    @BindView(R.id.meminfo_edit_busstype1)
    TextView meminfoEditBusstype;               //主营业务
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_edit_memlevel)
    EditText meminfoEditMemlevel;               //会员等级
    @BindView(R.id.mine_changepsd_ll)
    RelativeLayout mineChangepsdLl;
    @BindView(R.id.cpsd_edt_oldpsd)
    EditText cpsdEdtOldpsd;
    @BindView(R.id.cpsd_edt_newpsd)
    EditText cpsdEdtNewpsd;
    @BindView(R.id.cpsd_edt_cpsd)
    EditText cpsdEdtCpsd;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.intro7_edt_name)
    EditText intro7EdtName;
    @BindView(R.id.intro7_edt_email)
    EditText intro7EdtEmail;
    @BindView(R.id.intro7_edt_subject)
    EditText intro7EdtSubject;
    @BindView(R.id.intro7_edt_message)
    EditText intro7EdtMessage;
    @BindView(R.id.order_mem_company)
    TextView orderMemCompany;
    @BindView(R.id.order_mem_contactor)
    TextView orderMemContactor;
    @BindView(R.id.order_mem_phone)
    TextView orderMemPhone;
    @BindView(R.id.order_mem_email)
    TextView orderMemEmail;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;


    private View inflate;

    /*
     * colOrder        点击收藏品订单时的页面
     * recommandOrder  点击推荐品订单时的页面
     * 其他            显示我的页面的会员信息
     * */
    private String memInfoFlag = null;
    private Gson gson;

    /**
     * Both stay 0 until member info arrives while an order view is showing.
     */
    private int bussType1 = 0;
    private int bussType2 = 0;

    private Dialog orderCreateDialog = null;
    private ImageView od_iv_back;
    private TextView od_txt_shop;
    private TextView od_txt_money;
    private TextView od_txt_time;
    private TextView od_txt_num;

    private String orderFetchOneId = null;
    private MyOrderPresenter myOrderPresenter = null;
    private RegisterPresenter registerPresenter;
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;

    /**
     * Current page and page count; both go back to 1 whenever the brand list is reloaded.
     */
    private int current = 1;
    private int pages = 1;
    private String jsonUrl = null;
    private FileUtils fileUtils = null;

    /*
     * editInfo  修改/编辑会员信息
     * register  会员注册
     * */
    private String type = null;

    /*
     * 监听对话框里面的按键事件
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // Only the first back-key event is consumed; repeats from a held key return
                    // false and fall through to the dialog, which setCancelable(false) also keeps
                    // open.
                    return event.getRepeatCount() == 0;
                default:
                    return false;
            }
        }
    };

    /**
     * Brand ids from the last meminfo pick, kept for the next brand list request.
     */
    private String addBrandIds = null;

    @Override
    public void getDataSuccess(String args) {
        // One callback serves both the contact and the legal requests, so jsonUrl must stay set to
        // the requested URL until its response arrives; an empty jsonUrl drops the response.
        if (!TextUtils.isEmpty(jsonUrl)) {
            if (jsonUrl.equals(Constant.CONTACT_URL)) {
                setData(args);
            } else if (jsonUrl.equals(Constant.LEGAL_URL)) {

                //colOrder  recommandOrder 订单
                if (!TextUtils.isEmpty(memInfoFlag) && (memInfoFlag.equals("colOrder") || memInfoFlag.equals("recommandOrder"))) {
                    // The order flags show the legal text in a check dialog instead of caching it,
                    // and the lenient reader lets Gson accept JSON that is not strictly well
                    // formed.
                    JsonReader jsonReader = new JsonReader(new StringReader(args));
                    jsonReader.setLenient(true);
                    LegalBean legalBean = gson.fromJson(jsonReader, LegalBean.class);
                    DialogUtil.getSingleton().getOrderCheckDialog(getActivity(), legalBean);
                } else {   //legal
                    // A failed cache write is only logged; setLegalData still runs, so the screen
                    // shows the fresh text either way.
                    boolean result = fileUtils.write2Cache(Constant.Cache_DIR_NAME, Constant.LEGAL_FILE_NAME, args.getBytes());
                    if (result) {
                        LoggerUtil.printGeneralLog("存储legal json成功");
                    } else {
                        LoggerUtil.printGeneralLog("存储legal json失败");
                    }
                    setLegalData(args);
                }
            }
        }
    }


    @Override
    public void contactResult(String result) {
        // Success is recognised only by this exact server text; any other reply is shown as is and
        // the form is kept for another try.
        if (result.equals("信息提交成功！")) {
            intro7EdtName.setText("");
            intro7EdtEmail.setText("");
            intro7EdtSubject.setText("");
            intro7EdtMessage.setText("");
            ToastUtil.showLongToast("提交成功！");
        } else {
            ToastUtil.showLongToast(result);
        }
    }

    @Override
    public ContactRequest getContactRequest() {
        // All four fields are required, and the email format is checked only after none is empty.
        // Null means a toast was already shown and nothing should be sent.
        String name = intro7EdtName.getText().toString();
        String email = intro7EdtEmail.getText().toString();
        String subject = intro7EdtSubject.getText().toString();
        String message = intro7EdtMessage.getText().toString();
        ContactRequest contactRequest = null;
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(email) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
            ToastUtil.showLongToast("请检查信息是否填写完整。");
            return null;
        } else {
            if (FunctionUtils.checkEmail(email)) {
                contactRequest = new ContactRequest(email, message, name, subject);
                return contactRequest;
            } else {
                ToastUtil.showLongToast("请输入有效的电子邮件地址。");
                return null;
            }
        }
    }

    @Override
    public MemExistRequest getMemExistRequest() {
        MemExistRequest memExistRequest = new MemExistRequest();
        // type must be set before this is called; for register, or any other value, the request is
        // sent with no phone set.
        switch (type) {
            case "editInfo":
                memExistRequest.setContactorPhone(meminfoEditPphone.getText().toString());
                break;
            case "register":
                break;
        }
        return memExistRequest;
    }

    @Override
    public void hideLoading() {
        // hideLoading and hideChangeLoading stop the same shared progress dialog, so either one
        // closes whatever loading dialog is showing.
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void showChangeLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideChangeLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void cPsdFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void cPsdSuccess(String message) {
        ToastUtil.showLongToast("密码修改成功！");

        // After a successful change the tabs and pager come back and both the login and
        // change-password panels are hidden.
        v1Mine.setVisibility(View.VISIBLE);
        tabMine.setVisibility(View.VISIBLE);
        vpMine.setVisibility(View.VISIBLE);
        v2Mine.setVisibility(View.VISIBLE);

        disLoginMine.setVisibility(View.GONE);
        mineChangepsdLl.setVisibility(View.GONE);
    }

    @Override
    public ChangePsdRequest getChangePsdRequest() {
        // Each password is trimmed, then checked for empty, for length, then with isPsdLegal, in
        // that order; the first failure shows one toast and returns null. "abc1234" has 7
        // characters and fails the length check before isPsdLegal runs.
        String oldPsd = cpsdEdtOldpsd.getText().toString().trim();
        String newPsd = cpsdEdtNewpsd.getText().toString().trim();
        String doubleCheck = cpsdEdtCpsd.getText().toString().trim();

        if (TextUtils.isEmpty(oldPsd)) {
            ToastUtil.showLongToast("请输入旧密码。");
            return null;
        } else if (oldPsd.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位旧密码。");
            return null;
        } else {
            if (!FunctionUtils.isPsdLegal(oldPsd)) {
                ToastUtil.showLongToast("请输入字母和数字组合的8位旧密码。");
                return null;
            }
        }

        if (TextUtils.isEmpty(newPsd)) {
            ToastUtil.showLongToast("请输入新密码。");
            return null;
        } else if (newPsd.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位新密码。");
            return null;
        } else {
            if (!FunctionUtils.isPsdLegal(newPsd)) {
                ToastUtil.showLongToast("请输入字母和数字组合的8位新密码。");
                return null;
            }
        }

        if (TextUtils.isEmpty(doubleCheck)) {
            ToastUtil.showLongToast("请输入确认密码。");
            return null;
        } else if (doubleCheck.length() < 8) {
            ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
            return null;
        } else {
            if (!FunctionUtils.isPsdLegal(doubleCheck)) {
                ToastUtil.showLongToast("请输入字母和数字组合的8位确认密码。");
                return null;
            }
        }

        // The comparison uses the trimmed values, so "abcd1234 " and "abcd1234" count as equal.
        if (newPsd.equals(doubleCheck)) {
            return new ChangePsdRequest(oldPsd, newPsd, doubleCheck);
        } else {
            ToastUtil.showLongToast("新密码与确认密码不一致。");
            return null;
        }
    }

    @Override
    public void memExistResult(String result) {
        // The same existence check means opposite things here: editInfo asks for a code only when
        // the phone already exists, register only when it is not yet registered.
        switch (type) {
            case "editInfo":
                if (result.equals("此手机号码已存在！")) {
                    registerPresenter.getPhoneCode();
                } else {
                    ToastUtil.showLongToast(result);
                }
                break;
            case "register":
                if (result.equals("此手机号码未注册。")) {
                    registerPresenter.getPhoneCode();
                } else {
                    ToastUtil.showLongToast(result);
                }
                break;
        }
    }

    @Override
    public void getDataFail(String args) {
        ToastUtil.showLongToast(args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These request and result codes must match the ones used where the activity is started
        // and where it sets its result.
        if (requestCode == 24 && resultCode == 25) {
            if (!TextUtils.isEmpty(data.getStringExtra("brandId"))) {
                // Only results tagged meminfo reload the list; other tags are ignored.
                if (data.getStringExtra("tag").equals("meminfo")) {
                    addBrandIds = data.getStringExtra("brandId");
                    // Paging is reset to the first page and the adapter cleared before fetching,
                    // so the list is rebuilt from scratch with the new brand ids.
                    current = 1;
                    pages = 1;
                    brandListAdapter.clear();
                    brandListPresenter.getBrandList();
                }
            }
        } else if (requestCode == 23 && resultCode == 11) { //创建订单
            String successOrderId = data.getStringExtra("successOrderId");
            if (!TextUtils.isEmpty(successOrderId)) {
                // The dialog is built, and the order detail fetched, only when no dialog exists; a
                // dialog still held is just shown again.
                if (orderCreateDialog == null) {
                    orderCreateDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    orderCreateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // 使得状态栏不显示出来
                    orderCreateDialog.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.order_detail, null);
                    orderCreateDialog.setContentView(inflate);

                    od_iv_back = (ImageView) inflate.findViewById(R.id.od_iv_back);
                    od_iv_back.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (orderCreateDialog != null) {
                                orderCreateDialog.dismiss();
                                // Clearing the field makes the next created order build a new
                                // dialog and fetch its detail.
                                orderCreateDialog = null;
                            }
                        }
                    });
                    od_txt_money = (TextView) inflate.findViewById(R.id.od_txt_money);
                    od_txt_shop = (TextView) inflate.findViewById(R.id.od_txt_shop);
                    od_txt_time = (TextView) inflate.findViewById(R.id.od_txt_time);
                    od_txt_num = (TextView) inflate.findViewById(R.id.od_txt_num);

                    // The order id is stored before the detail request so the request can read it.
                    orderFetchOneId = successOrderId;
                    myOrderPresenter.getMyOrderDetail();
                }
                orderCreateDialog.show();
                //不响应返回键响应事件
                orderCreateDialog.setOnKeyListener(keylistener);
                //点击边缘不消失
                orderCreateDialog.setCancelable(false);
                orderCreateDialog.setCanceledOnTouchOutside(false);
                // The window is stretched to full width and height from the bottom with the decor
                // padding removed, so the detail layout fills the screen.
                Window dialogWindow = orderCreateDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setAttributes(lp);
            }
        }
    }

    @Override
    public String getJsonUrl() {
        return jsonUrl;
    }

    @Override
    public void getMemInfoSuccess(MemInfoResponse.DataBean dataBean) {
        // Member info is saved to preferences before any branching, so it is cached even when
        // memInfoFlag is empty or an order flag and nothing on screen changes.
        SpUtils.saveBean2Sp(getActivity(), dataBean, "MemInfo", "MemInfoDataBean");

        if (!TextUtils.isEmpty(memInfoFlag)) {
            if (!memInfoFlag.equals("colOrder") && !memInfoFlag.equals("recommandOrder")) {
                // Only non-empty values overwrite a field, so an empty server value keeps whatever
                // text the field already had.
                if (!TextUtils.isEmpty(dataBean.getMemberName()))
                    meminfoEditMemname.setText(dataBean.getMemberName());
                if (!TextUtils.isEmpty(dataBean.getNickName()))
                    meminfoEditNickname.setText(dataBean.getNickName());
                if (!TextUtils.isEmpty(dataBean.getComName()))
                    meminfoEditName.setText(dataBean.getComName());
                if (!TextUtils.isEmpty(dataBean.getComLegalPerson()))
                    meminfoEditLawperson.setText(dataBean.getComLegalPerson());
                if (!TextUtils.isEmpty(dataBean.getTaxCode()))
                    meminfoEditCode.setText(dataBean.getTaxCode());
                if (!TextUtils.isEmpty(dataBean.getAddressFull()))
                    meminfoEditAddress.setText(dataBean.getAddressFull());
                if (!TextUtils.isEmpty(dataBean.getComPhone()))
                    meminfoEditPhone.setText(dataBean.getComPhone());
                if (!TextUtils.isEmpty(dataBean.getComFax()))
                    meminfoEditFax.setText(dataBean.getComFax());
                if (!TextUtils.isEmpty(dataBean.getComWebSite()))
                    meminfoEditWeb.setText(dataBean.getComWebSite());
                if (!TextUtils.isEmpty(dataBean.getContactor()))
                    meminfoEditPerson.setText(dataBean.getContactor());
                if (!TextUtils.isEmpty(dataBean.getContactorPhone()))
                    meminfoEditPphone.setText(dataBean.getContactorPhone());
                if (!TextUtils.isEmpty(dataBean.getContactorTitle()))
                    meminfoEditPosition.setText(dataBean.getContactorTitle());
                if (!TextUtils.isEmpty(dataBean.getContactorEmail()))
                    meminfoEditPemail.setText(dataBean.getContactorEmail());
                // Names are joined with " / " and no trailing separator; types A, B, C become "A /
                // B / C". An empty or missing list leaves the field unchanged.
                if (dataBean.getBustypes() != null && dataBean.getBustypes().size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < dataBean.getBustypes().size(); i++) {
                        MemInfoResponse.DataBean.BustypesBean bustypesBean = dataBean.getBustypes().get(i);
                        if (i == dataBean.getBustypes().size() - 1) {
                            sb.append(bustypesBean.getName());
                        } else {
                            sb.append(bustypesBean.getName() + " / ");
                        }
                    }
                    meminfoEditBusstype.setText(sb.toString());
                }

                // Levels other than 1, 2 or 3 leave the level field unchanged.
                if (dataBean.getMemberLevel() == 1) {
                    meminfoEditMemlevel.setText("一般会员");
                } else if (dataBean.getMemberLevel() == 2) {
                    meminfoEditMemlevel.setText("翡翠会员");
                } else if (dataBean.getMemberLevel() == 3) {
                    meminfoEditMemlevel.setText("黑钻会员");
                }
                // Submit starts disabled right after loading, since the fields now match what the
                // server sent.
                meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_untxt);
                meminfoBtnSubmit.setEnabled(false);
            } else {
                // The order summary is filled only while the order view shows and the member info
                // panel is hidden; the business types are stored only in that case.
                if (ovLl.getVisibility() == View.VISIBLE) {
                    if (mine4MeminfoRl.getVisibility() == View.GONE) {
                        if (!TextUtils.isEmpty(dataBean.getComName()))
                            orderMemCompany.setText("企业名称：" + dataBean.getComName());
                        if (!TextUtils.isEmpty(dataBean.getContactor()))
                            orderMemContactor.setText("联系人：" + dataBean.getContactor());
                        if (!TextUtils.isEmpty(dataBean.getContactorPhone()))
                            orderMemPhone.setText("联系电话：" + dataBean.getContactorPhone());
                        if (!TextUtils.isEmpty(dataBean.getContactorEmail()))
                            orderMemEmail.setText("联系邮件：" + dataBean.getContactorEmail());
                        bussType1 = dataBean.getBussType1();
                        bussType2 = dataBean.getBussType2();
                    }
                }
            }
        }
    }

}
