package com.example.harper_zhang.investrentapplication.view.fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.baseadapter.BGADivider;
import cn.bingoogolapple.baseadapter.BGARVVerticalScrollHelper;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.IndexView;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.CPsdPresenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.AddOneBrandActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * One fragment hosts many sub-pages (password change, legal text, contact form, member info, brand
 * picker, cache, notices, version, about us). They are switched only by visibility. Opening a
 * sub-page hides v1Mine, tabMine, vpMine and v2Mine and shows disLoginMine, and each back button
 * reverses exactly that set plus its own panel.
 */
public class MineFragment extends BaseLazyFragment implements IMemInfoView, IRegisterView, IChangePsdView, IJsonView, IContactView, IMemExistView, IOrderView, IBrandListView, ColChildRvAdapter.IColShowOrderView, RecommandAdapter.IRemShowOrderView, IMyOrderListView {


    @BindView(R.id.v1_mine)
    View v1Mine;
    @BindView(R.id.tab_mine)
    TabLayout tabMine;
    @BindView(R.id.v2_mine)
    View v2Mine;
    @BindView(R.id.vp_mine)
    NoAnimationViewPager vpMine;
    @BindView(R.id.min4_yinsill)
    LinearLayout min4Yinsill;
    @BindView(R.id.mine_quanyill)
    LinearLayout mineQuanyill;
    @BindView(R.id.mine_changepsd_ll)
    RelativeLayout mineChangepsdLl;
    @BindView(R.id.mine_law_ll)
    LinearLayout mineLawLl;
    @BindView(R.id.mine_contact_ll)
    LinearLayout mineContactLl;
    @BindView(R.id.mine_us_ll)
    LinearLayout mineUsLl;
    @BindView(R.id.mine4_meminfo_rl)
    RelativeLayout mine4MeminfoRl;
    @BindView(R.id.mine_cache_ll)
    LinearLayout mineCacheLl;
    @BindView(R.id.mine_veision_ll)
    LinearLayout mineVeisionLl;
    @BindView(R.id.mine_notify_ll)
    LinearLayout mineNotifyLl;
    @BindView(R.id.dis_login_mine)
    LinearLayout disLoginMine;
    @BindView(R.id.ov_ll)
    LinearLayout ovLl;

    @BindView(R.id.cpsd_edt_oldpsd)
    EditText cpsdEdtOldpsd;
    @BindView(R.id.img_old_psd)
    ImageView imgOldPsd;
    @BindView(R.id.cpsd_edt_newpsd)
    EditText cpsdEdtNewpsd;
    @BindView(R.id.img_new_psd)
    ImageView imgNewPsd;
    @BindView(R.id.cpsd_edt_cpsd)
    EditText cpsdEdtCpsd;
    @BindView(R.id.img_cnew_psd)
    ImageView imgCnewPsd;
    @BindView(R.id.law_txt)
    TextView lawTxt;
    @BindView(R.id.law_txt1)
    TextView lawTxt1;
    @BindView(R.id.mine_law_top)
    RelativeLayout mineLawTop;
    @BindView(R.id.minec_size)
    TextView mineCsize;

    @BindView(R.id.intro7_edt_name)
    EditText intro7EdtName;
    @BindView(R.id.intro7_edt_email)
    EditText intro7EdtEmail;
    @BindView(R.id.intro7_edt_subject)
    EditText intro7EdtSubject;
    @BindView(R.id.intro7_edt_message)
    EditText intro7EdtMessage;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    @BindView(R.id.meminfo_btn_submit)
    Button meminfoBtnSubmit;
    @BindView(R.id.meminfo_edit_pcode)
    EditText meminfoEditPcode;
    @BindView(R.id.meminfo_edit_brand)
    EditText meminfoEditBrand;

