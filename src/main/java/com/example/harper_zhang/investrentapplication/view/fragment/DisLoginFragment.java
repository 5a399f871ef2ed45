/*
 * Shows the screen a visitor sees before signing in, and runs member login and registration
 * through two full-screen dialogs that are built on demand. The fragment layout switches between a
 * landing view and an expandable list panel. The login and register buttons first stop banner
 * playback in two other fragments, then show the matching dialog. The presenters read form values
 * back through the ILoginView and IRegisterView methods here and report results to loginSuccess,
 * loginFail and getRegisterResult. Registration uploads the picked image with Retrofit and stores
 * the returned value in imgList before it asks the presenter to register.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.CheckRegMemResponse;
import com.example.harper_zhang.investrentapplication.model.bean.CommonBean;
import com.example.harper_zhang.investrentapplication.model.bean.DisloginGroup;
import com.example.harper_zhang.investrentapplication.model.bean.LoginPhoneRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginRequest;
import com.example.harper_zhang.investrentapplication.model.bean.LoginResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RegisterRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.net.ApiManager;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.PopupMainMenuWindow;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.LoginPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RegisterPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.DisloginExpandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.GridImageAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.ILoginView;
import com.example.harper_zhang.investrentapplication.view.iview.IRegisterView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//登录之前的页面
public class DisLoginFragment extends BaseLazyFragment implements ILoginView, IRegisterView {
    @BindView(R.id.dislogin_huiyuan)
    LinearLayout disloginHuiyuan;
    /**
     * Panel holding the expandable list; hidden on the landing view and shown by the
     * dislogin_huiyuan click.
     */
    @BindView(R.id.dislogin_huiyuanll)
    LinearLayout disloginHuiyuanll;
    @BindView(R.id.dislogin_ll1)
    LinearLayout disloginLl1;
    @BindView(R.id.dislogin_ll2)
    RelativeLayout disloginLl2;
    /**
     * Retrofit API used directly for the registration image upload; assigned in initData, which
     * has to run before the register button uploads anything.
     */
    private ApiManager apiManager;
    Unbinder unbinder;
    /**
     * Guards fetchData so the lazy-load path calls initData only once; the dislogin_huiyuan click
     * calls initData again regardless of this flag.
     */
    private boolean isfirst = true;
    /**
     * Cached register dialog; non-null means its views and listeners are already built, so
     * initDialogRegister only shows it again. Every dismiss path in this class sets it back to
     * null, so the next open inflates a fresh layout with empty fields.
     */
    private Dialog dialogRegister = null;
    /**
     * Cached login dialog, with the same rule as dialogRegister: every dismiss path nulls it, so
     * reopening rebuilds the layout.
     */
    private Dialog dialogLogin = null;
    private ImageView regIvBack;
    private TextView regTxt4;
    private ImageView ivLoginIcon;
    private ImageView ivLoginMore;
    private TextView tvLoginIcon1;
    private ImageView ivLoginIcon2;
    private EditText edtLoginAccount;
    private EditText edtLoginPsd;
    private EditText edtLoginCode;
    private RadioGroup rg_login;
    private RadioButton rb_login_psd;
    private RadioButton rb_login_code;
    private LinearLayout ll_code_login;
    private LinearLayout llLoginBottom;
    private Button btnLoginCode;
    private Button btnLoginSubmit;
    private Gson gson;
    /**
     * Raw text read from the cache file in initData; when present, initLoginDialog parses it for
     * three image URLs.
     */
    private String topJson;
    /**
     * Holds "login" or "register" and is set only when the matching dialog is first built;
     * getPhoneNum and showLoading branch on it by calling equals, so it has to be set before a
     * presenter calls back.
     */
    private String type = null;
    /**
     * Unregistered in onDestroyView only while isRegister is true.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Static, so every instance shares it; set through setmIUpdateMainUIListener and called from
     * loginSuccess, so it has to be set before any login succeeds.
     */
    private static IUpdateMainUIListener mIUpdateMainUIListener;
    private FileUtils fileUtils = null;
    private boolean isRegister = false;
    private LoginPresenter loginPresenter;
    /**
     * "psd" selects password login and "code" selects SMS-code login; the submit button picks the
     * presenter call from this value.
     */
    private String loginType = "psd";
    private RegisterPresenter registerPresenter;

    /**
     * Replaces the shared listener for all instances; the last caller wins.
     */
    public static void setmIUpdateMainUIListener(IUpdateMainUIListener mIUpdateMainUIListener) {
        DisLoginFragment.mIUpdateMainUIListener = mIUpdateMainUIListener;
    }

    private EditText regEditPsd;
    private EditText regEditConfirmpwd;
    private EditText regEditNickname;
    private EditText regEditPcode;
    private EditText regEditLawperson;
    private EditText regEditCode;
    private EditText regEditAddress;
    private EditText regEditPhone;
    private EditText regEditFax;
    private EditText regEditWeb;
    private EditText regEditPerson;
    private EditText regEditPosition;
    private EditText regEditPphone;
    private EditText regEditPemail;
    private EditText regEditBrand;
    private EditText regEditMemname;

    private EditText regEditName;

    /**
     * Grid of picked images in the register form, backed by gridImageAdapter.
     */
    private RecyclerView regRv;
    private GridImageAdapter gridImageAdapter;
    private CheckBox regCb1;
    private CheckBox regCb2;
    private Button regBtnCode;
    private Button regBtnRegister;


    /**
     * Images picked in the gallery. onActivityResult replaces the contents, the same list object
     * is handed to gridImageAdapter, and PictureSelector uses it as the preselection.
     */
    private List<LocalMedia> selectImagesList = new ArrayList<>();
    /**
     * Values returned by the upload endpoint, stored at the position given by uploadIndex;
     * getRegisterRequest sends only element 0.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Number of successful upload responses handled in the current register attempt; reset to 0
     * before the uploads start.
     */
    private int uploadIndex = 0;
    /**
     * HTML for the agreement sentence, built in initData and rendered into regTxt4 when the
     * register dialog is built.
     */
    private String strTxt4 = null;
    /**
     * Mirrors the checked state of regCb2; the register click returns at once while it is false.
     */
    private boolean isBtnClick = false;

    /**
     * Opens the gallery for exactly one image (minimum and maximum both 1), with camera capture
     * and the current selection preselected. The result comes back to onActivityResult under
     * request code 188.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(DisLoginFragment.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .previewEggs(true)
                    .selectionMedia(selectImagesList)
                    .forResult(188);
        }
    };
    /**
     * List of groups; opening one group closes the others, as set up in initData.
     */
    @BindView(R.id.dislogin_expand_list)
    ExpandableListView disloginExpandList;
    /**
     * Groups for the expandable list; each group carries one child text.
     */
    private List<DisloginGroup> disloginGroupList;
    private DisloginExpandAdapter disloginExpandAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dis_login, null);
        unbinder = ButterKnife.bind(this, view);
        disloginLl1.setVisibility(View.VISIBLE);
        disloginHuiyuan.setVisibility(View.VISIBLE);
        disloginLl2.setVisibility(View.VISIBLE);
        disloginHuiyuanll.setVisibility(View.GONE);
        return view;
    }

    /**
     * Lazy-load hook; because of isfirst, initData runs only on the first call.
     */
    @Override
    public void fetchData() {
        if (isfirst) {
            initData();
            isfirst = false;
        }
    }

    /**
     * Creates the API client, the presenters and Gson, prepares the agreement HTML, loads the
     * cached common text into topJson and fills the expandable list with twelve groups. It can run
     * more than once (see onViewClicked), and each run replaces these objects and the list
     * adapter.
     */
    private void initData() {
        apiManager = RetrofitClient.getInstance().getApiManager();
        fileUtils = new FileUtils();
        gson = new Gson();
        registerPresenter = new RegisterPresenter(this);
        loginPresenter = new LoginPresenter(this);
        // Alternates a plain colour and a highlight colour, so Html.fromHtml shows each policy
        // name highlighted between plain punctuation.
        strTxt4 = "<font color='#333333'>我已经阅读及同意</font><font color='#cfa150'>知识财产声明</font><font color='#333333'>，</font><font color='#cfa150'>会员资料运用声明</font><font color='#333333'>，</font><font color='#cfa150'>企业责任限制</font><font color='#333333'>，</font><font color='#cfa150'>隐私权保障</font><font color='#333333'>及</font><font color='#cfa150'>Cookie政策</font><font color='#333333'>。</font>";

        // When the cache file is missing, topJson keeps its previous value (null on the first
        // run), and initLoginDialog then skips the remote header images.
        if (fileUtils.isCacheFileExist(Constant.Cache_DIR_NAME, Constant.COMMON_FILE_NAME)) {
            byte[] bytes = fileUtils.readFromCache(Constant.Cache_DIR_NAME, Constant.COMMON_FILE_NAME);
            // Decoded with the platform default charset; an empty result leaves topJson unchanged.
            String strJson = new String(bytes);
            if (!TextUtils.isEmpty(strJson)) {
                topJson = strJson;
            }
        } else {
            LoggerUtil.printGeneralLog("读取common json 失败");
        }
        disloginGroupList = new ArrayList<>();
        disloginGroupList.clear();
        // Child texts cycle through four resources in order: quanyi_content1, reg_txt1, reg_txt2,
        // reg_txt3. Groups 1, 5 and 9 therefore share the same child text, as do 2, 6 and 10, and
        // so on.
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt1), new DisloginGroup.DisloginChild(getResources().getString(R.string.quanyi_content1))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt2), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt1))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt3), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt2))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt4), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt3))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt5), new DisloginGroup.DisloginChild(getResources().getString(R.string.quanyi_content1))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt6), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt1))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt7), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt2))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt8), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt3))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt9), new DisloginGroup.DisloginChild(getResources().getString(R.string.quanyi_content1))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt10), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt1))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt11), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt2))));
        disloginGroupList.add(new DisloginGroup(getResources().getString(R.string.quanyi_txt12), new DisloginGroup.DisloginChild(getResources().getString(R.string.reg_txt3))));
        // Removes the default expand/collapse indicator.
        disloginExpandList.setGroupIndicator(null);
        disloginExpandAdapter = new DisloginExpandAdapter(getActivity(), disloginGroupList);
        disloginExpandList.setAdapter(disloginExpandAdapter);
        //有一个分组展开其他分组都折叠
        disloginExpandList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses every group except the one just expanded, so at most one child is
                // open. For example, expanding group 3 while group 1 is open collapses group 1;
                // collapsing groups that are already closed has no effect.
                int groupCount = disloginExpandList.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (groupPosition != i) {
                        disloginExpandList.collapseGroup(i);
                    }
                }
            }
        });
    }

    /**
     * Releases the ButterKnife bindings. The receiver is unregistered only while isRegister is
     * true, and the flag is then cleared so a repeat call does not unregister twice.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    /**
     * Handles clicks on the landing page. Login and register both set MainActivity.bannerPagerType
     * to -1, then stop video and release resources in the XinTianDiFragment and IntroduceFragment
     * banners where those exist, before opening the full-screen dialog.
     */
    @OnClick({R.id.dislogin_huiyuan, R.id.dislogin_iv_back, R.id.dislogin_login, R.id.dislogin_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches to the list panel and rebuilds its data through initData.
            case R.id.dislogin_huiyuan:
                disloginLl1.setVisibility(View.GONE);
                disloginHuiyuan.setVisibility(View.GONE);
                disloginLl2.setVisibility(View.GONE);
                disloginHuiyuanll.setVisibility(View.VISIBLE);
                initData();
                break;
            // Restores the landing view; the list data stays as it is.
            case R.id.dislogin_iv_back:
                disloginLl1.setVisibility(View.VISIBLE);
                disloginHuiyuan.setVisibility(View.VISIBLE);
                disloginLl2.setVisibility(View.VISIBLE);
                disloginHuiyuanll.setVisibility(View.GONE);
                break;
            case R.id.dislogin_login:
                MainActivity.bannerPagerType = -1;
                if (XinTianDiFragment.vpBanner != null) {
                    XinTianDiFragment.vpBanner.releaseOrientationData();
                    XinTianDiFragment.vpBanner.stopVideoPlay();
                    XinTianDiFragment.vpBanner.releaseResource();
                }
                if (IntroduceFragment.vpBanner != null) {
                    IntroduceFragment.vpBanner.releaseOrientationData();
                    IntroduceFragment.vpBanner.stopVideoPlay();
                    IntroduceFragment.vpBanner.releaseResource();
                }
                initLoginDialog();
                break;
            case R.id.dislogin_register:
                MainActivity.bannerPagerType = -1;
                if (XinTianDiFragment.vpBanner != null) {
                    XinTianDiFragment.vpBanner.releaseOrientationData();
                    XinTianDiFragment.vpBanner.stopVideoPlay();
                    XinTianDiFragment.vpBanner.releaseResource();
                }
                if (IntroduceFragment.vpBanner != null) {
                    IntroduceFragment.vpBanner.releaseOrientationData();
                    IntroduceFragment.vpBanner.stopVideoPlay();
                    IntroduceFragment.vpBanner.releaseResource();
                }
                initDialogRegister();
                break;
        }
    }

    /**
     * Builds the register dialog once and shows it. Later calls made while the dialog is cached
     * only show it again. The cancel settings and window size are reapplied on every call, so the
     * dialog always takes the screen size reported by MyApplication.
     */
    private void initDialogRegister() {
        if (dialogRegister == null) {
            // Set only while building, so getPhoneNum reads the register contact phone until the
            // login dialog is built again.
            type = "register";
            dialogRegister = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
            dialogRegister.requestWindowFeature(Window.FEATURE_NO_TITLE);
            //设置全屏
            dialogRegister.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // Inflated without a parent; every register widget is looked up in this view, not in
            // the fragment layout.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_register, null);
            dialogRegister.setContentView(view);
            regRv = (RecyclerView) view.findViewById(R.id.reg_rv);
            regEditName = (EditText) view.findViewById(R.id.reg_edit_name);
            regEditLawperson = view.findViewById(R.id.reg_edit_lawperson);
            regEditCode = view.findViewById(R.id.reg_edit_code);
            regEditAddress = view.findViewById(R.id.reg_edit_address);
            regEditPhone = (EditText) view.findViewById(R.id.reg_edit_phone);
            regEditFax = view.findViewById(R.id.reg_edit_fax);
            regEditWeb = view.findViewById(R.id.reg_edit_web);
            regEditPerson = (EditText) view.findViewById(R.id.reg_edit_person);
            regEditPosition = view.findViewById(R.id.reg_edit_position);
            regEditPphone = view.findViewById(R.id.reg_edit_pphone);
            regEditPemail = (EditText) view.findViewById(R.id.reg_edit_pemail);
            regEditBrand = (EditText) view.findViewById(R.id.reg_edit_brand);
            regEditMemname = view.findViewById(R.id.reg_edit_memname);
            regEditPsd = (EditText) view.findViewById(R.id.reg_edit_psd);
            regEditConfirmpwd = (EditText) view.findViewById(R.id.reg_edit_confirmpwd);
            regEditNickname = (EditText) view.findViewById(R.id.reg_edit_nickname);
            regEditPcode = (EditText) view.findViewById(R.id.reg_edit_pcode);
            regCb1 = (CheckBox) view.findViewById(R.id.reg_cb_1);
            regCb2 = (CheckBox) view.findViewById(R.id.reg_cb_2);
            regTxt4 = (TextView) view.findViewById(R.id.reg_txt4);

            regTxt4.setText(Html.fromHtml(strTxt4));

            regIvBack = (ImageView) view.findViewById(R.id.reg_iv_back);
            // Closes and discards the register dialog; this is needed because keylistener consumes
            // the back key and the dialog cannot be cancelled.
            regIvBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialogRegister) {
                        dialogRegister.dismiss();
                        dialogRegister = null;
                    }
                }
            });
            regBtnCode = (Button) view.findViewById(R.id.reg_btn_code);
            regBtnCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter obtains the number through getPhoneNum, which reads
                    // regEditPphone while type is "register".
                    registerPresenter.getPhoneCode();
                }
            });
            regBtnRegister = (Button) view.findViewById(R.id.reg_btn_register);
            regBtnRegister.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isBtnClick) {
                        return;
                    }
                    // Uploads each selected image first; registration itself starts from the
                    // upload callback. With no selection the user is only asked to attach an
                    // image.
                    if (selectImagesList.size() > 0) {
                        imgList.clear();
                        uploadIndex = 0;
                        for (int i = 0; i < selectImagesList.size(); i++) {
                            final LocalMedia media = selectImagesList.get(i);
                            String path = media.getPath();
                            File file = new File(path);
                            // A missing or zero-byte file stops the loop at that image with a
                            // toast.
                            if (!file.exists() || file.length() == 0) {
                                ToastUtil.showLongToast("附件错误!");
                                return;
                            }
                            // Shows the loading dialog once per image; it is stopped on the last
                            // successful response or on any failure.
                            CustomProgressDialog.showLoading(getActivity(), "", true);
                            // Two text parts go with the file: a fixed description and the MIME
                            // type reported by the picker, for example image/png. The same MIME
                            // type also labels the file part.
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), "Android注册图片上传");
                            RequestBody pictureType = RequestBody.create(MediaType.parse("multipart/form-data"), media.getPictureType());//图片类型如image/png
                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse(media.getPictureType()), file));
                            apiManager.registerUpload(part, body, pictureType, 3).enqueue(new Callback<WantNewsResponse>() {
                                @Override
                                public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                                    // HTTP 200 alone is not enough; the body's own code also has
                                    // to be 200 before the returned value is kept.
                                    if (response.code() == 200) {
                                        if (response != null && response.body().getCode() == 200) {
                                            // Stores the result at uploadIndex and hands off to
                                            // registerMem when this is the last expected response.
                                            // With one image, which is all the picker allows,
                                            // uploadIndex 0 equals size 1 minus 1, so registration
                                            // starts at once and uploadIndex becomes 1. Responses
                                            // are counted in arrival order, not matched to
                                            // particular images.
                                            imgList.add(uploadIndex, response.body().getData());
                                            if (uploadIndex == selectImagesList.size() - 1) {
                                                CustomProgressDialog.stopLoading();
                                                registerPresenter.registerMem();
                                            }
                                            uploadIndex++;
                                        } else {
                                            // The server rejected the upload: its message is
                                            // shown, loading stops and registration is not
                                            // attempted.
                                            ToastUtil.showLongToast(response.body().getErrMsg());
                                            CustomProgressDialog.stopLoading();
                                        }
                                    } else {
                                        // A non-200 HTTP status ends the attempt with a generic
                                        // toast.
                                        ToastUtil.showLongToast("数据获取失败！");
                                        CustomProgressDialog.stopLoading();
                                    }
                                }

                                @Override
                                public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                                    // Network or conversion failure; the error is logged and
                                    // nothing is retried.
                                    ToastUtil.showLongToast("数据获取失败！");
                                    t.printStackTrace();
                                    CustomProgressDialog.stopLoading();
                                }
                            });
                        }
                    } else {
                        ToastUtil.showLongToast("请上传图片附件。");
                    }
                }
            });
            // Three-column vertical grid; nested scrolling is off so the grid moves with the
            // surrounding form.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);
            regRv.setNestedScrollingEnabled(false);
            regRv.setLayoutManager(manager);
            // The adapter gets the same selectImagesList object, so later changes to the list show
            // up after a notify.
            gridImageAdapter = new GridImageAdapter(getActivity(), onAddPicClickListener, 1);
            gridImageAdapter.setList(selectImagesList);
            regRv.setAdapter(gridImageAdapter);
            gridImageAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    // Only media type 1 from pictureToVideo opens the image preview at the tapped
                    // position; other types are ignored.
                    if (selectImagesList.size() > 0) {
                        LocalMedia media = selectImagesList.get(position);
                        String pictureType = media.getPictureType();
                        int mediaType = PictureMimeType.pictureToVideo(pictureType);
                        switch (mediaType) {
                            case 1:
                                // 预览图片
                                PictureSelector.create(DisLoginFragment.this).externalPicturePreview(position, selectImagesList);
                                break;
                        }
                    }
                }
            });
            // Keeps isBtnClick and the register button's enabled state in step with the agreement
            // checkbox.
            regCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        isBtnClick = true;
                        regBtnRegister.setEnabled(true);
                    } else {
                        isBtnClick = false;
                        regBtnRegister.setEnabled(false);
                    }
                }
            });
        }
        // Because it cannot be cancelled by touch or by back (keylistener), the dialog closes only
        // through its own controls or a successful registration.
        dialogRegister.show();
        dialogRegister.setOnKeyListener(keylistener);
        dialogRegister.setCancelable(false);
        dialogRegister.setCanceledOnTouchOutside(false);
        Window win = dialogRegister.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        // Width and height come from the screen size in MyApplication, so the dialog fills the
        // screen.
        layoutParams.width = MyApplication.getsInstance().getScreenWidth();
        layoutParams.height = MyApplication.getsInstance().getScreenHeight();
        win.setAttributes(layoutParams);
    }

    /**
     * Builds the login dialog once. It wires the password/code toggle, the menu popup, the switch
     * to registration, the code request and the submit button, then loads header images from the
     * cached text. As with registration, showing and window sizing run on every call.
     */
    private void initLoginDialog() {

        if (dialogLogin == null) {
            type = "login";
            // Reset while building; it becomes "psd" only if the password button is checked in the
            // layout, and otherwise stays null until the user picks a mode.
            loginType = null;
            dialogLogin = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
            dialogLogin.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogin.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_login, null);
            //一定要设置这句话
            dialogLogin.setContentView(view);
            ivLoginIcon = (ImageView) view.findViewById(R.id.iv_login_icon);
            ivLoginMore = (ImageView) view.findViewById(R.id.iv_login_more);
            tvLoginIcon1 = (TextView) view.findViewById(R.id.tv_login_icon1);
            ivLoginIcon2 = (ImageView) view.findViewById(R.id.iv_login_icon2);
            edtLoginAccount = (EditText) view.findViewById(R.id.edt_login_account);
            edtLoginPsd = (EditText) view.findViewById(R.id.edt_login_psd);
            edtLoginCode = (EditText) view.findViewById(R.id.edt_login_code);
            rg_login = (RadioGroup) view.findViewById(R.id.rg_login);
            rb_login_psd = (RadioButton) view.findViewById(R.id.rb_login_psd);
            rb_login_code = (RadioButton) view.findViewById(R.id.rb_login_code);
            ll_code_login = (LinearLayout) view.findViewById(R.id.ll_code_login);
            llLoginBottom = (LinearLayout) view.findViewById(R.id.ll_login_bottom);
            btnLoginCode = (Button) view.findViewById(R.id.btn_login_code);
            btnLoginSubmit = (Button) view.findViewById(R.id.btn_login_submit);
            if (rg_login.getCheckedRadioButtonId() == R.id.rb_login_psd) {
                loginType = "psd";
                edtLoginPsd.setVisibility(View.VISIBLE);
                ll_code_login.setVisibility(View.GONE);
                edtLoginAccount.setText("");
                edtLoginPsd.setText("");
            }
            // Each mode switch clears the account field and the field being shown, so input from
            // the other mode is not carried over.
            rg_login.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_login_psd://密  码登录
                            loginType = "psd";
                            edtLoginPsd.setVisibility(View.VISIBLE);
                            ll_code_login.setVisibility(View.GONE);
                            edtLoginAccount.setText("");
                            edtLoginPsd.setText("");
                            break;
                        case R.id.rb_login_code://验证码登录
                            loginType = "code";
                            edtLoginPsd.setVisibility(View.GONE);
                            ll_code_login.setVisibility(View.VISIBLE);
                            edtLoginAccount.setText("");
                            edtLoginCode.setText("");
                            break;
                    }
                }
            });
            //更多
            ivLoginMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every menu item closes the login dialog and passes a page index to
                    // MainActivity.jumpto: item 1 to 0, item 2 to 1, item 3 to 2, item 4 to 3,
                    // item 6 to 4. Item 5 goes to index 1 and then calls
                    // IntroduceFragment.jumpto(6). Any other position does nothing.
                    new PopupMainMenuWindow().showPopupMainMenuWindow(getContext(), ivLoginMore, new PopupMainMenuWindow.ITxtClickListener() {
                        @Override
                        public void onTxtClick(int position) {
                            switch (position) {
                                case 1:
                                    if (null != dialogLogin) {
                                        dialogLogin.dismiss();
                                        dialogLogin = null;
                                    }
                                    MainActivity.jumpto(0);
                                    break;
                                case 2:
                                    if (null != dialogLogin) {
                                        dialogLogin.dismiss();
                                        dialogLogin = null;
                                    }
                                    MainActivity.jumpto(1);
                                    break;
                                case 3:
                                    if (null != dialogLogin) {
                                        dialogLogin.dismiss();
                                        dialogLogin = null;
                                    }
                                    MainActivity.jumpto(2);
                                    break;
                                case 4:
                                    if (null != dialogLogin) {
                                        dialogLogin.dismiss();
                                        dialogLogin = null;
                                    }
                                    MainActivity.jumpto(3);
                                    break;
                                case 5:
                                    if (null != dialogLogin) {
                                        dialogLogin.dismiss();
                                        dialogLogin = null;
                                    }
                                    MainActivity.jumpto(1);
                                    /**
                                     * 详情页跳转
                                     */
                                    IntroduceFragment.jumpto(6);
                                    break;
                                case 6:
                                    if (null != dialogLogin) {
                                        dialogLogin.dismiss();
                                        dialogLogin = null;
                                    }
                                    MainActivity.jumpto(4);
                                    break;
                            }
                        }
                    });
                }
            });


            // Swaps to registration by discarding the login dialog and showing the register
            // dialog; nothing happens if the reference is already null.
            llLoginBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dialogLogin) {
                        dialogLogin.dismiss();
                        dialogLogin = null;
                        initDialogRegister();
                    }
                }
            });
            // Same presenter call as in registration; while type is "login", getPhoneNum reads
            // edtLoginAccount.
            btnLoginCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registerPresenter.getPhoneCode();
                }
            });
            btnLoginSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "psd" runs the password login and "code" runs the SMS-code login; any other
                    // non-null value does nothing.
                    if (loginType.equals("psd")) {
                        loginPresenter.login();
                    } else if (loginType.equals("code")) {
                        loginPresenter.loginPhone();
                    }
                }
            });
            // Lenient parsing lets Gson accept cached text that is not strict JSON; a null bean
            // skips all three image loads.
            if (topJson != null) {
                JsonReader jsonReader = new JsonReader(new StringReader(topJson));
                jsonReader.setLenient(true);
                CommonBean commonBean = gson.fromJson(jsonReader, CommonBean.class);
                if (commonBean != null) {
                    // Shared options: the decoded resource is kept in the disk cache, the memory
                    // cache is skipped, a placeholder is shown while loading and on error, and
                    // there is no animation.
                    RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                    options.skipMemoryCache(true);//设置此参数是跳过内存缓存，但不能避免从内存缓存中取到数据
                    options.placeholder(R.drawable.placeholer);//设置占位图
                    options.error(R.drawable.placeholer);//设置错误图
                    options.dontAnimate();
                    // Each address is Constant.COMMON_BASE_URL joined directly to the relative
                    // path taken from the bean.
                    Glide.with(DisLoginFragment.this).load(Uri.parse(Constant.COMMON_BASE_URL + commonBean.getStarInv().getUrl())).apply(options).into(ivLoginIcon2);
                    Glide.with(DisLoginFragment.this).load(Uri.parse(Constant.COMMON_BASE_URL + commonBean.getLogoInv().getUrl())).apply(options).into(ivLoginIcon);
                    Glide.with(DisLoginFragment.this).load(Uri.parse(Constant.COMMON_BASE_URL + commonBean.getToggler().getUrl())).apply(options).into(ivLoginMore);
                }
            }
        }

        dialogLogin.show();
        dialogLogin.setOnKeyListener(keylistener);
        dialogLogin.setCancelable(false);
        dialogLogin.setCanceledOnTouchOutside(false);
        Window win = dialogLogin.getWindow();
        WindowManager.LayoutParams layoutParams = win.getAttributes();
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        layoutParams.width = MyApplication.getsInstance().getScreenWidth();
        layoutParams.height = MyApplication.getsInstance().getScreenHeight();
        win.setAttributes(layoutParams);
    }

    /**
     * Returns true for the first back-key event (repeat count 0), which consumes it so neither
     * dialog reacts to back. Other keys, and repeats of a held back key, return false and get the
     * default handling.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0;
        }
    };

    /**
     * Request code 188 comes from onAddPicClickListener, and resultCode -1 is Activity.RESULT_OK.
     * New picks replace the old selection and the grid refreshes; a cancelled pick leaves the
     * selection as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case 188:// 图片选择
                if (resultCode == -1) {
                    selectImagesList.clear();
                    List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(intent);
                    selectImagesList.addAll(pathList);
                    // Passes the same list object in again before asking the grid to redraw.
                    gridImageAdapter.setList(selectImagesList);
                    gridImageAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Called once the uploads have finished. Checks run in this order: contact email format,
     * contact mobile format, required fields, uploaded image. The first failure shows a toast and
     * returns null. Name, code, fax and position may be left empty, and only the first uploaded
     * value is sent.
     */
    @Override
    public RegisterRequest getRegisterRequest() {

        String memname = regEditMemname.getText().toString();
        String name = regEditName.getText().toString();
        String lawperson = regEditLawperson.getText().toString();
        String code = regEditCode.getText().toString();
        String phone = regEditPhone.getText().toString();
        String address = regEditAddress.getText().toString();
        String fax = regEditFax.getText().toString();
        String web = regEditWeb.getText().toString();

        String person = regEditPerson.getText().toString();
        String position = regEditPosition.getText().toString();
        String pphone = regEditPphone.getText().toString();
        String pemail = regEditPemail.getText().toString();
        String psd = regEditPsd.getText().toString();
        String confirmpwd = regEditConfirmpwd.getText().toString();
        String nickname = regEditNickname.getText().toString();
        String pcode = regEditPcode.getText().toString();
        if (!FunctionUtils.checkEmail(pemail)) {
            ToastUtil.showLongToast("请输入有效的电子邮件地址。");
            return null;
        }
        if (!FunctionUtils.isMobileNO(pphone)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        }
        if (TextUtils.isEmpty(memname)
                || TextUtils.isEmpty(address)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(web)
                || TextUtils.isEmpty(person)
                || TextUtils.isEmpty(pphone)
                || TextUtils.isEmpty(pemail)
                || TextUtils.isEmpty(psd)
                || TextUtils.isEmpty(confirmpwd)
                || TextUtils.isEmpty(nickname)
                || TextUtils.isEmpty(pcode)
                || TextUtils.isEmpty(lawperson)
            ) {
            ToastUtil.showLongToast("请检查信息是否填写完整。");
            return null;
        }
        if (imgList.size() > 0) {
            return new RegisterRequest(memname, address, code, imgList.get(0), name, phone, web, person, pemail, pphone, psd, confirmpwd, nickname, lawperson, fax, position, pcode);
        } else {
            ToastUtil.showLongToast("附件错误！");
            return null;
        }
    }

    /**
     * Shows the same progress dialog used by the other loading calls.
     */
    @Override
    public void showCodeLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    /**
     * Closes registration and opens the login dialog only when the message equals this exact
     * success text; any other message is only shown as a toast.
     */
    @Override
    public void getRegisterResult(String s, RegisterRequest registerRequest) {
        ToastUtil.showLongToast(s);
        if (s.equals("资料已提交成功，请等待审核结果。")) {
            if (null != dialogRegister) {
                dialogRegister.dismiss();
                dialogRegister = null;
                initLoginDialog();
            }
        }
    }

    /**
     * Reads the phone from the dialog that type names and returns null with a toast when the phone
     * is empty or not a valid mobile number. For example, with type "register" and an empty
     * contact phone, the user sees the enter-phone toast and null is returned.
     */
    @Override
    public String getPhoneNum() {
        String phone = null;
        if (type.equals("login")) {
            phone = edtLoginAccount.getText().toString();
        } else if (type.equals("register")) {
            phone = regEditPphone.getText().toString();
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        } else if (!FunctionUtils.isMobileNO(phone)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        } else {
            return phone;
        }
    }

    @Override
    public void phoneNumResult(String s) {
        // Shows the presenter's message about the code request unchanged.
        ToastUtil.showLongToast(s);
    }

    @Override
    public void checkSuccess(CheckRegMemResponse.DataBean dataBean) {

    }

    @Override
    public void checkFail(String s) {

    }

    /**
     * Sorts the account into one of three kinds: a valid mobile number goes into contactorPhone,
     * otherwise a valid email goes into contactorEmail, otherwise the text is sent as memberName.
     * The password goes with each. Mobile is tested first, so input that passes both checks is
     * sent as a phone.
     */
    @Override
    public LoginRequest getLoginRequest() {
        String name = edtLoginAccount.getText().toString();
        String psd = edtLoginPsd.getText().toString();
        LoginRequest loginRequest = new LoginRequest();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(psd)) {
            ToastUtil.showLongToast("用户名或密码不能为空！");
            return null;
        }
        if (FunctionUtils.isMobileNO(name)) {
            loginRequest.setContactorPhone(name);
            loginRequest.setPassword(psd);
            return loginRequest;
        } else if (FunctionUtils.checkEmail(name)) {
            loginRequest.setContactorEmail(name);
            loginRequest.setPassword(psd);
            return loginRequest;
        } else {
            loginRequest.setMemberName(name);
            loginRequest.setPassword(psd);
            return loginRequest;
        }
    }

    /**
     * Both branches show the same loading dialog; nothing is shown when type holds neither value.
     */
    @Override
    public void showLoading() {
        if (type.equals("login")) {
            CustomProgressDialog.showLoading(getActivity(), "", true);
        } else if (type.equals("register")) {
            CustomProgressDialog.showLoading(getActivity(), "", true);
        }
    }

    /**
     * Stops the shared progress dialog, whichever call started it.
     */
    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Saves the two tokens and the login flag through SpUtils, notifies the static listener and
     * then closes the dialog. When data is null the success toast still appears, but nothing is
     * stored and the dialog stays open.
     */
    @Override
    public void loginSuccess(LoginResponse.DataBean data) {
        ToastUtil.showLongToast("登录成功！");
        if (data != null) {
            SpUtils.setString(getActivity(), "token", data.getToken());
            SpUtils.setString(getActivity(), "refresh_token", data.getRefreshToken());
            SpUtils.setBoolean(getActivity(), "is_login", true);
            mIUpdateMainUIListener.updateMainUi();
            if (null != dialogLogin) {
                dialogLogin.dismiss();
                dialogLogin = null;
            }
        }
    }

    /**
     * Shows the presenter's failure message; the dialog stays open for another try.
     */
    @Override
    public void loginFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    /**
     * Checks only that both fields are non-empty; unlike getPhoneNum, it does not validate the
     * number format.
     */
    @Override
    public LoginPhoneRequest getLoginPhoneRequest() {
        String account = edtLoginAccount.getText().toString();
        String code = edtLoginCode.getText().toString();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
            ToastUtil.showLongToast("登录失败，请输入正确的手机号码和验证码。");
            return null;
        } else {
            return new LoginPhoneRequest(account, code);
        }
    }

    /**
     * Each time this page becomes visible, banner playback in the other two fragments is stopped
     * and released, just as on the login and register clicks.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MainActivity.bannerPagerType = -1;
            if (XinTianDiFragment.vpBanner != null) {
                XinTianDiFragment.vpBanner.releaseOrientationData();
                XinTianDiFragment.vpBanner.stopVideoPlay();
                XinTianDiFragment.vpBanner.releaseResource();
            }
            if (IntroduceFragment.vpBanner != null) {
                IntroduceFragment.vpBanner.releaseOrientationData();
                IntroduceFragment.vpBanner.stopVideoPlay();
                IntroduceFragment.vpBanner.releaseResource();
            }
        }
    }

    /**
     * Registered through setmIUpdateMainUIListener; loginSuccess calls updateMainUi after the
     * tokens are saved.
     */
    public interface IUpdateMainUIListener {
        void updateMainUi();
    }
}
