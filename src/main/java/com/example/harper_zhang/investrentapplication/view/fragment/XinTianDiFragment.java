/*
 * Fills the home page, made of a banner carousel, three text blocks and a horizontal feature strip
 * with previous/next buttons, from one JSON document. Loading starts lazily in fetchData, which
 * registers a connectivity receiver. Each connected report asks JsonPresenter for the JSON, which
 * comes back through getDataSuccess into setData. While the page is hidden, setData keeps the JSON
 * in pendingJson, and setUserVisibleHint applies it once the page shows. The banner lives in a
 * static field shared by every instance: on hide its video is stopped and its resources released,
 * on show it is committed again, and it is freed with the view.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.FeatureBean;
import com.example.harper_zhang.investrentapplication.model.bean.XinTianDiBean;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FirstPagePopu;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ImageBannerView;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.FeatureListRecycleAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class XinTianDiFragment extends BaseLazyFragment implements View.OnClickListener,IJsonView {
    Unbinder  unbinder;
    @BindView(R.id.nest_sv)
    NestedScrollView nest_sv;
    private View view;
    /**
     * Static, so all instances of this fragment share one banner; onDestroyView sets it to null,
     * and the null checks elsewhere then skip any banner work.
     */
    public static ImageBannerView vpBanner;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    /**
     * Auto-play delay given to the banner each time it is committed, both in setData and when the
     * page becomes visible again.
     */
    public int delay = 6000;
    private Gson gson;//json解析使用
    private FeatureListRecycleAdapter featureListRecycleAdapter;
    private JsonPresenter jsonPresenter;
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Guards fetchData so it calls initData only once per fragment instance; nothing sets it back
     * to true.
     */
    private boolean isfirst = true;
    /**
     * JSON that arrived while the page was hidden; setUserVisibleHint sets it back to null before
     * applying it, so it is applied only once.
     */
    private String pendingJson;
    /**
     * Last and first visible feature positions, refreshed on every scroll and moved by one by the
     * pre and next clicks.
     */
    private int lastItemPosition = 0;
    private int firstItemPosition = 0;
    private FirstPagePopu firstPagePopu=null;
    private TextView pre, next;
    private RecyclerView featureRv;
    @BindView(R.id.feature_rv_ll)
    RelativeLayout featureRvLl;
    private List<FeatureBean> dataBeanList;
    private FileUtils fileUtils=null;
    /**
     * True while receiver is registered with the activity; it keeps initData from registering
     * twice and onDestroyView from unregistering a receiver that is not registered.
     */
    private boolean isRegister=false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_xintiandi, null);
        unbinder = ButterKnife.bind(this, view);
        vpBanner = view.findViewById(R.id.vp_banner);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The banner height is width × 8.5 / 16 with integer division; for example, a width of
        // 1080 gives (int) 9180 / 16 = 573.
        layoutParams.height = (int) (MainActivity.WINDOW_WIDTH * 8.5) / 16;
        vpBanner.setLayoutParams(layoutParams);
        fileUtils=new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        pre = (TextView) view.findViewById(R.id.pre);
        next = (TextView) view.findViewById(R.id.next);
        featureRv = (RecyclerView) view.findViewById(R.id.feature_rv);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        featureRv.setLayoutManager(manager);
        pre.setOnClickListener(this);
        next.setOnClickListener(this);
        featureRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager linearLayoutManager = recyclerView.getLayoutManager();
                if (linearLayoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager1= (LinearLayoutManager)linearLayoutManager;
                    lastItemPosition=linearLayoutManager1.findLastVisibleItemPosition();
                    firstItemPosition=linearLayoutManager1.findFirstVisibleItemPosition();
                    // Pre is hidden while the first item shows and next while the last one does;
                    // for example, with 8 items a last visible position of 7 hides next.
                    if(firstItemPosition==0){
                        pre.setVisibility(View.GONE);
                    }else {
                        pre.setVisibility(View.VISIBLE);
                    }
                    if(lastItemPosition==dataBeanList.size()-1){
                        next.setVisibility(View.GONE);
                    }else {
                        next.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        firstPagePopu=new FirstPagePopu();
        firstPagePopu.FirstPagePopu(inflater,view);
        // isfirst is false only after fetchData has run, so this reloads when the view is built
        // again later; onDestroyView unregistered the receiver, so initData must register it
        // again.
        if (!isfirst) {
            initData();
        }

        return view;
    }

    @Override
    public void fetchData() {
        if(isfirst){
            isfirst=false;
            initData();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (!isRegister){
            IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            getActivity().registerReceiver(receiver, intentFilter);
            isRegister=true;
        }

        // The listener is replaced on each call, and data loads only through it: every connected
        // report sends a new request, and a disconnected one shows a toast.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnected) {
                if (isConnected) {
                    jsonPresenter.getJsonData();
                }else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData(String json) {
        // Data that arrives while the page is hidden is kept and applied when it becomes visible.
        if (!getUserVisibleHint()){
            pendingJson = json;
            return;
        }
        // Lenient mode lets Gson read JSON that strict parsing would reject.
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);
        XinTianDiBean reBean = gson.fromJson(reader, XinTianDiBean.class);
        if (reBean != null) {
            //文字
            FunctionUtils.setText(text1, reBean.getText1().getText());
            FunctionUtils.setText(text2, reBean.getText2().getText().replace("<br>", "\n"));
            FunctionUtils.setText(text3, reBean.getText3().getText());
            dataBeanList = new ArrayList<>();
            dataBeanList.clear();
            // Feature i takes its title from titleList[i]; its URL joins the base URL, the item's
            // path and Constant.getCurrentDate(), in that order.
            for (int i = 0; i < reBean.getCarouselB().getSub().size(); i++) {
                XinTianDiBean.CarouselBBean.SubBeanX item = reBean.getCarouselB().getSub().get(i);
                dataBeanList.add(new FeatureBean(i, getString(titleList[i]), Constant.HOME_BASE_URL + item.getUrl() + Constant.getCurrentDate()));
            }
            featureListRecycleAdapter = new FeatureListRecycleAdapter(R.layout.item_feature, dataBeanList, getActivity());
            featureRv.setAdapter(featureListRecycleAdapter);
            // A new adapter starts at item 0, so there is nothing before it to scroll back to.
            pre.setVisibility(View.GONE);
            featureListRecycleAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Every feature item goes to the same place, index 1 in both MainActivity and
                    // IntroduceFragment, whatever its position.
                    MainActivity.jumpto(1);
                    IntroduceFragment.jumpto(1);
                }
            });
            // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the strip's
            // natural height, and the container is then sized to it.
            featureRv.measure(0, 0);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, featureRv.getMeasuredHeight());
            featureRvLl.setLayoutParams(lp);
            //图片
            vpBanner.initData();
            initBannerData(reBean);
            vpBanner.setDotSpace(28);
            vpBanner.setDotSize(18);
            vpBanner.setDelay(delay);
            vpBanner.commit();//轮播图
        }
    }

    /**
     * Adds one banner page per carouselA entry: entries whose type is "video" get kind 1, and all
     * others, including those with a null type, get kind 0.
     */
    public void initBannerData(XinTianDiBean reBean) {
        for (int i = 0; i < reBean.getCarouselA().getSub().size(); i++) {
            XinTianDiBean.CarouselABean.SubBean item = reBean.getCarouselA().getSub().get(i);
            if (item.getType()!=null&&item.getType().equals("video")) {
                vpBanner.addImageTitle(Constant.HOME_BASE_URL + item.getUrl(), 1);
            } else {
                vpBanner.addImageTitle(Constant.HOME_BASE_URL + item.getUrl(), 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pre:
                // Scrolls to the item just before the first visible one; for example, a first
                // visible position of 3 scrolls to 2. onScrolled then resets both positions from
                // the layout.
                firstItemPosition=firstItemPosition-1;
                featureRv.scrollToPosition(firstItemPosition);
                break;
            case R.id.next:
                // Scrolls to the item just after the last visible one; for example, a last visible
                // position of 4 scrolls to 5.
                lastItemPosition=lastItemPosition+1;
                featureRv.scrollToPosition(lastItemPosition);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released both here and in onDestroyView, which clears the reference, so
        // these calls are skipped when the view died first.
        super.onDestroy();
        if (firstPagePopu !=null)
        {
            firstPagePopu.dismissPopu();
        }
        if (vpBanner!=null){
            vpBanner.releaseOrientationData();
            vpBanner.stopAutoPlay();
            vpBanner.releaseResource();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null; a null text1 then makes setUserVisibleHint hold
        // pending JSON back until a new view is bound.
        unbinder.unbind();
        if (isRegister) {
            // Pairs with the registration in initData, which onCreateView repeats when the view is
            // created again.
            getActivity().unregisterReceiver(receiver);
            isRegister=false;
        }
        dismissPopu();
        if (vpBanner!=null){
            vpBanner.releaseOrientationData();
            vpBanner.stopAutoPlay();
            vpBanner.releaseResource();
            vpBanner = null;
        }

    }

    public void dismissPopu(){
        if (firstPagePopu != null) {
            firstPagePopu.dismissPopu();
        }
    }
    /**
     * Failure messages are shown to the user as a long toast.
     */
    @Override
    public void getDataFail(String message) {
        ToastUtil.showLongToast(message);
    }

    @Override
    public void getDataSuccess(String json) {
        setData(json);
    }


    @Override
    public String getJsonUrl() {
        return Constant.HOME_URL;
    }

    /**
     * String resources for the feature titles, read by item index in setData.
     */
    private int [] titleList={R.string.feature_1,R.string.feature_2,R.string.feature_3,R.string.feature_4,R.string.feature_5,R.string.feature_6,
            R.string.feature_7,R.string.feature_8
    };

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser){
            // bannerPagerType is -1 while this page is hidden and 0 while it shows; on hide the
            // banner's video is stopped and its resources released.
            MainActivity.bannerPagerType=-1;
            if (vpBanner!=null){
                vpBanner.releaseOrientationData();
                vpBanner.stopVideoPlay();
                vpBanner.releaseResource();
            }
        }else {
            MainActivity.bannerPagerType=0;
            // text1 is null until ButterKnife has bound the view, so pending JSON waits for that;
            // setData commits the banner itself, which is why the code returns before the commit
            // below.
            if (pendingJson != null && text1 != null) {
                String json = pendingJson;
                pendingJson = null;
                setData(json);
                return;
            }
            if (vpBanner!=null){
                vpBanner.setDotSpace(28);
                vpBanner.setDotSize(18);
                vpBanner.setDelay(delay);
                vpBanner.commit();//轮播图
            }
        }
    }
}