    private MemInfoPresenter memInfoPresenter;
    private CPsdPresenter cPsdPresenter;
    private JsonPresenter jsonPresenter;
    private MemExistPresenter memExistPresenter;
    private Gson gson;
    private Timer mEditInfoOffTime;
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;
    private String memInfoFlag = null;
    private Dialog brandListDialog = null;
    private HorizontalScrollView brand_type_checksl;
    private TextView brand_type_checktxt;
    private ImageView brand_type_add;
    private TextView brand_type_clear;
    private RecyclerView brand_type_rv;
    private IndexView brand_type_indexview;
    private SmartRefreshLayout brand_type_sr;
    private TextView brand_type_confirm;
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMapAdd = new LinkedHashMap<>();
    private BrandListAdapter brandListAdapter = null;
    private BrandListPresenter brandListPresenter = null;
    private BGARVVerticalScrollHelper bgarvVerticalScrollHelper;
      private int current = 1;
      private int size = 100;
      private int pages = 1;
      private TextView brand_type_tip;
      private List<BrandCreateRequest> resetBrandList = null;
      private ImageView brand_type_close;
      private boolean aboutUs = false;
      private String jsonUrl = null;
      private int lawType = 0;
      private FileUtils fileUtils = null;
      private View inflate;
      private String type = null;
      private PopupWindow lawMenuWindow = null;

    // 屏蔽返回键关闭弹窗
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
            if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    private String addBrandIds = null;

