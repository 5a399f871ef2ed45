package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MemInfoResponse;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.RentBean;
import com.example.harper_zhang.investrentapplication.model.bean.SearchRequest;
import com.example.harper_zhang.investrentapplication.model.bean.YeTaiResponse;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideCacheUtil;
import com.example.harper_zhang.investrentapplication.model.utils.HackyViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.ImageDragRectLayout;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.view.activity.LoginCommercialActivity;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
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
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Rental screen that combines the search filters, the grouped shop results, the area introduction
 * pager and the first-visit hint dialog.
 */
public class RentFragment extends BaseLazyFragment implements IJsonView, IRentSearchView,
        EasyPermissions.PermissionCallbacks, IGetYeTaiView, IMemInfoView, IOrderView, IMemExistView,
        IRegisterView, SecondNodeProvider.IRentShowOrderListener, RentChildRvAdapter.ISearchShowErWeima,
        RentChildRvAdapter.ISearchOrderView, MainActivity.IRentOrderView, IMyOrderListView,
        IBrandListView, LoginCommercialActivity.IRentFreshListener, MainActivity.IUpdataRentData {


    private RentBean leaseBean;

    @BindView(R.id.rs_img1)
    ImageView rsImg1;
    @BindView(R.id.rs_txt1)
    TextView rsTxt1;

    @BindView(R.id.zoom_view)
    ImageDragRectLayout imageDotLayout;
    @BindView(R.id.text2)
    TextView text2;
    private String imageAUrl;
    @BindView(R.id.rsr_img1)
    ImageView rsrImg1;
    @BindView(R.id.rsr_expand_list)
    RecyclerView rsrExpandList;

    @BindView(R.id.rsr_empty_view)
    LinearLayout rsrEmptyView;

    @BindView(R.id.meminfo_edit_pphone)
    EditText meminfoEditPphone;

    /**
     * These are static, so one view reference is shared by all instances of this fragment.
     */
    public static LinearLayout storeLayout;

    private RentFragment cF;

    /**
     * Permission requested through EasyPermissions for placing calls.
     */
    String[] params = {Manifest.permission.CALL_PHONE};
    private String type = null;

    private Timer mOffTime;

    public Dialog dialog;

    private List<Fragment> fragmentList;

    public static HackyViewPager vpAreaIntro;

    private Gson gson;

    private Rent2Bean.BuildsBean buildings;

    // first-level business type -> its second-level business types
    private Map<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> stringListMap = new LinkedHashMap<>();

    @Override
    public String getPhoneNum() {
        String phone;
        // type starts as null and must be set to "editInfo" or "orderCode" before this is called,
        // or the equals call throws. Any other value yields no phone.
        if (type.equals("editInfo")) {
            phone = meminfoEditPphone.getText().toString();
        } else if (type.equals("orderCode")) {
            // The phone comes from the member info saved under "MemInfo", not from the input
            // field. A missing or invalid number gets its own toast and returns early.
            phone = ((MemInfoResponse.DataBean) SpUtils.getBeanFromSp(getActivity(), "MemInfo", "MemInfoDataBean"))
                    .getContactorPhone();
            if (TextUtils.isEmpty(phone) || !FunctionUtils.isMobileNO(phone)) {
                ToastUtil.showLongToast("手机号码有误。");
                return null;
            }
        } else {
            phone = null;
        }
        // Every failure path shows a toast and returns null, so callers must treat null as "stop"
        // and not show a second message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showLongToast("请输入手机号码。");
            return null;
        }
        if (!FunctionUtils.isMobileNO(phone)) {
            ToastUtil.showLongToast("请输入有效的手机号码。");
            return null;
        }
        return phone;
    }

    @Override
    public SearchRequest getSearchRequest() {

        SearchRequest result = new SearchRequest();
        // Always asks for the first page of up to 100 records.
        result.setCurrent(1);
        result.setSize(100);
        // Maps the area label to codes 0 to 4. An unrecognised label leaves buildArea unset rather
        // than 0.
        if (!TextUtils.isEmpty(mianji)) {
            if (mianji.equals("不限")) {
                result.setBuildArea(0);
            } else if (mianji.equals("50平米以下")) {
                result.setBuildArea(1);
            } else if (mianji.equals("50-100平米")) {
                result.setBuildArea(2);
            } else if (mianji.equals("100-200平米")) {
                result.setBuildArea(3);
            } else if (mianji.equals("200平米以上")) {
                result.setBuildArea(4);
            }
        }

        // "不限" and unknown labels leave floor unset. "1F" to "5F" become "1" to "5".
        if (!TextUtils.isEmpty(louceng) && !louceng.equals("不限")) {
            if (louceng.equals("1F")) {
                result.setFloor("1");
            } else if (louceng.equals("2F")) {
                result.setFloor("2");
            } else if (louceng.equals("3F")) {
                result.setFloor("3");
            } else if (louceng.equals("4F")) {
                result.setFloor("4");
            } else if (louceng.equals("5F")) {
                result.setFloor("5");
            }
        }

        LoggerUtil.printGeneralLog("一级业态：" + yetai2);
        LoggerUtil.printGeneralLog("二级业态：" + yetai);

        // Holds the first-level sn followed by each matching second-level sn. For example, sn "3"
        // with child sn "12" gives [3, 12]. If yetai2 names no key, the list stays empty.
        // Integer.valueOf throws if an sn is not numeric.
        List<Integer> flags = new ArrayList<>();
        for (Map.Entry<YeTaiResponse.DataBean, List<YeTaiResponse.DataBean>> entry : stringListMap.entrySet()) {
            YeTaiResponse.DataBean bean2 = entry.getKey();
            List<YeTaiResponse.DataBean> yetaiChildList = entry.getValue();
            // yetai2 holds the first-level business type name and yetai the second-level one,
            // matched by display name against the loaded map.
            if (yetai2.equals(bean2.getName())) {
                flags.add(Integer.valueOf(bean2.getSn()));
                for (int i = 0; i < yetaiChildList.size(); i++) {
                    if (yetai.equals(yetaiChildList.get(i).getName())) {
                        flags.add(Integer.valueOf(yetaiChildList.get(i).getSn()));
                    }
                }
            }
        }
        result.setBussType(flags);

        return result;
    }

    @Override
    public void getDataSuccess(RecommandResponse response) {
        // getData() is dereferenced here, and getRecords() must be non-null. An empty record list
        // shows the empty view instead of the list.
        if (response.getData() != null && response.getData().getRecords().size() > 0) {
            rsrEmptyView.setVisibility(View.GONE);
            rsrExpandList.setVisibility(View.VISIBLE);
            rsrExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));
            if (response != null && response.getData().getRecords().size() > 0) {
                List<ItemNode> allNodes = new ArrayList<>();
                for (int i = 0; i < response.getData().getRecords().size(); i++) {
                    ItemNode node = new ItemNode();
                    RecommandResponse.DataBean.RecordsBean bean = (RecommandResponse.DataBean.RecordsBean) response.getData()
                            .getRecords().get(i);
                    node.setBuilding(bean.getBuilding());
                    node.setShopName(bean.getShopName());
                    node.setBuildArea(bean.getBuildArea());
                    node.setRentArea(bean.getRentArea());
                    node.setRentPeriod(bean.getRentPeriod());
                    node.setBussType1(bean.getBussType1());
                    node.setBussType2(bean.getBussType2());
                    node.setBussType1Str(bean.getBussType1Str());
                    node.setId(bean.getId());
                    node.setCollectionID(bean.getCollectionID());
                    node.setInArea(bean.getInArea());
                    node.setUnitPrice(bean.getUnitPrice());
                    node.setBundleTo(bean.getBundleTo());
                    node.setPropFee(bean.getPropFee());
                    node.setOutArea(bean.getOutArea());
                    node.setDeliveryCondition(bean.getDeliveryCondition());
                    node.setRentPeriodMin(bean.getRentPeriodMin());
                    node.setRentPeriodMax(bean.getRentPeriodMax());
                    node.setBussType2Str(bean.getBussType2Str());
                    node.setFlag(bean.getFlag());
                    node.setRentState(bean.getRentState());
                    node.setProjSetting(bean.getProjSetting());
                    node.setOnRentting(bean.getOnRentting());
                    node.setFloor(bean.getFloor());
                    node.setPropFeeMonth(bean.getPropFeeMonth());
                    node.setInternalName(bean.getInternalName());
                    node.setComPercent(bean.getComPercent());
                    node.setRentPriceTotal(bean.getRentPriceTotal());
                    node.setPropFeeTotal(bean.getPropFeeTotal());
                    node.setUnitPriceMonth(bean.getUnitPriceMonth());
                    node.setCelebrateFee(bean.getCelebrateFee());
                    node.setPosEnsureFee(bean.getPosEnsureFee());
                    node.setPosUseFee(bean.getPosUseFee());
                    allNodes.add(node);
                }

                // group heads: shops not bundled, or the shop the bundle points to
                List<ItemNode> headNodes = new ArrayList<>();
                // A shop heads a group when it has no bundleTo or when bundleTo equals its own id.
                // Members that point at another id only appear inside that head's group.
                headNodes.clear();
                for (int i = 0; i < allNodes.size(); i++) {
                    ItemNode node = allNodes.get(i);
                    if (TextUtils.isEmpty(node.getBundleTo())) {
                        headNodes.add(node);
                    } else if (node.getBundleTo().equals(node.getId())) {
                        headNodes.add(node);
                    }
                }

                List<BaseNode> groupNodes = new ArrayList<>();
                groupNodes.clear();
                for (int i = 0; i < headNodes.size(); i++) {
                    ItemNode node = headNodes.get(i);
                    List<ItemNode.SubItemNode> subNodes = new ArrayList<>();
                    subNodes.clear();
                    // An unbundled shop becomes a group of one, holding a copy of itself as the
                    // only child.
                    if (TextUtils.isEmpty(node.getBundleTo())) {
                        ItemNode.SubItemNode subNode = new ItemNode.SubItemNode();
                        subNode.setBuilding(node.getBuilding());
                        subNode.setShopName(node.getShopName());
                        subNode.setBuildArea(node.getBuildArea());
                        subNode.setRentArea(node.getRentArea());
                        subNode.setRentPeriod(node.getRentPeriod());
                        subNode.setBussType1(node.getBussType1());
                        subNode.setBussType2(node.getBussType2());
                        subNode.setBussType1Str(node.getBussType1Str());
                        subNode.setId(node.getId());
                        subNode.setCollectionID(node.getCollectionID());
                        subNode.setInArea(node.getInArea());
                        subNode.setUnitPrice(node.getUnitPrice());
                        subNode.setBundleTo(node.getBundleTo());
                        subNode.setPropFee(node.getPropFee());
                        subNode.setOutArea(node.getOutArea());
                        subNode.setDeliveryCondition(node.getDeliveryCondition());
                        subNode.setRentPeriodMin(node.getRentPeriodMin());
                        subNode.setRentPeriodMax(node.getRentPeriodMax());
                        subNode.setBussType2Str(node.getBussType2Str());
                        subNode.setFlag(node.getFlag());
                        subNode.setRentState(node.getRentState());
                        subNode.setProjSetting(node.getProjSetting());
                        subNode.setOnRentting(node.getOnRentting());
                        subNode.setFloor(node.getFloor());
                        subNode.setPropFeeMonth(node.getPropFeeMonth());
                        subNode.setInternalName(node.getInternalName());
                        subNode.setComPercent(node.getComPercent());
                        subNode.setRentPriceTotal(node.getRentPriceTotal());
                        subNode.setPropFeeTotal(node.getPropFeeTotal());
                        subNode.setUnitPriceMonth(node.getUnitPriceMonth());
                        subNode.setCelebrateFee(node.getCelebrateFee());
                        subNode.setPosEnsureFee(node.getPosEnsureFee());
                        subNode.setPosUseFee(node.getPosUseFee());
                        subNodes.add(subNode);
                        node.setSubItemNodes(subNodes);
                    } else {
                        // Collects every record with the same bundleTo, including the head itself,
                        // in response order. For example, A(bundleTo A), B(bundleTo A) and C(no
                        // bundle) give groups A[A, B] and C[C]. A record whose bundleTo matches no
                        // returned id gets no group and is not shown.
                        for (int j = 0; j < allNodes.size(); j++) {
                            ItemNode member = allNodes.get(j);
                            if (!TextUtils.isEmpty(member.getBundleTo())
                                    && member.getBundleTo().equals(node.getBundleTo())) {
                                ItemNode.SubItemNode subNode = new ItemNode.SubItemNode();
                                subNode.setBuilding(member.getBuilding());
                                subNode.setShopName(member.getShopName());
                                subNode.setBuildArea(member.getBuildArea());
                                subNode.setRentArea(member.getRentArea());
                                subNode.setRentPeriod(member.getRentPeriod());
                                subNode.setBussType1(member.getBussType1());
                                subNode.setBussType2(member.getBussType2());
                                subNode.setBussType1Str(member.getBussType1Str());
                                subNode.setId(member.getId());
                                subNode.setCollectionID(member.getCollectionID());
                                subNode.setInArea(member.getInArea());
                                subNode.setUnitPrice(member.getUnitPrice());
                                subNode.setBundleTo(member.getBundleTo());
                                subNode.setPropFee(member.getPropFee());
                                subNode.setOutArea(member.getOutArea());
                                subNode.setDeliveryCondition(member.getDeliveryCondition());
                                subNode.setRentPeriodMin(member.getRentPeriodMin());
                                subNode.setRentPeriodMax(member.getRentPeriodMax());
                                subNode.setBussType2Str(member.getBussType2Str());
                                subNode.setFlag(member.getFlag());
                                subNode.setRentState(member.getRentState());
                                subNode.setProjSetting(member.getProjSetting());
                                subNode.setOnRentting(member.getOnRentting());
                                subNode.setFloor(member.getFloor());
                                subNode.setPropFeeMonth(member.getPropFeeMonth());
                                subNode.setInternalName(member.getInternalName());
                                subNode.setComPercent(member.getComPercent());
                                subNode.setRentPriceTotal(member.getRentPriceTotal());
                                subNode.setPropFeeTotal(member.getPropFeeTotal());
                                subNode.setUnitPriceMonth(member.getUnitPriceMonth());
                                subNode.setCelebrateFee(member.getCelebrateFee());
                                subNode.setPosEnsureFee(member.getPosEnsureFee());
                                subNode.setPosUseFee(member.getPosUseFee());
                                subNodes.add(subNode);
                            }
                        }
                        node.setSubItemNodes(subNodes);
                    }
                    groupNodes.add(node);
                }
                // The adapter is rebuilt on every result, so any expand state from the previous
                // search is lost.
                rentChildRvAdapter = new RentChildRvAdapter(R.layout.item_area_child2,
                        groupNodes, getActivity(), buildings);
                rsrExpandList.setAdapter(rentChildRvAdapter);
            }
        } else {
            rsrEmptyView.setVisibility(View.VISIBLE);
            rsrExpandList.setVisibility(View.GONE);
        }
    }


    public void clikAreaPosition(int position) {
        // Clears all Glide image caches before every page switch.
        GlideCacheUtil.getInstance().clearImageAllCache(MyApplication.getsInstance().getContext());
        vpAreaIntro.setCurrentItem(position);
        if (this.fragmentList != null && this.fragmentList.size() > 0) {
            // The index must match fragmentList order, since each position is cast to a specific
            // fragment class. Positions outside 0 to 3 only switch the page.
            if (position == 0) {
                ((RentAreaFragment) this.fragmentList.get(0)).upDataLoginState();
            } else if (position == 1) {
                ((RentArea2Fragment) this.fragmentList.get(1)).upDataLoginState();
            } else if (position == 2) {
                ((RentArea3Fragment) this.fragmentList.get(2)).upDataLoginState();
            } else if (position == 3) {
                ((RentArea4Fragment) this.fragmentList.get(3)).upDataLoginState();
            }
        }

        rentMainLayout.setVisibility(View.GONE);
        vpAreaIntro.setVisibility(View.VISIBLE);
        storeLayout.setVisibility(View.GONE);

        // The hint is shown only on position 0 and only while no dialog exists. Dismissing sets
        // dialog to null, so the hint reappears on the next visit.
        if (position == 0 && (this.dialog == null)) {
            this.initHintDialog();
        }

    }

    /**
     * Switches page like clikAreaPosition but skips the cache clear, the login refresh and the
     * hint dialog.
     */
    private void showAreaFlag(int position) {
        vpAreaIntro.setCurrentItem(position);
        rentMainLayout.setVisibility(View.GONE);
        vpAreaIntro.setVisibility(View.VISIBLE);
        storeLayout.setVisibility(View.GONE);
    }


    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Consumes only the first back event, so back does not close the hint. Repeats while
            // held are passed on.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };


    private void initHintDialog() {
        this.dialog = new Dialog(this.getActivity(), R.style.clear_toolbar_dialog);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        View view = inflater.inflate(R.layout.dialog_rent_hint1, (ViewGroup) null);
        this.dialog.setContentView(view);
        LinearLayout hintLayout = view.findViewById(R.id.rent_hint_ll);
        hintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RentFragment.this.dialog != null) {
                    RentFragment.this.dialog.dismiss();
                    // Clearing the field lets clikAreaPosition open a fresh dialog later.
                    RentFragment.this.dialog = null;
                }

                if (RentFragment.this.mOffTime != null) {
                    // This is the only place the timer is cancelled. Until the hint is tapped, it
                    // keeps sending messages.
                    RentFragment.this.mOffTime.cancel();
                }

            }
        });
        // Window attributes are applied after show(), once the dialog has a window.
        this.dialog.show();
        this.dialog.setOnKeyListener(this.keylistener);
        this.dialog.setCanceledOnTouchOutside(false);
        Window window = this.dialog.getWindow();
        android.view.WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Sized to 72% of screen width and 42% of screen height. For example, 1080 x 1920 gives
        // 777 x 806.
        attributes.width = (int) (MyApplication.getsInstance().getScreenWidth() * 0.72);
        attributes.height = (int) (MyApplication.getsInstance().getScreenHeight() * 0.42);
        window.setAttributes(attributes);
        // A daemon timer, so it never keeps the process alive on its own.
        this.mOffTime = new Timer(true);
        // counts down once a second and reports the remaining seconds to the handler
        TimerTask countDownTask = new TimerTask() {
            // Starts at 2, so ticks send 1 and then 0. After that, 0 repeats every second until
            // cancelled.
            int countTime = 2;

            @Override
            public void run() {
                if (this.countTime > 0) {
                    --this.countTime;
                }

                // run() executes on the Timer's thread, so the countdown reaches the UI only
                // through the handler.
                Message message = Message.obtain();
                message.what = this.countTime;
                RentFragment.this.handler.sendMessage(message);
            }
        };
        // The first tick fires after one second, then every second.
        this.mOffTime.schedule(countDownTask, 1000L, 1000L);
    }


    private void setData(String json) {
        // The JSON is ignored unless the fragment is visible to the user, so calls made while
        // hidden are dropped.
        if (this.getUserVisibleHint()) {
            JsonReader reader = new JsonReader(new StringReader(json));
            // Lenient parsing accepts JSON that strict Gson parsing would reject.
            reader.setLenient(true);
            // getText2, getSmallB01, getImageA01 and getImageA must all be non-null in the parsed
            // bean.
            this.leaseBean = (RentBean) this.gson.fromJson(reader, RentBean.class);
            if (this.leaseBean != null) {
                // Server text uses "<br>" for line breaks, which are turned into newlines for the
                // TextView.
                FunctionUtils.setText(this.rsTxt1, this.leaseBean.getText2().getText().replace("<br>", "\n"));
                FunctionUtils.setImg(this.rsImg1, Constant.LEASE_BASE_URL + this.leaseBean.getSmallB01().getUrl());
                FunctionUtils.setImg(this.rsrImg1, Constant.LEASE_BASE_URL + this.leaseBean.getSmallB01().getUrl());
                FunctionUtils.setText(this.text2, this.leaseBean.getText2().getText().replace("<br>", "\n"));
                this.imageAUrl = this.leaseBean.getImageA01().getUrl();
                this.imageDotLayout.setImage(this.cF, Constant.LEASE_BASE_URL + this.leaseBean.getImageA().getUrl(), 1);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
                // The image area is 16:9 of the window width. For example, a width of 1080 gives a
                // height of 607 after integer division.
                int height = MainActivity.WINDOW_WIDTH * 9 / 16;
                layoutParams.height = height;
                this.imageDotLayout.setLayoutParams(layoutParams);
                // Icons are added in the ready callback, after the layout has been given its size.
                this.imageDotLayout.setOnLayoutReadyListener(new ImageDragRectLayout.OnLayoutReadyListener() {
                    @Override
                    public void onLayoutReady() {
                        imageDotLayout.addMiddleIcon(220, 100, 0.53f, 0.67f);
                        imageDotLayout.addMiddleIcon(220, 120, 0.71f, 0.485f);
                        imageDotLayout.addMiddleIcon(200, 106, 0.31f, 0.47f);
                        imageDotLayout.addMiddleIcon(150, 100, 0.435f, 0.32f);
                    }
                });
            }
        }

    }


    /**
     * These filters are static, so they are shared by every instance and keep their values when
     * the fragment is recreated.
     */
    private static String yetai2 = "业态";
    private static String yetai = "业态";
    /**
     * With the defaults, area is sent as code 0 and no floor is sent.
     */
    private static String louceng = "不限";
    private static String mianji = "不限";

    private RentChildRvAdapter rentChildRvAdapter;

    public static NestedScrollView rentMainLayout;

}
