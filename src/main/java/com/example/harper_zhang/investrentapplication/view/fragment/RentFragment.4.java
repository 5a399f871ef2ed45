package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.BrandCreateRequest;
import com.example.harper_zhang.investrentapplication.model.bean.BrandListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.LegalBean;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.BrandListPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemExistPresenter;
import com.example.harper_zhang.investrentapplication.presenter.MemInfoPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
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
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rent tab. It switches between the main, search, result, order and member-info layouts by
 * toggling visibility, and takes callbacks from presenters, adapters and activities.
 */
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView, EasyPermissions.PermissionCallbacks, IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView, IRegisterView, SecondNodeProvider.IRentShowOrderListener, RentChildRvAdapter.ISearchShowErWeima, RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView, IMyOrderListView, IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {

    /**
     * These static fields are shared by every instance and are read from other classes. They stay
     * set after this fragment's view is gone.
     */
    public static String orderFlag;
    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;
    @BindView(R.id.meminfo_edit_pcode)
    EditText meminfoEditPcode;
    @BindView(R.id.meminfo_btn_code)
    Button meminfoBtnCode;
    public static LinearLayout ovLl=null;
    private static RelativeLayout mine4MeminfoRl=null;
    public static LinearLayout storeLayout = null;
    public static NestedScrollView rentMainLayout = null;
    private static LinearLayout rentSearchLl = null;
    public static LinearLayout rentSearchresultLl = null;//租铺--搜索结果界面
    public static HackyViewPager vpAreaIntro = null;
    private int bShowOutArea;
    private Rent2Bean.BuildsBean buildings = null;
    public Dialog dialog;

    private Timer mOffTime;
    private Timer mEditInfoOffTime;

    private MemInfoPresenter memInfoPresenter = null;
    private MemExistPresenter memExistPresenter = null;
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    String[] params = {Manifest.permission.CALL_PHONE};
    /**
     * Keys are brand ids. Insertion order is kept so the requests built on submit follow check
     * order.
     */
    private LinkedHashMap<String, BrandListResponse.DataBean.RecordsBean> checkedMap = new LinkedHashMap<>();
    private BrandListPresenter brandListPresenter = null;
    private List<BrandCreateRequest> resetBrandList = null;
    private boolean isRegister = false;
    private String type = null;

    Unbinder unbinder;
    private Gson gson;
    private String jsonUrl = null;

    @Override
    public void getDataFail(String errorMsg) {
        ToastUtil.showLongToast(errorMsg);
    }

    @Override
    public void showSearchLoading() {
        CustomProgressDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void hideSearchLoading() {
        CustomProgressDialog.stopLoading();
    }

    @Override
    public void getDataSuccess(String json) {
        // The reply is routed by the last URL stored in jsonUrl. A null or empty jsonUrl, or any
        // URL other than the two below, means the JSON is dropped without a message.
        if (!TextUtils.isEmpty(jsonUrl)) {
            if (jsonUrl.equals(Constant.LEASE_URL)) {
                setData(json);
            } else if (jsonUrl.equals(Constant.LEGAL_URL)) {
                JsonReader reader = new JsonReader(new StringReader(json));
                // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names or
                // stray separators, that strict parsing would reject.
                reader.setLenient(true);
                LegalBean bean = gson.fromJson(reader, LegalBean.class);
                DialogUtil.getSingleton().getOrderCheckDialog(getActivity(), bean);
            }
        }
    }

    @Override
    public String getJsonUrl() {
        return this.jsonUrl;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // When this tab becomes visible, banner playback in the other two fragments is stopped
            // and released so video does not keep running behind it.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings. After this, the bound fields must not be used
        // until the view is recreated.
        unbinder.unbind();
        // The dialog is dismissed before the view goes away so its window is not left attached to
        // the activity.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Android throws if a receiver is unregistered twice. The flag is cleared so a later call
        // skips this step.
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    private void setSearchData(String json) {
        // The request is asynchronous, so the user may have left this tab before the reply
        // arrives. In that case the result is dropped. A null bean also leaves the previous
        // bShowOutArea and buildings unchanged.
        if(!getUserVisibleHint()){
            return;
        }
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);
        Rent2Bean bean = gson.fromJson(reader, Rent2Bean.class);
        if (bean != null) {
            bShowOutArea = bean.getbShowOutArea();
            buildings = bean.getBuildings();
        }
    }

    private void initSearchData() {
        RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only HTTP 200 with a non-empty body is treated as data. Every other case shows
                // the same failure toast.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            // The body can be read only once. The bytes are decoded with the
                            // platform default charset.
                            String content = new String(response.body().bytes());
                            if (!TextUtils.isEmpty(content)) {
                                setSearchData(content);
                            } else {
                                ToastUtil.showLongToast("数据获取失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtil.showLongToast("数据获取失败！");
                        }
                    } else {
                        ToastUtil.showLongToast("数据获取失败！");
                    }
                } else {
                    ToastUtil.showLongToast("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // The failure message depends on whether the network is currently usable.
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    ToastUtil.showLongToast("数据获取失败！");
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    @OnClick({R.id.rl_rent_search, R.id.rs_back, R.id.rlrs_rent_search, R.id.rsr_back, R.id.rent_a, R.id.rent_b, R.id.rent_c, R.id.rent_d, R.id.ov_iv_back, R.id.meminfo_iv_back, R.id.meminfo_btn_code, R.id.meminfo_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.meminfo_btn_submit:
                type = "editInfo";
                // Submitting needs a verification code. Only emptiness is checked here.
                if (TextUtils.isEmpty(meminfoEditPcode.getText().toString())) {
                    ToastUtil.showLongToast("请获取手机验证码！");
                } else {
                    // If any brands are checked, one BrandCreateRequest is built per checked brand
                    // id, all tied to the stored member id. The requests follow the order in which
                    // the brands were checked. With no brands checked, only the member info is
                    // edited.
                    if (checkedMap.size() > 0) {
                        resetBrandList = new ArrayList<>();
                        String belongTo = ((MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean")).getId();
                        Iterator entries = checkedMap.entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry thisEntry = (Map.Entry) entries.next();
                            String branId = (String) thisEntry.getKey();
                            resetBrandList.add(new BrandCreateRequest(branId, belongTo));
                        }
                        brandListPresenter.resetBrandAndMem();
                    } else {
                        memInfoPresenter.editMemInfo();
                    }
                }
                break;
            case R.id.meminfo_btn_code:
                type = "editInfo";
                // The button label doubles as its state. Clicks do anything only while it shows
                // the idle text, which the back handler restores.
                if (meminfoBtnCode.getText().toString().equals("发送验证码")) {
                    if (TextUtils.isEmpty(meminfoEditPphone.getText().toString())) {
                        ToastUtil.showLongToast("请输入手机号码。");
                    } else {
                        // The number is checked locally first. Only a well-formed number reaches
                        // the member-existence request.
                        if (!FunctionUtils.isMobileNO(meminfoEditPphone.getText().toString())) {
                            ToastUtil.showLongToast("请输入有效的手机号码。");
                        } else {
                            memExistPresenter.checkMemIsExist();
                        }
                    }
                }
                break;
            case R.id.meminfo_iv_back:
                // Going back resets the form: the code field, the checked brands, the button label
                // and the countdown timer. The timer is nulled so a new one can be created next
                // time.
                meminfoEditPcode.setText("");
                // orderFlag records which flow opened the form, "rent" or "search", and so which
                // screen to return to.
                if (orderFlag.equals("rent")) {
                    ovLl.setVisibility(View.VISIBLE);
                    storeLayout.setVisibility(View.GONE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                } else if (orderFlag.equals("search")) {
                    ovLl.setVisibility(View.VISIBLE);
                    rentSearchresultLl.setVisibility(View.GONE);
                    mine4MeminfoRl.setVisibility(View.GONE);
                }
                checkedMap.clear();
                meminfoBtnCode.setText("发送验证码");
                if (mEditInfoOffTime!=null){
                    mEditInfoOffTime.cancel();
                    mEditInfoOffTime=null;
                }
                break;
            case R.id.ov_iv_back:
                // An empty orderFlag leaves the screen unchanged.
                if (!TextUtils.isEmpty(orderFlag)) {
                    if (orderFlag.equals("rent")) {
                        ovLl.setVisibility(View.GONE);
                        vpAreaIntro.setVisibility(View.VISIBLE);
                    } else if (orderFlag.equals("search")) {
                        ovLl.setVisibility(View.GONE);//提交成功界面消失
                        rentSearchresultLl.setVisibility(View.VISIBLE);//搜索结果界面显示
                    }
                }
                break;
            case R.id.rent_a:
                // Areas a to d map to positions 0 to 3.
                clikAreaPosition(0);
                break;
            case R.id.rent_b:
                clikAreaPosition(1);
                break;
            case R.id.rent_c:
                clikAreaPosition(2);
                break;
            case R.id.rent_d:
                clikAreaPosition(3);
                break;
            case R.id.rs_back:
                // Scrolls back to the top before the main layout is shown again.
                rentMainLayout.setFocusable(true);
                rentMainLayout.fullScroll(View.FOCUS_UP);
                rentMainLayout.setVisibility(View.VISIBLE);
                rentSearchLl.setVisibility(View.GONE);
                break;
            case R.id.rsr_back:
                rentSearchLl.setVisibility(View.VISIBLE);
                rentSearchresultLl.setVisibility(View.GONE);
                break;
            case R.id.rlrs_rent_search:
                rentSearch();
                break;
            case R.id.rl_rent_search:
                // The search data is requested afresh each time search opens. It is filled in
                // later by setSearchData, after the layout switch.
                initSearchData();
                rentMainLayout.setVisibility(View.GONE);
                rentSearchLl.setVisibility(View.VISIBLE);
                initSearViewData();
                break;
        }
    }

    /**
     * Request code 4 must match the one passed to requestPermissions. Otherwise EasyPermissions
     * will not rerun this method after a grant.
     */
    @AfterPermissionGranted(4)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            DialogUtil.getSingleton().getContactDialog(getActivity());
        } else {
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", 4, params);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Shows the contact dialog for any granted request, whatever its code.
        DialogUtil.getSingleton().getContactDialog(getActivity());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtil.showLongToast("用户授权失败。");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded so EasyPermissions can call the callbacks above and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