    /**
     * Single click handler for every view listed in the annotation. A new clickable id must be
     * added both to this list and to the switch, or its clicks are never delivered here.
     */
    @OnClick({R.id.cpsd_btn_confirm, R.id.cpsd_iv_back, R.id.img_cnew_psd, R.id.img_new_psd, R.id.img_old_psd, R.id.intro6_txt_submit, R.id.law_iv_back, R.id.law_iv_down, R.id.mcontact_iv_back, R.id.meminfo_btn_code, R.id.meminfo_btn_submit, R.id.meminfo_edit_brand, R.id.meminfo_iv_back, R.id.mine4_yinsi_back, R.id.mine_quanyi_back, R.id.minec_confirm, R.id.minec_iv_back, R.id.mineno_iv_back, R.id.ov_iv_back, R.id.us_iv_back, R.id.us_service, R.id.us_version, R.id.us_yin_si, R.id.veision_iv_back, R.id.version_judge})
    public void onViewClicked(View view) {
        InputMethodManager imm = null;
        switch (view.getId()) {
            case R.id.cpsd_btn_confirm: // 确定
                cPsdPresenter.ChangePsd();
                break;
            case R.id.cpsd_iv_back: // 返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineChangepsdLl.setVisibility(View.GONE);
                imm = (InputMethodManager) cpsdEdtOldpsd.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(cpsdEdtOldpsd.getWindowToken(), 0); //强制隐藏键盘
                }
                break;
            case R.id.img_cnew_psd: // 确认新密码
                // Toggles only between these two exact input-type combinations. A field with any
                // other input type is left unchanged, but the icon and cursor logic below still
                // run.
                if (cpsdEdtCpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    cpsdEdtCpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgCnewPsd.setImageResource(R.drawable.psd_visible);
                } else if (cpsdEdtCpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    cpsdEdtCpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgCnewPsd.setImageResource(R.drawable.psd_invisible);
                }
                // Changing the input type moves the cursor back to the start, so it is put at the
                // end again. This is skipped for empty text.
                if (!TextUtils.isEmpty(cpsdEdtCpsd.getText().toString())) {
                    cpsdEdtCpsd.setSelection(cpsdEdtCpsd.getText().toString().length());
                }
                break;
            case R.id.img_new_psd:  // 新密码
                if (cpsdEdtNewpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    cpsdEdtNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgNewPsd.setImageResource(R.drawable.psd_visible);
                } else if (cpsdEdtNewpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    cpsdEdtNewpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgNewPsd.setImageResource(R.drawable.psd_invisible);
                }
                if (!TextUtils.isEmpty(cpsdEdtNewpsd.getText().toString())) {
                    cpsdEdtNewpsd.setSelection(cpsdEdtNewpsd.getText().toString().length());
                }
                break;
            case R.id.img_old_psd:  // 密码
                if (cpsdEdtOldpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    cpsdEdtOldpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    imgOldPsd.setImageResource(R.drawable.psd_visible);
                } else if (cpsdEdtOldpsd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    cpsdEdtOldpsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgOldPsd.setImageResource(R.drawable.psd_invisible);
                }
                if (!TextUtils.isEmpty(cpsdEdtOldpsd.getText().toString())) {
                    cpsdEdtOldpsd.setSelection(cpsdEdtOldpsd.getText().toString().length());
                }
                break;
            case R.id.intro6_txt_submit: // 提交
                String userName = intro7EdtName.getText().toString();
                String email = intro7EdtEmail.getText().toString();
                String subject = intro7EdtSubject.getText().toString();
                String message = intro7EdtMessage.getText().toString();
                // 判空
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(email) || TextUtils.isEmpty(subject) || TextUtils.isEmpty(message)) {
                    ToastUtil.showLongToast("请检查信息是否填写完整。");
                } else if (!FunctionUtils.checkEmail(email)) {
                    ToastUtil.showLongToast("请输入有效的电子邮件地址。");
                    return;
                } else {
                    initWebView();
                }
                break;
            case R.id.law_iv_back: // 返回
                // aboutUs is true only when this page was opened from the About Us panel
                // (us_service, us_yin_si, us_version). In that case back returns there instead of
                // to the main tabs. Every back clears the flag, so the next entry decides again.
                if (aboutUs) {
                    mineLawLl.setVisibility(View.GONE);
                    mineUsLl.setVisibility(View.VISIBLE);
                } else {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    mineLawLl.setVisibility(View.GONE);
                }
                aboutUs = false;
                break;
            case R.id.law_iv_down: // 向下
                View lawView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_minelaw_menu, null);
                // Popup width is 48% of the screen width, truncated to int; for example, 1080 px
                // gives 518 px. The last argument makes the popup focusable from the start.
                lawMenuWindow = new PopupWindow(lawView, (int) (MyApplication.getsInstance().getScreenWidth() * 0.48), ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // measure(0, 0) uses unspecified size specs, so the header gets a height even
                // before layout. That height positions the popup just below it.
                mineLawTop.measure(0, 0);
                int height = mineLawTop.getMeasuredHeight();

                // 添加数据
                LinearLayout ll = (LinearLayout) lawView.findViewById(R.id.law_ll);
                ll.removeAllViews();
                // The legal JSON is read from the local cache, not from the network. The lenient
                // reader lets Gson accept loosely formed JSON instead of throwing.
                byte[] legal = fileUtils.readFromCache(Constant.Cache_DIR_NAME, Constant.LEGAL_FILE_NAME);
                String s = new String(legal);
                JsonReader jr = new JsonReader(new StringReader(s));
                jr.setLenient(true);
                LegalBean legalBean = gson.fromJson(jr, LegalBean.class);
                // Menu entries are built only for the sections present in the bean, always in the
                // order chanquan, mianze, xianzhi. A missing section is simply left out of the
                // menu.
                if (legalBean != null) {
                    List<DisloginGroup> childList = new ArrayList<>();
                    childList.clear();
                    if (legalBean.getChanquan() != null) {
                        DisloginGroup.DisloginChild changquan = new DisloginGroup.DisloginChild(legalBean.getChanquan().getBody());
                        DisloginGroup disloginGroup1 = new DisloginGroup(legalBean.getChanquan().getHeader(), changquan);
                        childList.add(disloginGroup1);
                    }
                    if (legalBean.getMianze() != null) {
                        DisloginGroup.DisloginChild mianze = new DisloginGroup.DisloginChild(legalBean.getMianze().getBody());
                        DisloginGroup disloginGroup2 = new DisloginGroup(legalBean.getMianze().getHeader(), mianze);
                        childList.add(disloginGroup2);
                    }
                    if (legalBean.getXianzhi() != null) {
                        DisloginGroup.DisloginChild xianzhi = new DisloginGroup.DisloginChild(legalBean.getXianzhi().getBody());
                        DisloginGroup disloginGroup3 = new DisloginGroup(legalBean.getXianzhi().getHeader(), xianzhi);
                        childList.add(disloginGroup3);
                    }

                    for (int i = 0; i < childList.size(); i++) {
                        final DisloginGroup disloginGroup = childList.get(i);
                        TextView textView = new TextView(getActivity());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        textView.setText(disloginGroup.getTitle());
                        textView.setTextColor(getActivity().getResources().getColor(R.color.black15));
                        textView.setPadding(DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10), DensityUtil.dp2px(getActivity(), 10));
                        textView.setLayoutParams(layoutParams);
                        ll.addView(textView);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Choosing an entry shows its title and its HTML body in the law
                                // page, then closes and drops the popup. lawMenuWindow is null
                                // again afterwards, so the next tap builds a fresh popup.
                                lawTxt.setText(disloginGroup.getTitle());
                                lawTxt1.setText(Html.fromHtml(disloginGroup.getDisloginChild().getContent()));
                                if (lawMenuWindow != null) {
                                    lawMenuWindow.setFocusable(false);
                                    lawMenuWindow.dismiss();
                                    lawMenuWindow = null;
                                }
                            }
                        });
                        // Dividers go only between entries, never after the last. Three entries
                        // give two 1 dp dividers, and one entry gives none.
                        if (i != childList.size() - 1) {
                            View v = new View(getActivity());
                            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 1));
                            v.setBackgroundColor(getActivity().getResources().getColor(android.R.color.darker_gray));
                            v.setLayoutParams(layoutParams1);
                            ll.addView(v);
                        }
                    }
                }
                lawMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (lawMenuWindow != null) {
                            lawMenuWindow.setFocusable(false);
                            lawMenuWindow.dismiss();
                            lawMenuWindow = null;
                        }
                    }
                });
                // Dims the whole activity to 0.7 alpha while the popup is open. The dismiss
                // listener below must restore it to 1.
                WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();// 获取当前Activity的所有属性
                attributes.alpha = .7f;// 将当前Activity的透明度变成0.7，看起来有一点透明效果
                getActivity().getWindow().setAttributes(attributes);// 给当前Activity设置属性
                // Every way the popup closes (item tap, outside touch, back) ends here. Any new
                // close path that bypasses dismiss() would leave the activity dimmed.
                lawMenuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();// 获取当前Activity的所有属性
                        attributes.alpha = 1f;// 将当前Activity的透明度恢复成原来的，看起来是不透明的
                        getActivity().getWindow().setAttributes(attributes);// 给当前Activity设置属性
                    }
                });
                lawMenuWindow.setFocusable(true);
                // 设置允许在外点击消失
                lawMenuWindow.setOutsideTouchable(true);
                // 显示在右上方
                lawMenuWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, DensityUtil.dp2px(getActivity(), 10), height + DensityUtil.dp2px(getActivity(), 50));
                break;
            case R.id.mcontact_iv_back: // 返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineContactLl.setVisibility(View.GONE);
                break;
            case R.id.meminfo_btn_code: // 发送验证码
                // The field type marks the following existence check as part of member-info
                // editing. It is set before the check starts.
                type = "editInfo";
                // The button label doubles as state. Only the original label lets a code request
                // start, and any other label ignores the click. The back handler restores this
                // label when it cancels mEditInfoOffTime.
                if (meminfoBtnCode.getText().toString().equals("发送验证码")) {
                    if (TextUtils.isEmpty(meminfoEditPphone.getText().toString())) {
                        ToastUtil.showLongToast("请输入手机号码。");
                        return;
                    }
                    if (!FunctionUtils.isMobileNO(meminfoEditPphone.getText().toString())) {
                        ToastUtil.showLongToast("请输入有效的手机号码。");
                        return;
                    }
                    // Nothing is sent until the phone number is non-empty and passes
                    // FunctionUtils.isMobileNO. Each failure shows its own toast and returns.
                    memExistPresenter.checkMemIsExist();
                } else {
                    return;
                }
                break;
            case R.id.meminfo_btn_submit: // 确定
                // A verification code is required before anything is submitted, including the
                // brand reset below.
                if (TextUtils.isEmpty(meminfoEditPcode.getText().toString())) {
                    ToastUtil.showLongToast("请获取手机验证码！");
                    return;
                }
                // 先更新品牌列表
                if (checkedMap.size() > 0) {
                    resetBrandList = new ArrayList<>();
                    // The member id comes from the bean stored in SharedPreferences under
                    // "MemInfo" / "MemInfoDataBean". resetBrandList gets one request per selected
                    // brand id, in selection order.
                    MemInfoResponse.DataBean memInfoDataBean = (MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean");
                    String id = memInfoDataBean.getId();
                    for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                        String key = entry.getKey();
                        BrandCreateRequest b = new BrandCreateRequest(key, id);
                        resetBrandList.add(b);
                    }
                    brandListPresenter.resetBrandAndMem();
                }
                memInfoPresenter.editMemInfo();
                break;
            case R.id.meminfo_edit_brand: // 编辑品牌
                // The picker dialog and all its views are built only when brandListDialog is null.
                // Close and confirm both null it, so every opening rebuilds the picker and reloads
                // the list from page 1.
                if (brandListDialog == null) {
                    brandListDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                    brandListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    brandListDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    View brandList_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_brand_type, null);
                    brandListDialog.setContentView(brandList_view);
                    brand_type_checksl = (HorizontalScrollView) brandList_view.findViewById(R.id.brand_type_checksl);
                    brand_type_checksl.setVisibility(View.GONE);
                    // 返回
                    brand_type_close = (ImageView) brandList_view.findViewById(R.id.brand_type_close);
                    brand_type_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (brandListDialog != null) {
                                brandListDialog.dismiss();
                                brandListDialog = null;
                            }
                            // Closing discards the add-brand snapshot and addBrandIds. It keeps
                            // checkedMap, so an earlier confirmed selection survives a cancel.
                            addBrandIds = null;
                            checkedMapAdd.clear();
                        }
                    });
                    // 添加品牌
                    brand_type_add = (ImageView) brandList_view.findViewById(R.id.brand_type_add);
                    brand_type_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 保存选中的进map
                            checkedMapAdd.clear();
                            for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = brandListAdapter.getData().get(i);
                                if (recordsBean.isChecked()) {
                                    checkedMapAdd.put(recordsBean.getId(), recordsBean);
                                }
                            }
                            Intent intent = new Intent(getActivity(), AddOneBrandActivity.class);
                            intent.putExtra("tag", "meminfo");
                            startActivityForResult(intent, 0x18);
                        }
                    });
                    // 右侧快速滑动控件
                    brand_type_indexview = (IndexView) brandList_view.findViewById(R.id.brand_type_indexview);
                    // 添加提示控件
                    brand_type_tip = (TextView) brandList_view.findViewById(R.id.brand_type_tip);
                    // 禁用下拉刷新，保留上拉加载
                    brand_type_sr = (SmartRefreshLayout) brandList_view.findViewById(R.id.brand_type_sr);
                    brand_type_sr.setEnableRefresh(false);
                    brand_type_rv = (RecyclerView) brandList_view.findViewById(R.id.brand_type_rv);
                    brandListAdapter = new BrandListAdapter(brand_type_rv);
                    // 设置recycler的头部分类属性等
                    BGADivider.StickyDelegate stickyDelegate = new BGADivider.StickyDelegate() {
                        @Override
                        protected boolean isCategoryFistItem(int position) {
                            return brandListAdapter.isCategoryFistItem(position);
                        }

                        @Override
                        protected String getCategoryName(int position) {
                            return (brandListAdapter.getItem(position)).topc;
                        }

                        @Override
                        protected int getFirstVisibleItemPosition() {
                            return bgarvVerticalScrollHelper.findFirstVisibleItemPosition();
                        }
                    };
                    brand_type_rv.addItemDecoration(BGADivider.newBitmapDivider().setStartSkipCount(0).setDelegate(stickyDelegate));
                    bgarvVerticalScrollHelper = BGARVVerticalScrollHelper.newInstance(brand_type_rv, new BGARVVerticalScrollHelper.SimpleDelegate() {
                        @Override
                        public int getCategoryHeight() {
                            return stickyDelegate.getCategoryHeight();
                        }
                    });
                    brand_type_indexview.setDelegate(new IndexView.Delegate() {
                        @Override
                        public void onIndexViewSelectedChanged(IndexView indexView, String categoryName) {
                            // Only the first character of the chosen index letter is looked up. A
                            // position of -1 means no loaded row is in that category, and then no
                            // scroll happens.
                            int categoryPosition = brandListAdapter.getPositionForCategory(categoryName.charAt(0));
                            if (categoryPosition != -1) {
                                bgarvVerticalScrollHelper.smoothScrollToPosition(categoryPosition);
                            }
                        }
                    });
                    brand_type_indexview.setTipTv(brand_type_tip);
                    // Starts with an empty list and resets paging to the first page before the
                    // initial request. current is the 1-based page to load, and pages is the total
                    // reported so far.
                    brandListAdapter.setData(new ArrayList<BrandListResponse.DataBean.RecordsBean>());
                    brand_type_rv.setAdapter(brandListAdapter);
                    current = 1;
                    pages = 1;
                    brandListPresenter.getBrandList();
                    brand_type_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            // Load-more asks for the next page only while current < pages. current
                            // is incremented before the request, so the presenter fetches the new
                            // page. With one page of 100 rows (current 1, pages 1), only the "all
                            // loaded" toast appears.
                            if (FunctionUtils.isNetworkGood()) {
                                if (current >= pages) {
                                    ToastUtil.showLongToast("已经全部加载完毕。");
                                    brand_type_sr.finishLoadMore();
                                } else {
                                    current = current + 1;
                                    brandListPresenter.getBrandList();
                                    brand_type_sr.finishLoadMore();
                                }
                            } else {
                                ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                            }
                        }
                    });
                    brand_type_checktxt = (TextView) brandList_view.findViewById(R.id.brand_type_checktxt);
                    brand_type_confirm = (TextView) brandList_view.findViewById(R.id.brand_type_confirm);
                    brand_type_confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 保存选中的进map
                            checkedMap.clear();
                            for (int i = 0; i < brandListAdapter.getData().size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = brandListAdapter.getData().get(i);
                                if (recordsBean.isChecked()) {
                                    checkedMap.put(recordsBean.getId(), recordsBean);
                                }
                            }
                            // An empty selection is refused with a toast, and the dialog stays
                            // open.
                            if (checkedMap.size() > 0) {
                                // Names are joined with a full-width comma and the trailing one is
                                // cut off; for example, "A，B，" becomes "A，B". This is only valid
                                // because the map is known to be non-empty here.
                                StringBuilder stringBuilder = new StringBuilder();
                                for (Map.Entry<String, BrandListResponse.DataBean.RecordsBean> entry : checkedMap.entrySet()) {
                                    String key = entry.getKey();
                                    BrandListResponse.DataBean.RecordsBean recordsBean1 = entry.getValue();
                                    stringBuilder.append(recordsBean1.getBrandName() + "，");
                                }
                                String substring = stringBuilder.toString();
                                String s = substring.substring(0, substring.length() - 1);
                                meminfoEditBrand.setText(s);
                                // A confirmed selection also enables the submit button and gives
                                // it its active background.
                                meminfoBtnSubmit.setEnabled(true);
                                meminfoBtnSubmit.setBackgroundResource(R.drawable.shape_login_txt);
                                if (brandListDialog != null) {
                                    brandListDialog.dismiss();
                                    brandListDialog = null;
                                }
                                addBrandIds = null;
                                checkedMapAdd.clear();
                                memBrandsList.clear();
                            } else {
                                ToastUtil.showLongToast("品牌选择不能为空。");
                            }
                        }
                    });
                    brand_type_clear = (TextView) brandList_view.findViewById(R.id.brand_type_clear);
                    // The clear button starts with the inactive background. Clearing resets it,
                    // along with the checked count, to that state.
                    brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                    brand_type_clear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing unchecks every loaded row in place and redraws the list. It
                            // also hides the strip of selected items and sets the confirm count to
                            // 0. checkedMap is left untouched until the next confirm.
                            List<BrandListResponse.DataBean.RecordsBean> checkedAll = brandListAdapter.getData();
                            for (int i = 0; i < checkedAll.size(); i++) {
                                BrandListResponse.DataBean.RecordsBean recordsBean = checkedAll.get(i);
                                recordsBean.setChecked(false);
                            }
                            brandListAdapter.notifyDataSetChanged();
                            brand_type_clear.setBackground(getActivity().getDrawable(R.drawable.shape_rebtn_un));
                            brand_type_checksl.setVisibility(View.GONE);
                            brand_type_checksl.fullScroll(ScrollView.FOCUS_UP);
                            setConfirmCount(0);
                        }
                    });
                    // Back key, cancel and outside touches are all disabled. The picker closes
                    // only through the close icon or a successful confirm.
                    brandListDialog.show();
                    brandListDialog.setOnKeyListener(keylistener);
                    brandListDialog.setCancelable(false);
                    brandListDialog.setCanceledOnTouchOutside(false);
                    Window window = brandListDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Full width and height anchored to the bottom. The decor view's default
                    // padding is removed so the content reaches the screen edges; these attributes
                    // are applied after show().
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    window.setAttributes(lp);
                }
                break;
            case R.id.meminfo_iv_back:  // 返回
                // memInfoFlag records where member info was opened from. "infoEdit" returns to the
                // main tabs, and "memInfoBrand" returns to the ovLl page. Any other value changes
                // no visibility.
                if (memInfoFlag.equals("infoEdit")) {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                } else if (memInfoFlag.equals("memInfoBrand")) {
                    v1Mine.setVisibility(View.GONE);
                    tabMine.setVisibility(View.GONE);
                    vpMine.setVisibility(View.GONE);
                    v2Mine.setVisibility(View.GONE);
                    disLoginMine.setVisibility(View.VISIBLE);
                    ovLl.setVisibility(View.VISIBLE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                }
                // Leaving member info drops the confirmed brand selection. A running code timer is
                // also cancelled, and the send button gets its original label back so a new code
                // can be requested.
                checkedMap.clear();
                if (mEditInfoOffTime != null) {
                    mEditInfoOffTime.cancel();
                    mEditInfoOffTime = null;
                    meminfoBtnCode.setText("发送验证码");
                }
                break;
            case R.id.mine4_yinsi_back: // 返回
                if (aboutUs) {
                    min4Yinsill.setVisibility(View.GONE);
                    mineUsLl.setVisibility(View.VISIBLE);
                } else {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    min4Yinsill.setVisibility(View.GONE);
                }
                aboutUs = false;
                break;
            case R.id.mine_quanyi_back: // 权益返回
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v1Mine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineQuanyill.setVisibility(View.GONE);
                break;
            case R.id.minec_confirm: // 确定
                // 清除图片缓存
                GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
                mineCsize.setText("缓存数据：0.0MB");
                ToastUtil.showLongToast("清理成功，下次启动时生效。");
                break;
            case R.id.minec_iv_back: // 缓存返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineCacheLl.setVisibility(View.GONE);
                break;
            case R.id.mineno_iv_back: // 消息返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineNotifyLl.setVisibility(View.GONE);
                break;
            case R.id.ov_iv_back: // 返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                ovLl.setVisibility(View.GONE);
                break;
            case R.id.us_iv_back: // 关于我们返回
                v1Mine.setVisibility(View.VISIBLE);
                tabMine.setVisibility(View.VISIBLE);
                vpMine.setVisibility(View.VISIBLE);
                v2Mine.setVisibility(View.VISIBLE);
                disLoginMine.setVisibility(View.GONE);
                mineUsLl.setVisibility(View.GONE);
                break;
            case R.id.us_service: // 服务协议
                mineUsLl.setVisibility(View.GONE);
                mineLawLl.setVisibility(View.VISIBLE);
                // Service and privacy pages load the same legal JSON. They differ only in lawType
                // (1 here, 2 for privacy) and in which panel is shown.
                jsonUrl = Constant.LEGAL_URL;
                lawType = 1;
                jsonPresenter.getJsonData();
                aboutUs = true;
                break;
            case R.id.us_version: // 版本介绍
                mineUsLl.setVisibility(View.GONE);
                mineVeisionLl.setVisibility(View.VISIBLE);
                // The version page is entered from About Us, so its back button returns there.
                aboutUs = true;
                break;
            case R.id.us_yin_si: // 隐私协议
                mineUsLl.setVisibility(View.GONE);
                min4Yinsill.setVisibility(View.VISIBLE);
                jsonUrl = Constant.LEGAL_URL;
                lawType = 2;
                jsonPresenter.getJsonData();
                aboutUs = true;
                break;
            case R.id.veision_iv_back: // 版本信息返回
                if (aboutUs) {
                    mineVeisionLl.setVisibility(View.GONE);
                    mineUsLl.setVisibility(View.VISIBLE);
                } else {
                    v1Mine.setVisibility(View.VISIBLE);
                    tabMine.setVisibility(View.VISIBLE);
                    vpMine.setVisibility(View.VISIBLE);
                    v2Mine.setVisibility(View.VISIBLE);
                    disLoginMine.setVisibility(View.GONE);
                    mineVeisionLl.setVisibility(View.GONE);
                }
                aboutUs = false;
                break;
            case R.id.version_judge: // 更新
                try {
                    Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.huawei.appmarket");

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtil.showLongToast("您的手机没有安装该应用市场");
                    e.printStackTrace();
                }
                break;
        }
    }
}
