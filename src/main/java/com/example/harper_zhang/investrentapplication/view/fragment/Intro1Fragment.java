/*
 * Shows an introduction page whose texts, images, banner and two horizontal image lists all come
 * from one JSON document, with Constant.POSITION_URL given as the presenter's URL. Loading is lazy
 * and tied to connectivity. fetchData runs initData once, which registers a connectivity receiver
 * whose callback asks JsonPresenter for data when the network is up, and getDataSuccess passes the
 * JSON to setData. If the page is hidden or unbound when data arrives, setData only records that,
 * and setUserVisibleHint fetches again once the page is visible. Arrow buttons page rvIntro1 using
 * positions kept by a scroll listener, and onDestroyView unbinds the views and unregisters the
 * receiver.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro1Bean;
import com.example.harper_zhang.investrentapplication.model.bean.Intro2RvBean;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GlideImageLoader;
import com.example.harper_zhang.investrentapplication.model.utils.LandDialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.Intro1CarouseaAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.Intro1ImgAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.zk.banner.Banner;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class Intro1Fragment extends BaseLazyFragment implements IJsonView{
    @BindView(R.id.rv_intro_1)
    RecyclerView rvIntro1;
    /**
     * Static so scollToTop can be called without an instance. It keeps the last inflated root
     * until that view is destroyed.
     */
    private static NestedScrollView rootView;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.intro1_txta)
    TextView intro1Txta;
    @BindView(R.id.iv_mapa)
    ImageView ivMapa;
    @BindView(R.id.intro1_txtb)
    TextView intro1Txtb;
    @BindView(R.id.intro1_txtc)
    TextView intro1Txtc;
    @BindView(R.id.intro1_txtd)
    TextView intro1Txtd;
    @BindView(R.id.intro1_iv_smalla)
    Banner intro1IvSmalla;
    @BindView(R.id.intro1_txte)
    TextView intro1Txte;
    @BindView(R.id.intro1_txtf)
    TextView intro1Txtf;
    @BindView(R.id.intro1_txtg)
    TextView intro1Txtg;
    @BindView(R.id.intro1_txth)
    TextView intro1Txth;
    @BindView(R.id.iv_mapb)
    ImageView ivMapb;
    @BindView(R.id.intro1_rv_carousela)
    RecyclerView intro1RvCarousela;
    private JsonPresenter jsonPresenter;
    private Intro1ImgAdapter intro1ImgAdapter;
    /**
     * Backs the intro1RvCarousela list. intro1RvBeanList backs rvIntro1, and its size bounds the
     * right arrow in onViewClicked.
     */
    private List<Intro2RvBean> intro1RvBeanList1;
    private Intro1CarouseaAdapter intro1CarouseaAdapter;
    private List<Intro2RvBean> intro1RvBeanList;
    private View inflate;
    /**
     * Makes initData run at most once per fragment instance, however often fetchData is called.
     */
    private boolean isfirst = true;
    private List<String> stringList;
    /**
     * leftPosition and rightPosition hold the first and last completely visible positions in
     * rvIntro1. The scroll listener updates them, the arrow buttons step them, and both start at
     * 0.
     */
    private int leftPosition = 0;
    private int rightPosition = 0;
    Unbinder unbinder;
    private Gson gson;

    /**
     * 保存文件的类
     */
    private FileUtils fileUtils = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_intro_1, null);
        // Binding must come first, because rvIntro1 and intro1RvCarousela are null until
        // ButterKnife assigns them below.
        unbinder = ButterKnife.bind(this, inflate);
        rootView = inflate.findViewById(R.id.intro1_root_view);
        rvIntro1.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        intro1RvCarousela.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        fileUtils = new FileUtils();//创建保存文件类

        gson = new Gson();
        // jsonPresenter stays null until the view is created, so setUserVisibleHint checks it,
        // since that hint can arrive before onCreateView.
        jsonPresenter = new JsonPresenter(this);
        return inflate;
    }


    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }

    }

    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Pairs registration with unregisterReceiver in onDestroyView, because unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private boolean isRegister = false;

    private void initData() {
        if (!isRegister) {
            IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, intentFilter);
            isRegister = true;
        }

        // 监听广播的改变
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isNet) {
                if (isNet) {
                    // 有网络联网的情况下去获取数据
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * 是否设置了数据呢
     */
    private boolean setData = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // For example, data arrives while the page is off screen, so the flag becomes false. When
        // the user swipes to the page, the hint becomes true, getJsonData is called and the flag
        // returns to true, so each missed load is fetched again only once.
        if (isVisibleToUser && !setData) {
            if (jsonPresenter != null)
                jsonPresenter.getJsonData();
            setData = true;
        }
    }

    private void setData(String content) {
        // 判断当前界面是否可见
        if (!getUserVisibleHint() || intro1Txta == null) {
            setData = false;
            return;
        }
        JsonReader reader = new JsonReader(new StringReader(content));
        // Lenient parsing accepts JSON that a strict Gson read would reject, such as unquoted
        // names.
        reader.setLenient(true);
        Intro1Bean intro1Bean = gson.fromJson(reader, Intro1Bean.class);
        // A null bean, as Gson returns for empty input, leaves every view unchanged.
        if (intro1Bean != null) {
            FunctionUtils.setText(intro1Txta, intro1Bean.getTextA().getText());
            intro1Txtb.setText(Html.fromHtml(intro1Bean.getTextB().getText()));
            // measure(0, 0) passes UNSPECIFIED specs, so the text's natural height is known before
            // layout. For example, if the text measures 100 px and dp2px returns 48 for 24, the
            // map is 248 px high. Its width comes from weight 1 in the row.
            intro1Txtb.measure(0, 0);
            int measuredHeight = intro1Txtb.getMeasuredHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, measuredHeight * 2 + DensityUtil.dp2px(getActivity(), 24));
            params.weight = 1;
            params.setMargins(DensityUtil.dp2px(getActivity(), 3), DensityUtil.dp2px(getActivity(), 6), DensityUtil.dp2px(getActivity(), 3), DensityUtil.dp2px(getActivity(), 6));
            ivMapa.setLayoutParams(params);
            ivMapa.setAdjustViewBounds(true);
            FunctionUtils.setImg(ivMapa, Constant.POSITION_BASE_URL + intro1Bean.getMapA().getUrl());
            // This replaces the ButterKnife click listener bound to iv_mapa, so once data has
            // loaded, a click opens this dialog and no longer reaches onViewClicked.
            ivMapa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is rebuilt on each click from the bean captured by this listener.
                    DialogUtil.getSingleton().getDialog(getActivity(),
                            Constant.POSITION_BASE_URL + intro1Bean.getMapA().getUrl());
                }
            });
            FunctionUtils.setText(intro1Txtc, intro1Bean.getTextC().getText());
            FunctionUtils.setText(intro1Txtd, intro1Bean.getTextD().getText());
            stringList = new ArrayList<>();
            stringList.clear();
            // Every entry is the base URL plus a relative url, in JSON order, and the list is
            // rebuilt on each load.
            for (int i = 0; i < intro1Bean.getSmallA().getSub().size(); i++) {
                stringList.add(Constant.POSITION_BASE_URL + intro1Bean.getSmallA().getSub().get(i).getUrl());
            }
            // The banner autoplays and shows each image for 3000 ms.
            intro1IvSmalla.setImages(stringList)
                    .setImageLoader(new GlideImageLoader())
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .start();

            intro1Txte.setText(Html.fromHtml(intro1Bean.getTextE().getText()));
            FunctionUtils.setText(intro1Txtf, intro1Bean.getTextF().getText());
            FunctionUtils.setText(intro1Txtg, intro1Bean.getTextG().getText());
            FunctionUtils.setText(intro1Txth, intro1Bean.getTextH().getText());
            FunctionUtils.setImg(ivMapb, Constant.POSITION_BASE_URL + intro1Bean.getMapB().getUrl());
            // ivMapb has no ButterKnife click binding, so this is its only listener. It opens the
            // image through LandDialogUtil instead of DialogUtil.
            ivMapb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LandDialogUtil.getInstance().getDialog(getActivity(),
                            Constant.POSITION_BASE_URL + intro1Bean.getMapB().getUrl());
                }
            });
            intro1RvBeanList1 = new ArrayList<>();
            intro1RvBeanList1.clear();
            for (int i = 0; i < intro1Bean.getCarouselA().getSub().size(); i++) {
                Intro1Bean.CarouselABean.SubBeanX subBeanX = intro1Bean.getCarouselA().getSub().get(i);
                // Each item gets an empty first argument and the full image URL.
                intro1RvBeanList1.add(new Intro2RvBean("",Constant.POSITION_BASE_URL+subBeanX.getUrl()));
            }
            // Each successful load creates new lists and adapters for both RecyclerViews,
            // replacing any set earlier.
            intro1CarouseaAdapter = new Intro1CarouseaAdapter(getActivity(), R.layout.item_intro_carousea, intro1RvBeanList1);
            intro1RvCarousela.setAdapter(intro1CarouseaAdapter);
            intro1RvBeanList = new ArrayList<>();
            intro1RvBeanList.clear();
            for (int i = 0; i < intro1Bean.getCarouselB().getSub().size(); i++) {
                Intro1Bean.CarouselBBean.SubBeanXX subBeanXX = intro1Bean.getCarouselB().getSub().get(i);
                intro1RvBeanList.add(new Intro2RvBean("", Constant.POSITION_BASE_URL + subBeanXX.getUrl()));
            }
            intro1ImgAdapter = new Intro1ImgAdapter(getActivity(), R.layout.item_intro_1, intro1RvBeanList);
            rvIntro1.setAdapter(intro1ImgAdapter);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps leftPosition and rightPosition current after every scroll step, including the
        // smooth scrolls started by the arrows.
        rvIntro1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = rvIntro1.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // These calls return -1 when no item is completely visible, and the left
                    // arrow's check for more than 0 ignores that value.
                    leftPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    rightPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                }
            }
        });
    }

    public void setText(TextView textView, String s) {
        textView.setText(s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, intro1Txta is null, which tells setData the view is gone. Clearing the
        // static rootView makes scollToTop do nothing until a new view is created.
        unbinder.unbind();
        rootView = null;
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    @Override
    public void getDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getDataSuccess(String jsonData) {
        setData(jsonData);
    }

    @Override
    public String getJsonUrl() {
        return Constant.POSITION_URL;
    }

    /**
     * Static, so it works without an instance, but it has an effect only while an intro view
     * exists.
     */
    public static void scollToTop() {
        // 滚动到顶部
        if (rootView != null) {
            rootView.fullScroll(NestedScrollView.FOCUS_UP);
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_right, R.id.iv_mapa, R.id.intro1_join, R.id.intro1_web_link})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // For example, if items 2 to 4 are fully visible, leftPosition is 2, and the tap
                // scrolls to item 1. onScrolled then overwrites the position with the new visible
                // range.
                if (leftPosition > 0) {
                    leftPosition--;
                    rvIntro1.smoothScrollToPosition(leftPosition);
                }
                break;
            case R.id.iv_right:
                // Before data loads the list is null and the tap does nothing. With 6 items and
                // rightPosition 3, it scrolls to item 4, and item 5 is the last one reachable.
                if (intro1RvBeanList != null && rightPosition < (intro1RvBeanList.size() - 1)) {
                    rightPosition++;
                    rvIntro1.smoothScrollToPosition(rightPosition);
                }
                break;
            case R.id.intro1_join:
                MainActivity.jumpto(2);
                RentFragment.showMainFlag();
                break;
            case R.id.intro1_web_link:
                // A generic VIEW intent for a fixed web address, opened by whichever app handles
                // such links.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://beian.miit.gov.cn/");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }
    }
}
