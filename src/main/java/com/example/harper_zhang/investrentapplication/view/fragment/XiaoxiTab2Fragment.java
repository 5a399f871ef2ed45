/*
 * Shows the user's collection list of shops, grouped into single shops and bundles, with a pull-up
 * panel of recommended shops and a popup that compares selected shops side by side. A building
 * JSON download, started by connectivity broadcasts, onResume or refresh callbacks from other
 * screens, feeds setData. setData fills rentChildBeanMap and then asks CollectPresenter for the
 * list. myCollectListSuccess joins each record with that map, groups bundles, and builds or
 * extends ColChildRvAdapter. compareMap and compareCount carry the comparison selection between
 * the adapter callbacks, the compare button and the popup.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.example.harper_zhang.investrentapplication.model.bean.ColBean;
import com.example.harper_zhang.investrentapplication.model.bean.DoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListRequest;
import com.example.harper_zhang.investrentapplication.model.bean.MyCollectionListResponse;
import com.example.harper_zhang.investrentapplication.model.bean.OrderBean;
import com.example.harper_zhang.investrentapplication.model.bean.RecommandResponse;
import com.example.harper_zhang.investrentapplication.model.bean.Rent2Bean;
import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;
import com.example.harper_zhang.investrentapplication.model.bean.UndoCollectRequest;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.CustomProgressDialog;
import com.example.harper_zhang.investrentapplication.model.utils.DensityUtil;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.GsonUtil;
import com.example.harper_zhang.investrentapplication.model.utils.PhotoView;
import com.example.harper_zhang.investrentapplication.model.utils.SpUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.CollectPresenter;
import com.example.harper_zhang.investrentapplication.presenter.RecommandPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.ColChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.ItemNode;
import com.example.harper_zhang.investrentapplication.view.adapter.RecommandAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.RentChildRvAdapter;
import com.example.harper_zhang.investrentapplication.view.adapter.SecondNodeProvider;
import com.example.harper_zhang.investrentapplication.view.iview.ICollectView;
import com.example.harper_zhang.investrentapplication.view.iview.IRecommandView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the callback interfaces of several other screens and adapters. onCreateView passes
 * this instance to their static setters, and that is how refresh and rent-state events from those
 * classes reach the methods below. The fragment is also its own gesture and touch listener for the
 * bottom bar and its own EasyPermissions callback target.
 */
public class XiaoxiTab2Fragment extends BaseLazyFragment implements ICollectView, IRecommandView, MineFragment.IRefreshColList, XiaoXiFragment.IRefreshColList, GestureDetector.OnGestureListener, View.OnTouchListener, EasyPermissions.PermissionCallbacks, MainActivity.IComparePopHiding, MineFragment.IRefreshColListRentStateListener, MineFragment.IRefreshRecListRentStateListener, RentFragment.IRefreshRentShopRentStateListener, SecondNodeProvider.ISecondNodeColList, RentChildRvAdapter.ISearchColList {

    Unbinder unbinder;

    /**
     * Registered against CONNECTIVITY_ACTION in initData and unregistered in onDestroyView. Its
     * connected-listener is what starts the building JSON download on the first load.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Built with this fragment as its OnGestureListener. onTouch feeds it the bottom bar's events
     * so that onFling can open or close the recommendation panel.
     */
    GestureDetector mygesture = new GestureDetector(this);

    /**
     * Badge with the number of selected shops. Its visibility tells onViewClicked whether
     * selection mode is already on.
     */
    @BindView(R.id.shop_compare_count)
    TextView shopCompareCount;
    @BindView(R.id.shop_compare_rl)
    RelativeLayout shopCompareRl;
    @BindView(R.id.shop_top)
    LinearLayout shopTop;
    @BindView(R.id.shop_v1)
    View shopV1;
    /**
     * Refresh layout around the collection list. Pull-to-refresh reloads page 1 and load-more
     * requests the next page.
     */
    @BindView(R.id.shop_expand_sr)
    SmartRefreshLayout shopExpandSr;

    /**
     * Shows the grouped collection list. Its measured height also sizes the recommendation panel
     * at the end of myCollectListSuccess.
     */
    @BindView(R.id.shop_expand_list)
    RecyclerView shopExpandList;

    /**
     * Bottom bar that opens and closes the recommendation panel, either by a tap or by a vertical
     * fling.
     */
    @BindView(R.id.shop_bottom)
    LinearLayout shopBottom;

    /**
     * Minimum vertical travel, in MotionEvent pixel coordinates, that onFling needs. A fling from
     * y 500 to y 480 travels 20, which is more than 10, so it counts as upward.
     */
    private static final int FLING_MIN_DISTANCE = 10;

    /**
     * Container of the recommendation list. Its visibility is the open or closed state that the
     * bottom-bar click toggles and onFling sets.
     */
    @BindView(R.id.shop_advice_sr)
    SmartRefreshLayout shopAdviceSr;

    @BindView(R.id.shop_advice_rv)
    RecyclerView shopAdviceRv;

    /**
     * Anchor for the comparison popup. Its current height becomes the popup's height.
     */
    @BindView(R.id.shop_root)
    RelativeLayout shopRoot;

    /**
     * Its text doubles as the compare mode. onViewClicked compares it with 加入比较 and 进行比较 to decide
     * whether a tap enters selection mode or opens the popup, so both strings must match exactly
     * wherever they are set.
     */
    @BindView(R.id.shop_join_compare)
    TextView shopJoinCompare;

    @BindView(R.id.shop_sort)
    TextView shopSort;

    /**
     * Shows focusCount followed by 间铺子.
     */
    @BindView(R.id.shop_count)
    TextView shopCount;

    /**
     * One image for the panel arrow. The click handler, onFling and the timer handler swap it
     * between the plain and the active drawable of each direction.
     */
    @BindView(R.id.shop_arrow_up)
    ImageView shopArrowUp;

    /**
     * Rebuilt from scratch on each non-empty recommendation response and handed to a new
     * RecommandAdapter.
     */
    private List<ColBean> recommandGroupArrayList;
    private RecommandPresenter recommandPresenter;
    private CollectPresenter collectPresenter;
    private RecommandAdapter recommandAdapter;

    /**
     * Groups from the latest collection response: one entry per single shop or bundle head, with
     * its shops in getShopsBeans. The back button, the popup dismiss and the checkbox callbacks
     * walk this list to reset checkbox state, so it must be non-null before any of them run.
     */
    private List<ColBean> combinationShopList;
    private Gson gson;
    /**
     * Number of checked comparison entries shown in the badge. The adapter's checkbox callback
     * raises and lowers it, it is reset to 0 when comparison ends, and it is resynchronised with
     * compareMap.size() after a follow change.
     */
    private int compareCount = 0;
    /**
     * Group count shown in shopCount. A bundle counts once, however many shops it holds.
     */
    private int focusCount = 0;

    private List<String> shopBgList;
    private ColChildRvAdapter colChildRvAdapter;
    /**
     * Collection page index sent by getMyCollectListRequest. Every caller sets it just before
     * getMyCollectList. A value of 1 makes the response replace the adapter; higher values append.
     */
    private int current = 1;
    /**
     * Page size of the collection request.
     */
    private int size = 100;
    /**
     * Page count last reported by the server. Load-more stops once current equals it: pages 3
     * allows current 1, 2 and 3, and the next pull shows the all-loaded toast.
     */
    private int pages = 1;

    /**
     * Keeps the receiver from being registered twice, and from being unregistered when it never
     * was.
     */
    private boolean isRegister = false;
    private FileUtils fileUtils = null;
    /**
     * Maps a building name to its child-building data, filled by setData from the building JSON.
     * myCollectListSuccess looks up each collected shop's building here to find its image list, so
     * the map must be filled before a collection response arrives. Entries are overwritten but
     * never removed.
     */
    private Map<String, RentChildBean> rentChildBeanMap = new HashMap<>();
    /**
     * Comparison selection keyed by collection id, shared with ColChildRvAdapter. This fragment
     * reads it to restore checkbox state, iterates it to build the popup, removes cancelled ids,
     * and clears it whenever comparison mode ends.
     */
    private Map<String, ColBean> compareMap = new HashMap<String, ColBean>();

    /**
     * Recommendation page index sent by getRecommandListRequest. It is reset to 1 when the panel
     * opens and raised by one on each pull-to-refresh, so the second refresh after opening asks
     * for page 3.
     */
    private int adviceTrag = 1;//从第一页开始
    /**
     * Recommendation page size.
     */
    private int adviceSize = 10;

    /**
     * Permission set that checkPerm checks and requests.
     */
    String[] params = {Manifest.permission.CALL_PHONE};
    public static final int PERMISSION_CODE = 2;
    /**
     * Read from preferences with an empty default. Most request paths reread it first, so a token
     * stored after view creation is picked up.
     */
    private String access_token;

    /**
     * Daemon timer for the collapsed-arrow countdown. It is null when no countdown is running,
     * which initUpAnim checks before creating one.
     */
    private Timer mUpTimer;

    /**
     * Binds views, creates both presenters with this fragment as their view, and registers this
     * instance with the static setters of the other screens. It also starts the arrow countdown
     * for the collapsed panel. No data is loaded here; loading starts in fetchData or
     * onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes from XML are not resolved
        // against the container. The fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_xiaoxi_2, null, false);
        //绑定这个view
        unbinder = ButterKnife.bind(this, view);
        // Both lists scroll vertically. Their adapters are attached later, when the responses
        // arrive.
        shopAdviceRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopExpandList.setLayoutManager(new LinearLayoutManager(getActivity()));

        access_token = SpUtils.getString(getContext(), "token", "");
        recommandPresenter = new RecommandPresenter(this);
        collectPresenter = new CollectPresenter(this);

        // Each setter receives this same instance. Callbacks come back through interface methods
        // further down, such as mineRefreshColList, refreshColListRentState and
        // iSecondNodeRefreshColList.
        MineFragment.setiRefreshColList(this);
        XiaoXiFragment.setiRefreshColList(this);

        MineFragment.setiRefreshColListRentStateListener(this);
        MineFragment.setiRefreshRecListRentStateListener(this);
        RentFragment.setiRefreshRentShopRentStateListener(this);
        MainActivity.setiComparePopHiding(this);
        SecondNodeProvider.setiSecondNodeColList(this);
        RentChildRvAdapter.setiSearchColList(this);

        // The collapsed panel starts with the plain up arrow. initUpAnim swaps in the active
        // version after about four seconds.
        Glide.with(getActivity()).load(R.drawable.all).into(shopArrowUp);
        initUpAnim();

        return view;
    }

    /**
     * Starts a countdown on a daemon timer: the first tick comes after 1 s, then one every 1 s.
     * countTime goes 3, 2, 1, 0 and then stays at 0. Each tick posts a message with what set to
     * the count and arg1 set to 1, so handler can tell it from the down countdown. On the tick
     * that carries 0, about 4 s in, handler shows the active up arrow and cancels this timer.
     */
    private void initUpAnim() {
        // Guard so that repeated calls do not stack timers. Every cancel site also sets the field
        // to null, so a later call can start a new countdown.
        if (mUpTimer == null) {
            mUpTimer = new Timer(true);
            TimerTask task = new TimerTask() {
                int countTime = 4;

                @Override
                public void run() {
                    if (countTime > 0) {
                        --countTime;
                    }
                    // Timer threads must not touch views, so each tick travels as a Message to
                    // handler, which runs on the looper of the thread that built the fragment.
                    Message message = Message.obtain();
                    message.what = countTime;
                    message.arg1 = 1;
                    handler.sendMessage(message);
                }

            };
            mUpTimer.schedule(task, 1000, 1000);
        }
    }

    /**
     * On later view creations, after the first lazy load has cleared isfirst, initData runs again
     * here because onDestroyView unregistered the receiver; the first time, fetchData does it
     * instead. Then wires the bottom bar, the recommendation pull-to-refresh, and the collection
     * refresh and load-more.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isfirst) {
            initData();
        }
        fileUtils = new FileUtils();
        gson = new Gson();
        // onTouch returns the gesture detector's result and onDown returns false, so the bar's own
        // click handling still receives taps. An event that onFling handles returns true and is
        // consumed.
        shopBottom.setOnTouchListener(this);
        //点击上拉下拉箭头收放包组列表
        shopBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only VISIBLE and GONE are acted on. Closing stops the down countdown and
                // restarts the up one. Opening resets the recommendation page to 1, requests it,
                // and swaps the countdowns the other way, mirroring onFling.
                int visibility = shopAdviceSr.getVisibility();
                if (visibility == View.VISIBLE) {
                    shopAdviceSr.setVisibility(View.GONE);
                    shopAdviceRv.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(R.drawable.all).into(shopArrowUp);
                    if (mDownTimer != null) {
                        mDownTimer.cancel();
                        mDownTimer = null;
                    }
                    if (mUpTimer == null) {
                        initUpAnim();
                    }
                } else if (visibility == View.GONE) {
                    adviceTrag = 1;
                    recommandPresenter.getRecommandList(access_token);
                    shopAdviceSr.setVisibility(View.VISIBLE);
                    shopAdviceRv.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(R.drawable.all_down).into(shopArrowUp);
                    if (mUpTimer != null) {
                        mUpTimer.cancel();
                        mUpTimer = null;
                    }
                    if (mDownTimer == null) {
                        initDownAnim();
                    }
                }
            }
        });
        // The recommendation panel has no load-more. Each pull-to-refresh advances adviceTrag, and
        // the response replaces the list with that page.
        shopAdviceSr.setEnableLoadMore(false);
        shopAdviceSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (FunctionUtils.isNetworkGood()) {
                    // Keeps the list from sliding down with the refresh header.
                    shopAdviceSr.setEnableHeaderTranslationContent(false);
                    adviceTrag++;
                    access_token = SpUtils.getString(getContext(), "token", "");
                    recommandPresenter.getRecommandList(access_token);
                    // finishRefresh is called right after the request is issued, not when the
                    // response arrives. The data appears later through myRecommandListSuccess.
                    shopAdviceSr.finishRefresh();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });

        shopExpandSr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is switched off while this callback runs and back on at its end, on
                // the offline path too.
                shopExpandSr.setEnableLoadMore(false);
                if (FunctionUtils.isNetworkGood()) {
                    access_token = SpUtils.getString(getContext(), "token", "");
                    // Page 1 makes myCollectListSuccess build a new adapter instead of appending.
                    current = 1;
                    collectPresenter.getMyCollectList(access_token);
                    // As in the recommendation panel, the refresh animation ends as soon as the
                    // request is sent.
                    shopExpandSr.finishRefresh();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
                shopExpandSr.setEnableLoadMore(true);
            }
        });
        shopExpandSr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Refresh is disabled for the duration of this callback and restored at its end.
                shopExpandSr.setEnableRefresh(false);
                if (FunctionUtils.isNetworkGood()) {
                    // With pages 3, two loads take current from 1 to 2 and then to 3. The next
                    // pull finds current == pages and only shows the toast.
                    if (current == pages) {
                        ToastUtil.showLongToast("已经全部加载完毕。");
                        shopExpandSr.finishLoadMore();
                    } else {
                        current++;
                        access_token = SpUtils.getString(getContext(), "token", "");
                        collectPresenter.getMyCollectList(access_token);
                        shopExpandSr.finishLoadMore();
                    }
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
                shopExpandSr.setEnableRefresh(true);
            }
        });

    }

    /**
     * Same countdown as initUpAnim, but for the open panel. arg1 2 makes handler show the active
     * down arrow on the tick that carries 0 and cancel mDownTimer.
     */
    private void initDownAnim() {
        if (mDownTimer == null) {
            mDownTimer = new Timer(true);
            TimerTask task = new TimerTask() {
                int countTime = 4;

                @Override
                public void run() {
                    if (countTime > 0) {
                        --countTime;
                    }
                    Message message = Message.obtain();
                    message.what = countTime;
                    message.arg1 = 2;
                    handler.sendMessage(message);
                }

            };
            mDownTimer.schedule(task, 1000, 1000);
        }
    }

    /**
     * Lazy first load. It runs once while isfirst is true: it shows the loading dialog, registers
     * the connectivity receiver through initData, and clears the flag. The download callbacks that
     * initData installs call stopLoading.
     */
    @Override
    public void fetchData() {
        if (isfirst) {
            CustomProgressDialog.showLoading(getActivity(), "", true);
            initData();
            isfirst = false;
        }
    }

    /**
     * Parses the building JSON, then starts the collection request. Lenient reading lets Gson
     * accept JSON that strict parsing rejects, such as unquoted names. Each non-null
     * child-building slot goes into rentChildBeanMap under its getBuild() name, and bShowOutArea
     * is kept for adapters built afterwards.
     */
    private void setData(String json) {
        JsonReader reader = new JsonReader(new StringReader(json));
        reader.setLenient(true);
        Rent2Bean rent2Bean = gson.fromJson(reader, Rent2Bean.class);
        if (rent2Bean != null) {
            // Twenty-six fixed slots are read: 1 to 3, 4_1 and 4_2, then 5 to 25. A missing slot
            // is skipped. If two slots share a build name, the later one stays in the map.
            Rent2Bean.BuildsBean builds = rent2Bean.getBuildings();
            RentChildBean rentChildBean1 = builds.getChildBuild1();
            if (rentChildBean1 != null) {
                rentChildBeanMap.put(rentChildBean1.getBuild(), rentChildBean1);
            }

            RentChildBean rentChildBean2 = builds.getChildBuild2();
            if (rentChildBean2 != null) {
                rentChildBeanMap.put(rentChildBean2.getBuild(), rentChildBean2);
            }

            RentChildBean rentChildBean3 = builds.getChildBuild3();
            if (rentChildBean3 != null) {
                rentChildBeanMap.put(rentChildBean3.getBuild(), rentChildBean3);
            }

            RentChildBean rentChildBean4_1 = builds.getChildBuild4_1();
            if (rentChildBean4_1 != null) {
                rentChildBeanMap.put(rentChildBean4_1.getBuild(), rentChildBean4_1);
            }

            RentChildBean rentChildBean4_2 = builds.getChildBuild4_2();
            if (rentChildBean4_2 != null) {
                rentChildBeanMap.put(rentChildBean4_2.getBuild(), rentChildBean4_2);
            }

            RentChildBean rentChildBean5 = builds.getChildBuild5();
            if (rentChildBean5 != null) {
                rentChildBeanMap.put(rentChildBean5.getBuild(), rentChildBean5);
            }

            RentChildBean rentChildBean6 = builds.getChildBuild6();
            if (rentChildBean6 != null) {
                rentChildBeanMap.put(rentChildBean6.getBuild(), rentChildBean6);
            }

            RentChildBean rentChildBean7 = builds.getChildBuild7();
            if (rentChildBean7 != null) {
                rentChildBeanMap.put(rentChildBean7.getBuild(), rentChildBean7);
            }
            RentChildBean rentChildBean8 = builds.getChildBuild8();
            if (rentChildBean8 != null) {
                rentChildBeanMap.put(rentChildBean8.getBuild(), rentChildBean8);
            }

            RentChildBean rentChildBean9 = builds.getChildBuild9();
            if (rentChildBean9 != null) {
                rentChildBeanMap.put(rentChildBean9.getBuild(), rentChildBean9);
            }

            RentChildBean rentChildBean10 = builds.getChildBuild10();
            if (rentChildBean10 != null) {
                rentChildBeanMap.put(rentChildBean10.getBuild(), rentChildBean10);
            }

            RentChildBean rentChildBean11 = builds.getChildBuild11();
            if (rentChildBean11 != null) {
                rentChildBeanMap.put(rentChildBean11.getBuild(), rentChildBean11);
            }

            RentChildBean rentChildBean12 = builds.getChildBuild12();
            if (rentChildBean12 != null) {
                rentChildBeanMap.put(rentChildBean12.getBuild(), rentChildBean12);
            }

            RentChildBean rentChildBean13 = builds.getChildBuild13();
            if (rentChildBean13 != null) {
                rentChildBeanMap.put(rentChildBean13.getBuild(), rentChildBean13);
            }

            RentChildBean rentChildBean14 = builds.getChildBuild14();
            if (rentChildBean14 != null) {
                rentChildBeanMap.put(rentChildBean14.getBuild(), rentChildBean14);
            }

            RentChildBean rentChildBean15 = builds.getChildBuild15();
            if (rentChildBean15 != null) {
                rentChildBeanMap.put(rentChildBean15.getBuild(), rentChildBean15);
            }

            RentChildBean rentChildBean16 = builds.getChildBuild16();
            if (rentChildBean16 != null) {
                rentChildBeanMap.put(rentChildBean16.getBuild(), rentChildBean16);
            }

            RentChildBean rentChildBean17 = builds.getChildBuild17();
            if (rentChildBean17 != null) {
                rentChildBeanMap.put(rentChildBean17.getBuild(), rentChildBean17);
            }

            RentChildBean rentChildBean18 = builds.getChildBuild18();
            if (rentChildBean18 != null) {
                rentChildBeanMap.put(rentChildBean18.getBuild(), rentChildBean18);
            }

            RentChildBean rentChildBean19 = builds.getChildBuild19();
            if (rentChildBean19 != null) {
                rentChildBeanMap.put(rentChildBean19.getBuild(), rentChildBean19);
            }

            RentChildBean rentChildBean20 = builds.getChildBuild20();
            if (rentChildBean20 != null) {
                rentChildBeanMap.put(rentChildBean20.getBuild(), rentChildBean20);
            }

            RentChildBean rentChildBean21 = builds.getChildBuild21();
            if (rentChildBean21 != null) {
                rentChildBeanMap.put(rentChildBean21.getBuild(), rentChildBean21);
            }

            RentChildBean rentChildBean22 = builds.getChildBuild22();
            if (rentChildBean22 != null) {
                rentChildBeanMap.put(rentChildBean22.getBuild(), rentChildBean22);
            }

            RentChildBean rentChildBean23 = builds.getChildBuild23();
            if (rentChildBean23 != null) {
                rentChildBeanMap.put(rentChildBean23.getBuild(), rentChildBean23);
            }

            RentChildBean rentChildBean24 = builds.getChildBuild24();
            if (rentChildBean24 != null) {
                rentChildBeanMap.put(rentChildBean24.getBuild(), rentChildBean24);
            }

            RentChildBean rentChildBean25 = builds.getChildBuild25();
            if (rentChildBean25 != null) {
                rentChildBeanMap.put(rentChildBean25.getBuild(), rentChildBean25);
            }

            // Passed to the adapters when they are constructed, so it affects adapters built after
            // this call.
            this.bShowOutArea = rent2Bean.getbShowOutArea();
        }
        // The badge stays hidden when nothing is selected, and the button label returns to "加入比较"
        // when fewer than two are selected.
        if (compareCount <= 0) {
            shopCompareCount.setVisibility(View.GONE);
        }
        if (compareCount < 2) {
            shopJoinCompare.setText("加入比较");
        }
        // The collection request is issued only after the map is filled, because
        // myCollectListSuccess looks each shop's building up in it. current is reset so the
        // response replaces the adapter rather than appending.
        access_token = SpUtils.getString(getContext(), "token", "");
        current = 1;
        collectPresenter.getMyCollectList(access_token);//关注
    }

    /**
     * Scratch reference to the group being rendered while the popup is built. After the loop it
     * holds only the last group, which is why each enlarge button carries its own group in its
     * view tag.
     */
    private ColBean shopsGrop = null;
    /**
     * True until the first lazy load. fetchData clears it, and onViewCreated reads it to decide
     * whether to start loading itself.
     */
    private boolean isfirst = true;
    /**
     * Daemon timer for the open-panel arrow countdown; null when none is running.
     */
    private Timer mDownTimer;

    /**
     * Registers the connectivity receiver once per view, guarded by isRegister. The building
     * JSON is fetched from the receiver callback each time the network is reported connected, so
     * the first load waits for a connectivity broadcast.
     */
    private void initData() {
        if (!isRegister) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }

        // The listener is replaced on each call, so only the latest one fires. Every broadcast
        // that reports a connection downloads the building JSON again and, through setData,
        // reloads collection page 1.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean netStatus) {
                if (netStatus) {
                    CustomProgressDialog.showLoading(getActivity(), "", true);
                    Call<ResponseBody> call = RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            CustomProgressDialog.stopLoading();
                            // Only status 200 with a non-empty body reaches setData. Every other
                            // outcome shows the same failure toast.
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        // Decoded with the platform default charset, which is
                                        // UTF-8 on Android.
                                        String json = new String(response.body().bytes());
                                        if (!TextUtils.isEmpty(json)) {
                                            setData(json);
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
                            CustomProgressDialog.stopLoading();
                            // The failure is reported as a network problem only when the network
                            // check fails at the time of the callback.
                            if (FunctionUtils.isNetworkGood()) {
                                t.printStackTrace();
                                ToastUtil.showLongToast("数据获取失败！");
                            } else {
                                ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                            }
                        }

                    });

                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Tears down in an order that keeps late work off unbound views. Both timers stop, and queued
     * ticks are removed from handler so no Glide call reaches shopArrowUp. The receiver is
     * unregistered and isRegister reset so initData can register it again. ButterKnife unbinds
     * last.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUpTimer != null) {
            mUpTimer.cancel();
            mUpTimer = null;
        }
        if (mDownTimer != null) {
            mDownTimer.cancel();
            mDownTimer = null;
        }
        handler.removeCallbacksAndMessages(null);
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
        unbinder.unbind();
    }

    /**
     * Resolves the theme's action bar size attribute into pixels for the context's display.
     * Returns 0 when the theme does not define it.
     */
    public int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        return 0;
    }

    /**
     * Handles two buttons. The back button ends comparison mode, leaving the same state as the
     * popup's dismiss listener. The compare button is a small state machine driven by
     * shopJoinCompare's text and the badge's visibility: the first tap shows checkboxes, later
     * taps need two or more selections, and 进行比较 opens the comparison popup.
     */
    @OnClick({R.id.ov_iv_back, R.id.shop_compare_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ov_iv_back:
                // Clears both the visible checkboxes and the checked marks on every group and
                // every shop inside it, then redraws and empties compareMap.
                shopTop.setVisibility(View.VISIBLE);
                shopV1.setVisibility(View.VISIBLE);
                shopExpandList.setVisibility(View.VISIBLE);
                shopBottom.setVisibility(View.VISIBLE);
                compareCount = 0;
                shopCompareCount.setVisibility(View.GONE);
                shopJoinCompare.setText("加入比较");
                for (int i = 0; i < combinationShopList.size(); i++) {
                    combinationShopList.get(i).setCbShow(false);
                    combinationShopList.get(i).setChecked(false);
                    for (int j = 0; j < combinationShopList.get(i).getShopsBeans().size(); j++) {
                        combinationShopList.get(i).getShopsBeans().get(j).setCbShow(false);
                        combinationShopList.get(i).getShopsBeans().get(j).setChecked(false);
                    }
                }
                colChildRvAdapter.notifyDataSetChanged();
                compareMap.clear();
                break;
            case R.id.shop_compare_rl:
                if (shopJoinCompare.getText().equals("加入比较")) {
                    // A visible badge means selection mode is already on. With more than one shop
                    // selected, this branch does nothing and falls through to break; with one or
                    // none, it stops with a toast.
                    if (shopCompareCount.getVisibility() == View.VISIBLE) {
                        if (compareCount > 1) {

                        } else {
                            ToastUtil.showLongToast("请至少选择2间店铺进行比较。");
                            return;
                        }
                    } else {
                        // Enters selection mode: the badge shows 0, and every group and shop gets
                        // a visible, unchecked checkbox. An empty list stays out of selection
                        // mode.
                        if (combinationShopList.size() > 0) {
                            compareCount = 0;
                            shopCompareCount.setText("" + compareCount);
                            shopCompareCount.setVisibility(View.VISIBLE);
                            for (int i = 0; i < combinationShopList.size(); i++) {
                                combinationShopList.get(i).setCbShow(true);
                                combinationShopList.get(i).setChecked(false);
                                for (int j = 0; j < combinationShopList.get(i).getShopsBeans().size(); j++) {
                                    combinationShopList.get(i).getShopsBeans().get(j).setCbShow(true);
                                    combinationShopList.get(i).getShopsBeans().get(j).setChecked(false);
                                }
                            }
                            colChildRvAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongToast("无可选择店铺。");
                            return;
                        }
                    }
                } else if (shopJoinCompare.getText().equals("进行比较")) {
                    // The popup is built only when none exists. The close button and
                    // comparePopHiding null it, so the next tap rebuilds it from the current
                    // compareMap. A popup that setUserVisibleHint merely hid keeps its rows and is
                    // shown again.
                    if (popupWindow == null) {
                        View shopCompareRoot = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shop_compare, null);
                        popupWindow = new PopupWindow(shopCompareRoot, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        ImageView cross = shopCompareRoot.findViewById(R.id.pop_compare_close);
                        cross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (popupWindow != null) {
                                    popupWindow.dismiss();
                                    popupWindow = null;
                                }
                            }
                        });

                        LinearLayout compareAreaContainer = shopCompareRoot.findViewById(R.id.pop_compare_area);
                        LinearLayout compareConditionContainer = shopCompareRoot.findViewById(R.id.pop_compare_condition);
                        LinearLayout compareDeadlindContainer = shopCompareRoot.findViewById(R.id.pop_compare_deadline);
                        // One loop adds one area row, one condition row and one deadline row per
                        // selected group, so the three columns line up. Row order follows HashMap
                        // key order, not the order of selection.
                        Iterator<String> iterator = compareMap.keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            shopsGrop = compareMap.get(key);

                            //面积View
                            LinearLayout.LayoutParams areaParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), 120));
                            // Area rows are 120 dp high with 5 dp above and below, converted to
                            // pixels for this screen.
                            areaParam.bottomMargin = DensityUtil.dp2px(getActivity(), 5);
                            areaParam.topMargin = DensityUtil.dp2px(getActivity(), 5);
                            View areaLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_compare_area, null);
                            areaLayout.setLayoutParams(areaParam);
                            TextView shopAreaTest = areaLayout.findViewById(R.id.shop_area);
                            TextView shopNumText = areaLayout.findViewById(R.id.shop_num);
                            ImageView compareImg = areaLayout.findViewById(R.id.img);

                            ImageView compareBigImageBt = areaLayout.findViewById(R.id.big_image_bt);
                            // The group rides on the button's tag because later iterations
                            // overwrite shopsGrop before any click can happen.
                            compareBigImageBt.setTag(shopsGrop);
                            LinearLayout areaShopTypeLayout = areaLayout.findViewById(R.id.shop_type_layout);
                            compareBigImageBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is built only when the field is null. Its close
                                    // icon dismisses it and nulls the field, so the next enlarge
                                    // tap builds a fresh dialog from that button's tag.
                                    if (bigImageDialog == null) {
                                        bigImageDialog = new Dialog(getActivity(), R.style.clear_toolbar_dialog);
                                        bigImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        View bigImageView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_big_image, null);
                                        bigImageDialog.setContentView(bigImageView);
                                        PhotoView bigImg = bigImageView.findViewById(R.id.big_img);
                                        bigImg.enable();
                                        ColBean data = (ColBean) v.getTag();
                                        // The image path is the base URL, building, shop name and
                                        // first flat entry joined by slashes. For example,
                                        // building B2, shop 105 and flat p1.jpg give base +
                                        // B2/105/p1.jpg. With an empty flat list no load starts.
                                        if (data.getFlat().size() != 0) {
                                            String bigImgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + data.getBuilding() + "/" + data.getShopName() + "/" + data.getFlat().get(0);
                                            // Caches the decoded resource on disk but skips the
                                            // memory cache. The placeholder also stands in when
                                            // loading fails.
                                            RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                                            options.skipMemoryCache(true);
                                            options.placeholder(R.drawable.placeholer);
                                            options.error(R.drawable.placeholer);
                                            options.dontAnimate();
                                            Uri build = Uri.parse(bigImgUrl);
                                            Glide.with(getContext()).load(build).apply(options).into(bigImg);
                                        }

                                        ImageView close = bigImageView.findViewById(R.id.ic_close);
                                        close.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (bigImageDialog != null) {
                                                    bigImageDialog.dismiss();
                                                    bigImageDialog = null;
                                                }
                                            }
                                        });

                                    }
                                    // keylistener swallows the Back key, and cancel and outside
                                    // touches are turned off, so the close icon is the only way to
                                    // close the dialog.
                                    bigImageDialog.show();
                                    bigImageDialog.setOnKeyListener(keylistener);
                                    bigImageDialog.setCancelable(false);
                                    bigImageDialog.setCanceledOnTouchOutside(false);
                                    Window window = bigImageDialog.getWindow();
                                    WindowManager.LayoutParams attributes = window.getAttributes();
                                    attributes.gravity = Gravity.CENTER_VERTICAL;
                                    // Sized from the app's screen dimensions: 94% of the width and
                                    // 83% of the height, truncated. For example, 1080 x 1920 gives
                                    // 1015 x 1593.
                                    attributes.width = (int) (0.94 * MyApplication.getsInstance().getScreenWidth());
                                    attributes.height = (int) (0.83 * MyApplication.getsInstance().getScreenHeight());
                                    window.setAttributes(attributes);
                                }
                            });
                            // The shop-type label is shown only for bundles, meaning groups with
                            // more than one shop. The condition and deadline rows apply the same
                            // rule.
                            if (shopsGrop.getShopsBeans().size() > 1) {
                                areaShopTypeLayout.setVisibility(View.VISIBLE);
                            } else {
                                areaShopTypeLayout.setVisibility(View.GONE);
                            }

                            // A group's area is the sum of getInArea over its shops. For example,
                            // 35.5 and 20.25 give 55.75, printed with two decimals in the default
                            // locale and followed by the m_twice string.
                            float finalArea = 0;
                            for (int i = 0; i < shopsGrop.getShopsBeans().size(); i++) {
                                finalArea += shopsGrop.getShopsBeans().get(i).getInArea();
                            }
                            shopAreaTest.setText(String.format("%.2f", finalArea) + this.getString(R.string.m_twice));
                            shopNumText.setText("店铺编号：" + shopsGrop.getShopName());
                            // Same path rule as the enlarged image, with rent_3 as both
                            // placeholder and error image for the thumbnail.
                            if (shopsGrop.getFlat().size() != 0) {
                                String imgUrl = Constant.HAINANNEWHEAVEN_BASE_URL + shopsGrop.getBuilding() + "/" + shopsGrop.getShopName() + "/" + shopsGrop.getFlat().get(0);
                                RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.RESOURCE);
                                options.skipMemoryCache(true);
                                options.placeholder(R.drawable.rent_3);
                                options.error(R.drawable.rent_3);
                                options.dontAnimate();
                                Uri build = Uri.parse(imgUrl);
                                Glide.with(this.getContext()).load(build).apply(options).into(compareImg);
                            }
                            compareAreaContainer.addView(areaLayout);

                            //业态条件

                            LinearLayout.LayoutParams conditionParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Condition rows take their content height, with the same 5 dp
                            // margins.
                            conditionParam.bottomMargin = DensityUtil.dp2px(getActivity(), 5);
                            conditionParam.topMargin = DensityUtil.dp2px(getActivity(), 5);
                            View conditionView = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_compare_conditon, null);
                            TextView shopType = conditionView.findViewById(R.id.shop_type);
                            TextView shpNum = conditionView.findViewById(R.id.shop_num);
                            LinearLayout shopTypeLayout = conditionView.findViewById(R.id.shop_type_layout);
                            if (shopsGrop.getShopsBeans().size() > 1) {
                                shopTypeLayout.setVisibility(View.VISIBLE);
                            } else {
                                shopTypeLayout.setVisibility(View.GONE);
                            }
                            shpNum.setText("店铺编号：" + shopsGrop.getShopName());
                            // Shows the group's two business-type strings as first/second.
                            shopType.setText(shopsGrop.getBussType1Str() + "/" + shopsGrop.getBussType2Str());
                            conditionView.setLayoutParams(conditionParam);
                            compareConditionContainer.addView(conditionView);

                            //经营期限限制

                            LinearLayout.LayoutParams deadlineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Deadline rows use the same margins. The text is min-max followed by
                            // 月; for example, 12 and 36 give 12-36月.
                            deadlineParam.bottomMargin = DensityUtil.dp2px(getActivity(), 5);
                            deadlineParam.topMargin = DensityUtil.dp2px(getActivity(), 5);
                            View deadview = LayoutInflater.from(this.getActivity()).inflate(R.layout.item_compare_deadline, null);
                            TextView deadLine = deadview.findViewById(R.id.rent_period);
                            TextView deadNum = deadview.findViewById(R.id.shop_num);
                            LinearLayout deadShopTypeLayout = deadview.findViewById(R.id.shop_type_layout);
                            if (shopsGrop.getShopsBeans().size() > 1) {
                                deadShopTypeLayout.setVisibility(View.VISIBLE);
                            } else {
                                deadShopTypeLayout.setVisibility(View.GONE);
                            }
                            deadNum.setText("店铺编号：" + shopsGrop.getShopName());
                            deadLine.setText(shopsGrop.getRentPeriodMin() + "-" + shopsGrop.getRentPeriodMax() + "月");
                            deadview.setLayoutParams(deadlineParam);
                            compareDeadlindContainer.addView(deadview);
                        }
                    }
                    // The popup takes shopRoot's current height and is anchored at the bottom, so
                    // it covers the fragment's root area.
                    popupWindow.setHeight(shopRoot.getHeight());
                    popupWindow.showAtLocation(shopRoot, Gravity.BOTTOM, 0, 0);
                    // Set on every show, replacing the previous listener. Any dismissal, whether
                    // by the close icon, comparePopHiding or setUserVisibleHint, runs this and
                    // ends comparison mode exactly as the back button does.
                    popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            shopTop.setVisibility(View.VISIBLE);
                            shopV1.setVisibility(View.VISIBLE);
                            shopExpandList.setVisibility(View.VISIBLE);
                            shopBottom.setVisibility(View.VISIBLE);
                            compareCount = 0;
                            shopCompareCount.setVisibility(View.GONE);
                            shopJoinCompare.setText("加入比较");
                            for (int i = 0; i < combinationShopList.size(); i++) {
                                combinationShopList.get(i).setCbShow(false);
                                combinationShopList.get(i).setChecked(false);
                                for (int j = 0; j < combinationShopList.get(i).getShopsBeans().size(); j++) {
                                    combinationShopList.get(i).getShopsBeans().get(j).setCbShow(false);
                                    combinationShopList.get(i).getShopsBeans().get(j).setChecked(false);
                                }
                            }
                            colChildRvAdapter.notifyDataSetChanged();
                            compareMap.clear();
                        }
                    });
                }
                break;
        }
    }

    /**
     * While the fragment is visible and the stored login flag is set, every resume downloads the
     * building JSON again. setData then refills the map and reloads collection page 1. Unlike
     * initData, this path shows no loading dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && !getActivity().isDestroyed()) {
            // isVisibleToUser is the inherited flag, so a resume while this tab is not shown does
            // not reload.
            if (isVisibleToUser) {
                boolean isLogin = SpUtils.getBoolean(getActivity(), "is_login", false);
                if (isLogin) {//表示登录过
                    Call<ResponseBody> call = RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL);
                    call.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    try {
                                        String json = new String(response.body().bytes());
                                        if (!TextUtils.isEmpty(json)) {
                                            setData(json);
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
                            if (FunctionUtils.isNetworkGood()) {
                                t.printStackTrace();
                                ToastUtil.showLongToast("数据获取失败！");
                            } else {
                                ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                            }
                        }

                    });

                }
            }
        }
    }

    /**
     * Losing visibility hides the comparison popup but keeps the reference, and regaining
     * visibility shows the same popup again. Becoming visible also sets
     * MainActivity.bannerPagerType to -1 and stops and releases the banner players of
     * XinTianDiFragment and IntroduceFragment when they exist.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAtLocation(shopRoot, Gravity.BOTTOM, 0, 0);
            }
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
    public void showLoading() {
        CustomProgressDialog.showLoading(this.getActivity(), "", true);
    }

    @Override
    public void hideLoading() {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Supplies the page and size for collection requests, taken from current and size at the
     * moment this is called.
     */
    @Override
    public MyCollectionListRequest getMyCollectListRequest() {
        return new MyCollectionListRequest(current, size);
    }

    /**
     * Copied from the building JSON in setData and passed to each adapter at construction.
     */
    private int bShowOutArea;

    /**
     * Turns one page of collection records into grouped rows. Each record is matched by targetid
     * to an entry of extRefData, parsed into a ColBean, and given its image list and checkbox
     * state. The ColBeans are then grouped into single shops and bundles. Page 1 builds a new
     * adapter and later pages append. An empty first page installs an empty adapter, while an
     * empty later page changes nothing.
     */
    @Override
    public void myCollectListSuccess(MyCollectionListResponse.RecordsBean dataBeans) {
        if (dataBeans.getRecords().size() > 0) {
            List<ColBean> dataList = new ArrayList<>();
            dataList.clear();
            for (int i = 0; i < dataBeans.getRecords().size(); i++) {
                MyCollectionListResponse.DataBean dataBean = dataBeans.getRecords().get(i);
                List<String> flats = new ArrayList<>();
                // Serialised again for every record. The scan keeps only the key equal to this
                // record's targetid, so a record with no matching key contributes nothing.
                Object obj = dataBeans.getExtRefData();
                Gson gson = new Gson();
                String json = gson.toJson(obj);
                try {
                    JSONObject object = new JSONObject(json);
                    Iterator iterator = object.keys();
                    while (iterator.hasNext()) {//因为数据不固定，为一个map
                        String key = (String) iterator.next();
                        if (dataBean.getTargetid().equals(key)) {
                            Object value = object.get(key);
                            String valueStr = value.toString();
                            ColBean colBean = GsonUtil.getInstance().getBeanFromJsonString(valueStr, ColBean.class);

                            // The building must already be in rentChildBeanMap, which setData
                            // fills before requesting this list. The first shop of that building
                            // whose name matches supplies the image list; with no match, the list
                            // stays empty.
                            RentChildBean entity = rentChildBeanMap.get(colBean.getBuilding());
                            List<RentChildBean.ShopsBean> mShops = entity.getShops();
                            for (int j = 0; j < mShops.size(); j++) {
                                if (mShops.get(j).getShop().equals(colBean.getShopName())) {
                                    flats = mShops.get(j).getFlat();
                                    break;
                                }
                            }
                            colBean.setFlat(flats);
                            colBean.setCollectionID(dataBean.getId());
                            // Restores comparison state across reloads. When any selection is
                            // active, the checkbox is shown and ends checked only if some
                            // compareMap key equals this record's collection id. With no
                            // selection, the checkbox is hidden.
                            if (compareMap != null && compareMap.size() > 0) {
                                colBean.setCbShow(true);
                                Iterator<String> iterator2 = compareMap.keySet().iterator();
                                while (iterator2.hasNext()) {
                                    String key0 = iterator2.next();
                                    if (key0.equals(dataBean.getId())) {
                                        colBean.setChecked(true);
                                        break;
                                    } else {
                                        colBean.setChecked(false);
                                    }
                                }
                            }else{
                                colBean.setCbShow(false);
                            }
                            colBean.setCollectionID(dataBean.getId());
                            dataList.add(colBean);
                        }
                    }
                } catch (JSONException e) {
                    // A record whose ref data cannot be parsed as JSON is skipped after its stack
                    // trace is printed.
                    e.printStackTrace();
                }
            }
            //算法一：获取打包分组列表
            List<ColBean> singleShopList = new ArrayList<>();
            // For example, A with an empty bundleTo, B with bundleTo B, and C with bundleTo B give
            // heads A and B. C is not a head and is picked up under B in the next pass.
            singleShopList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                ColBean shop1 = dataList.get(i);
                //bundleTo不为空的数据打包后不进行此操作；为空的数据和自己打包的数据进入该环节
                if (TextUtils.isEmpty(shop1.getBundleTo())) {
                    singleShopList.add(shop1);
                } else {//与bundleTo与自己id相同的为自己打包的店铺，也进入该环节
                    if (shop1.getBundleTo().equals(shop1.getId())) {
                        singleShopList.add(shop1);
                    }
                }
            }
            // A fresh list per response. With load-more it holds only this page's groups, which
            // are then appended to the adapter.
            combinationShopList = new ArrayList<>();
            combinationShopList.clear();

            // The second pass builds each head's shop list. A single shop gets a one-item list
            // copied from itself. A bundle head collects every record of this response with the
            // same bundleTo, itself included, in response order, so B above gets [B, C]. A member
            // whose head is absent from this response appears in no group.
            for (int i = 0; i < singleShopList.size(); i++) {
                ColBean shop = singleShopList.get(i);
                List<RentChildBean.ShopsBean> shopsBeans = new ArrayList<>();
                shopsBeans.clear();
                if (TextUtils.isEmpty(shop.getBundleTo())) {//代表单个店铺
                    // Field-by-field copy into the adapter's child type, including the checkbox
                    // flags set above.
                    RentChildBean.ShopsBean shopsBean = new RentChildBean.ShopsBean();
                    shopsBean.setBuilding(shop.getBuilding());
                    shopsBean.setShopName(shop.getShopName());
                    shopsBean.setBuildArea(shop.getBuildArea());
                    shopsBean.setRentArea(shop.getRentArea());
                    shopsBean.setRentPeriod(shop.getRentPeriod());
                    shopsBean.setBussType1(shop.getBussType1());
                    shopsBean.setBussType2(shop.getBussType2());
                    shopsBean.setBussType1Str(shop.getBussType1Str());
                    shopsBean.setId(shop.getId());
                    shopsBean.setCollectionID(shop.getCollectionID());
                    shopsBean.setInArea(shop.getInArea());
                    shopsBean.setUnitPrice(shop.getUnitPrice());
                    shopsBean.setBundleTo(shop.getBundleTo());
                    shopsBean.setCbShow(shop.isCbShow());
                    shopsBean.setChecked(shop.isChecked());
                    shopsBean.setPropFee(shop.getPropFee());
                    shopsBean.setOutArea(shop.getOutArea());
                    shopsBean.setDeliveryCondition(shop.getDeliveryCondition());
                    shopsBean.setRentPeriodMin(shop.getRentPeriodMin());
                    shopsBean.setRentPeriodMax(shop.getRentPeriodMax());
                    shopsBean.setBussType2Str(shop.getBussType2Str());
                    shopsBean.setFlag(shop.getFlag());
                    shopsBean.setRentState(shop.getRentState());
                    shopsBean.setProjSetting(shop.getProjSetting());
                    shopsBean.setOnRentting(shop.getOnRentting());
                    shopsBean.setFloor(shop.getFloor());
                    shopsBean.setPropFeeMonth(shop.getPropFeeMonth());
                    shopsBean.setCollectionID(shop.getCollectionID());
                    shopsBean.setInternalName(shop.getInternalName());
                    shopsBean.setComPercent(shop.getComPercent());
                    shopsBean.setRentPriceTotal(shop.getRentPriceTotal());
                    shopsBean.setPropFeeTotal(shop.getPropFeeTotal());
                    shopsBean.setUnitPriceMonth(shop.getUnitPriceMonth());
                    shopsBean.setCelebrateFee(shop.getCelebrateFee());
                    shopsBean.setPosEnsureFee(shop.getPosEnsureFee());
                    shopsBean.setPosUseFee(shop.getPosUseFee());
                    shopsBeans.add(shopsBean);
                    shop.setShopsBeans(shopsBeans);
                } else {//代表打包店铺
                    for (int j = 0; j < dataList.size(); j++) {
                        ColBean shop2 = dataList.get(j);
                        if (!TextUtils.isEmpty(shop2.getBundleTo()) && shop2.getBundleTo().equals(shop.getBundleTo())) {
                            RentChildBean.ShopsBean shopsBean = new RentChildBean.ShopsBean();
                            shopsBean.setBuilding(shop2.getBuilding());
                            shopsBean.setShopName(shop2.getShopName());
                            shopsBean.setBuildArea(shop2.getBuildArea());
                            shopsBean.setRentArea(shop2.getRentArea());
                            shopsBean.setRentPeriod(shop2.getRentPeriod());
                            shopsBean.setBussType1(shop2.getBussType1());
                            shopsBean.setBussType2(shop2.getBussType2());
                            shopsBean.setBussType1Str(shop2.getBussType1Str());
                            shopsBean.setId(shop2.getId());
                            shopsBean.setCollectionID(shop2.getCollectionID());
                            shopsBean.setInArea(shop2.getInArea());
                            shopsBean.setUnitPrice(shop2.getUnitPrice());
                            shopsBean.setBundleTo(shop2.getBundleTo());
                            shopsBean.setCbShow(shop2.isCbShow());
                            shopsBean.setChecked(shop2.isChecked());
                            shopsBean.setPropFee(shop2.getPropFee());
                            shopsBean.setOutArea(shop2.getOutArea());
                            shopsBean.setDeliveryCondition(shop2.getDeliveryCondition());
                            shopsBean.setRentPeriodMin(shop2.getRentPeriodMin());
                            shopsBean.setRentPeriodMax(shop2.getRentPeriodMax());
                            shopsBean.setBussType2Str(shop2.getBussType2Str());
                            shopsBean.setFlag(shop2.getFlag());
                            shopsBean.setRentState(shop2.getRentState());
                            shopsBean.setProjSetting(shop2.getProjSetting());
                            shopsBean.setOnRentting(shop2.getOnRentting());
                            shopsBean.setFloor(shop2.getFloor());
                            shopsBean.setPropFeeMonth(shop2.getPropFeeMonth());
                            shopsBean.setCollectionID(shop2.getCollectionID());
                            shopsBean.setInternalName(shop2.getInternalName());
                            shopsBean.setComPercent(shop2.getComPercent());
                            shopsBean.setRentPriceTotal(shop2.getRentPriceTotal());
                            shopsBean.setPropFeeTotal(shop2.getPropFeeTotal());
                            shopsBean.setUnitPriceMonth(shop2.getUnitPriceMonth());
                            shopsBean.setCelebrateFee(shop2.getCelebrateFee());
                            shopsBean.setPosEnsureFee(shop2.getPosEnsureFee());
                            shopsBean.setPosUseFee(shop2.getPosUseFee());
                            shopsBeans.add(shopsBean);
                        }
                    }
                    shop.setShopsBeans(shopsBeans);
                }
                combinationShopList.add(shop);
            }

            // Counts the groups of this response, so a bundle of three shops adds one to the
            // label.
            focusCount = combinationShopList.size();
            shopCount.setText(focusCount + "间铺子");
            if (compareCount == 0) {
                shopCompareCount.setVisibility(View.GONE);
            }

            if (current == 1) {//加载第一页，如果有，替换
                // The checkbox callback keeps compareCount, the badge and the button label in
                // step. Each check adds one, and each uncheck subtracts one without going below 0.
                // At 2 or more the label becomes 进行比较; below 2 it returns to 加入比较. At 0, the badge
                // and all checkboxes are hidden and compareMap is emptied. For example, check,
                // check, uncheck gives 1, 2, 1.
                colChildRvAdapter = new ColChildRvAdapter(R.layout.item_col_child, combinationShopList, getActivity(), compareMap, new ColChildRvAdapter.ColCbClickListener() {
                    @Override
                    public void colCbClick(boolean isCbChecked) {
                        if (isCbChecked) {
                            compareCount++;
                        } else {
                            if (compareCount > 0) {
                                compareCount--;
                            }
                        }
                        if (compareCount >= 2) {
                            shopCompareCount.setVisibility(View.VISIBLE);
                            shopCompareCount.setText("" + compareCount);
                            shopJoinCompare.setText("进行比较");
                        } else {
                            shopCompareCount.setText("" + compareCount);
                            shopCompareCount.setVisibility(View.VISIBLE);
                            shopJoinCompare.setText("加入比较");
                            if (compareCount <= 0) {
                                shopCompareCount.setVisibility(View.GONE);
                                for (int i = 0; i < combinationShopList.size(); i++) {
                                    combinationShopList.get(i).setCbShow(false);
                                    for (int j = 0; j < combinationShopList.get(i).getShopsBeans().size(); j++) {
                                        combinationShopList.get(i).getShopsBeans().get(j).setCbShow(false);
                                    }
                                }
                                colChildRvAdapter.notifyDataSetChanged();
                                compareMap.clear();
                            }
                        }
                    }
                }, bShowOutArea, new ColChildRvAdapter.ImgFocusListener() {
                    // Called after a follow change in the list. It recounts both figures from
                    // combinationShopList and compareMap instead of stepping them by one. With two
                    // or more still selected, only the badge text changes; below two, it behaves
                    // like the checkbox callback.
                    @Override
                    public void imgFocusClick() {
                        focusCount = combinationShopList.size();
                        shopCount.setText(focusCount + "间铺子");
                        compareCount = compareMap.size();
                        shopCompareCount.setText("" + compareCount);
                        if (compareCount < 2) {
                            shopCompareCount.setText("" + compareCount);
                            shopCompareCount.setVisibility(View.VISIBLE);
                            shopJoinCompare.setText("加入比较");
                            if (compareCount <= 0) {
                                shopCompareCount.setVisibility(View.GONE);
                                for (int i = 0; i < combinationShopList.size(); i++) {
                                    combinationShopList.get(i).setCbShow(false);
                                    for (int j = 0; j < combinationShopList.get(i).getShopsBeans().size(); j++) {
                                        combinationShopList.get(i).getShopsBeans().get(j).setCbShow(false);
                                    }
                                }
                                colChildRvAdapter.notifyDataSetChanged();
                                compareMap.clear();
                            }
                        }
                    }
                });
                // The empty view shows while the adapter has no rows; the footer is added below
                // the rows.
                View view = getLayoutInflater().inflate(R.layout.empty_view, null);
                colChildRvAdapter.setEmptyView(view);
                shopExpandList.setAdapter(colChildRvAdapter);
                View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view, null);
                colChildRvAdapter.setFooterView(footerView);
            } else if (current > 1 && colChildRvAdapter != null) {//之前已经加载过，往后加
                // Appends this page's groups. A bundle whose shops fall on two pages is grouped
                // within each page on its own.
                colChildRvAdapter.addData(combinationShopList);
            }
            // After every non-empty page, pages takes the page count reported by the server.
            pages = dataBeans.getPages();
        } else if (current == 1) {
            // On an empty first page, a new empty adapter without checkbox or follow callbacks replaces
            // the old one, so the empty view is shown.
            combinationShopList = new ArrayList<>();
            combinationShopList.clear();
            colChildRvAdapter = new ColChildRvAdapter(R.layout.item_col_child, combinationShopList, getActivity(), compareMap, null, bShowOutArea, null);
            View view = getLayoutInflater().inflate(R.layout.empty_view, null);
            colChildRvAdapter.setEmptyView(view);
            shopExpandList.setAdapter(colChildRvAdapter);
            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_view, null);
            colChildRvAdapter.setFooterView(footerView);
        }
        // Sizes the recommendation panel to the list's height minus the top bar and 9 dp. For
        // example, 1500 px minus 120 px minus 27 px at 3x density gives 1353 px.
        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, shopExpandList.getHeight() - shopTop.getHeight() - DensityUtil.dp2px(getActivity(), 9));
        shopAdviceSr.setLayoutParams(param1);
    }

    /**
     * Only stops the loading dialog; the list keeps what it showed.
     */
    @Override
    public void failure(String fail) {
        CustomProgressDialog.stopLoading();
    }

    /**
     * Reuses the collection request type to carry the recommendation page (adviceTrag) and size
     * (10).
     */
    @Override
    public MyCollectionListRequest getRecommandListRequest() {
        return new MyCollectionListRequest(adviceTrag, adviceSize);
    }

    /**
     * Copies each recommendation record into a ColBean, runs the same head-and-bundle grouping as
     * the collection list, and installs a new RecommandAdapter each time. A pull-to-refresh
     * therefore shows only the newly requested page. An empty response leaves the current adapter
     * in place.
     */
    @Override
    public void myRecommandListSuccess(RecommandResponse dataBeans) {
        if (dataBeans.getData().getRecords().size() > 0) {
            List<ColBean> dataList = new ArrayList<>();
            for (int i = 0; i < dataBeans.getData().getRecords().size(); i++) {
                RecommandResponse.DataBean.RecordsBean recommandBean = dataBeans.getData().getRecords().get(i);
                ColBean colBean = new ColBean();
                colBean.setShopName(recommandBean.getShopName());
                colBean.setBuildArea(recommandBean.getBuildArea());
                colBean.setRentPeriod(recommandBean.getRentPeriod());
                colBean.setInArea(recommandBean.getInArea());
                colBean.setRentArea(recommandBean.getRentArea());
                // subdir and shop both take the shop name.
                colBean.setSubdir(recommandBean.getShopName());
                colBean.setShop(recommandBean.getShopName());
                colBean.setUnitPrice(recommandBean.getUnitPrice());
                colBean.setRentState(recommandBean.getRentState());
                colBean.setPropFee(recommandBean.getPropFee());
                colBean.setOutArea(recommandBean.getOutArea());
                colBean.setBussType1Str(recommandBean.getBussType1Str());
                colBean.setId(recommandBean.getId());
                colBean.setCollectionID(recommandBean.getCollectionID());
                colBean.setBuilding(recommandBean.getBuilding());
                colBean.setDeliveryCondition(recommandBean.getDeliveryCondition());
                colBean.setRentPeriodMin(recommandBean.getRentPeriodMin());
                colBean.setRentPeriodMax(recommandBean.getRentPeriodMax());
                colBean.setBussType2Str(recommandBean.getBussType2Str());
                colBean.setFlag(recommandBean.getFlag());
                colBean.setBussType1(recommandBean.getBussType1());
                colBean.setBussType2(recommandBean.getBussType2());
                colBean.setProjSetting(recommandBean.getProjSetting());
                colBean.setOnRentting(recommandBean.getOnRentting());
                colBean.setFloor(recommandBean.getFloor());
                colBean.setPropFeeMonth(recommandBean.getPropFeeMonth());
                colBean.setInternalName(recommandBean.getInternalName());
                colBean.setComPercent(recommandBean.getComPercent());
                colBean.setRentPriceTotal(recommandBean.getRentPriceTotal());
                colBean.setPropFeeTotal(recommandBean.getPropFeeTotal());
                colBean.setUnitPriceMonth(recommandBean.getUnitPriceMonth());
                colBean.setCelebrateFee(recommandBean.getCelebrateFee());
                colBean.setPosEnsureFee(recommandBean.getPosEnsureFee());
                colBean.setPosUseFee(recommandBean.getPosUseFee());
                dataList.add(colBean);
            }
            //算法一：获取打包分组列表
            List<ColBean> singleShopList = new ArrayList<>();
            // Same two-pass grouping as in myCollectListSuccess, with the result going to
            // recommandGroupArrayList. It reads bundleTo and the checkbox flags as they stand on
            // the ColBeans built above.
            singleShopList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                ColBean shop1 = dataList.get(i);
                //bundleTo不为空的数据打包后不进行此操作；为空的数据和自己打包的数据进入该环节
                if (TextUtils.isEmpty(shop1.getBundleTo())) {
                    singleShopList.add(shop1);
                } else {//与bundleTo与自己id相同的为自己打包的店铺，也进入该环节
                    if (shop1.getBundleTo().equals(shop1.getId())) {
                        singleShopList.add(shop1);
                    }
                }
            }
            recommandGroupArrayList = new ArrayList<>();
            recommandGroupArrayList.clear();

            for (int i = 0; i < singleShopList.size(); i++) {
                ColBean shop = singleShopList.get(i);
                List<RentChildBean.ShopsBean> shopsBeans = new ArrayList<>();
                shopsBeans.clear();
                if (TextUtils.isEmpty(shop.getBundleTo())) {//代表单个店铺
                    RentChildBean.ShopsBean shopsBean = new RentChildBean.ShopsBean();
                    shopsBean.setBuilding(shop.getBuilding());
                    shopsBean.setShopName(shop.getShopName());
                    shopsBean.setBuildArea(shop.getBuildArea());
                    shopsBean.setRentArea(shop.getRentArea());
                    shopsBean.setRentPeriod(shop.getRentPeriod());
                    shopsBean.setBussType1(shop.getBussType1());
                    shopsBean.setBussType2(shop.getBussType2());
                    shopsBean.setBussType1Str(shop.getBussType1Str());
                    shopsBean.setId(shop.getId());
                    shopsBean.setCollectionID(shop.getCollectionID());
                    shopsBean.setInArea(shop.getInArea());
                    shopsBean.setUnitPrice(shop.getUnitPrice());
                    shopsBean.setBundleTo(shop.getBundleTo());
                    shopsBean.setCbShow(shop.isCbShow());
                    shopsBean.setChecked(shop.isChecked());
                    shopsBean.setPropFee(shop.getPropFee());
                    shopsBean.setOutArea(shop.getOutArea());
                    shopsBean.setDeliveryCondition(shop.getDeliveryCondition());
                    shopsBean.setRentPeriodMin(shop.getRentPeriodMin());
                    shopsBean.setRentPeriodMax(shop.getRentPeriodMax());
                    shopsBean.setBussType2Str(shop.getBussType2Str());
                    shopsBean.setFlag(shop.getFlag());
                    shopsBean.setRentState(shop.getRentState());
                    shopsBean.setProjSetting(shop.getProjSetting());
                    shopsBean.setOnRentting(shop.getOnRentting());
                    shopsBean.setFloor(shop.getFloor());
                    shopsBean.setPropFeeMonth(shop.getPropFeeMonth());
                    shopsBean.setInternalName(shop.getInternalName());
                    shopsBean.setComPercent(shop.getComPercent());
                    shopsBean.setRentPriceTotal(shop.getRentPriceTotal());
                    shopsBean.setPropFeeTotal(shop.getPropFeeTotal());
                    shopsBean.setUnitPriceMonth(shop.getUnitPriceMonth());
                    shopsBean.setCelebrateFee(shop.getCelebrateFee());
                    shopsBean.setPosEnsureFee(shop.getPosEnsureFee());
                    shopsBean.setPosUseFee(shop.getPosUseFee());
                    shopsBeans.add(shopsBean);
                    shop.setShopsBeans(shopsBeans);
                } else {//代表打包店铺
                    for (int j = 0; j < dataList.size(); j++) {
                        ColBean shop2 = dataList.get(j);
                        if (!TextUtils.isEmpty(shop2.getBundleTo()) && shop2.getBundleTo().equals(shop.getBundleTo())) {
                            RentChildBean.ShopsBean shopsBean = new RentChildBean.ShopsBean();
                            shopsBean.setBuilding(shop2.getBuilding());
                            shopsBean.setShopName(shop2.getShopName());
                            shopsBean.setBuildArea(shop2.getBuildArea());
                            shopsBean.setRentArea(shop2.getRentArea());
                            shopsBean.setRentPeriod(shop2.getRentPeriod());
                            shopsBean.setBussType1(shop2.getBussType1());
                            shopsBean.setBussType2(shop2.getBussType2());
                            shopsBean.setBussType1Str(shop2.getBussType1Str());
                            shopsBean.setId(shop2.getId());
                            shopsBean.setCollectionID(shop2.getCollectionID());
                            shopsBean.setInArea(shop2.getInArea());
                            shopsBean.setUnitPrice(shop2.getUnitPrice());
                            shopsBean.setBundleTo(shop2.getBundleTo());
                            shopsBean.setCbShow(shop2.isCbShow());
                            shopsBean.setChecked(shop2.isChecked());
                            shopsBean.setPropFee(shop2.getPropFee());
                            shopsBean.setOutArea(shop2.getOutArea());
                            shopsBean.setDeliveryCondition(shop2.getDeliveryCondition());
                            shopsBean.setRentPeriodMin(shop2.getRentPeriodMin());
                            shopsBean.setRentPeriodMax(shop2.getRentPeriodMax());
                            shopsBean.setBussType2Str(shop2.getBussType2Str());
                            shopsBean.setFlag(shop2.getFlag());
                            shopsBean.setRentState(shop2.getRentState());
                            shopsBean.setProjSetting(shop2.getProjSetting());
                            shopsBean.setOnRentting(shop2.getOnRentting());
                            shopsBean.setFloor(shop2.getFloor());
                            shopsBean.setPropFeeMonth(shop2.getPropFeeMonth());
                            shopsBean.setInternalName(shop2.getInternalName());
                            shopsBean.setComPercent(shop2.getComPercent());
                            shopsBean.setRentPriceTotal(shop2.getRentPriceTotal());
                            shopsBean.setPropFeeTotal(shop2.getPropFeeTotal());
                            shopsBean.setUnitPriceMonth(shop2.getUnitPriceMonth());
                            shopsBean.setCelebrateFee(shop2.getCelebrateFee());
                            shopsBean.setPosEnsureFee(shop2.getPosEnsureFee());
                            shopsBean.setPosUseFee(shop2.getPosUseFee());
                            shopsBeans.add(shopsBean);
                        }
                    }
                    shop.setShopsBeans(shopsBeans);
                }
                recommandGroupArrayList.add(shop);
            }

            // When the adapter reports a change, its refresh callback reloads collection page 1,
            // provided a token exists and the presenter and building map are present.
            recommandAdapter = new RecommandAdapter(R.layout.item_col_child, recommandGroupArrayList, getActivity(), bShowOutArea, new RecommandAdapter.IRefreshColList() {
                @Override
                public void refreshColList(String refresh) {
                    access_token = SpUtils.getString(getActivity(), "token", "");
                    if (!TextUtils.isEmpty(access_token) && collectPresenter != null && rentChildBeanMap != null) {
                        current = 1;
                        collectPresenter.getMyCollectList(access_token);//关注
                    }
                }
            });
            shopAdviceRv.setAdapter(recommandAdapter);
        }

    }

    /**
     * Shows the presenter's failure text as is.
     */
    @Override
    public void myRecommandListFail(String fail) {
        ToastUtil.showLongToast(fail);
    }

    /**
     * Same loading dialog as showLoading, used for recommendation requests.
     */
    @Override
    public void showRecommLoading() {
        CustomProgressDialog.showLoading(this.getActivity(), "", true);
    }

    @Override
    public void hideRecommLoading() {
        CustomProgressDialog.stopLoading();
    }

    //实现IRefreshColList的接口，我的关注页面通知关注列表刷新
    @Override
    public void mineRefreshColList() {
        // Downloads the building JSON again. setData then refills rentChildBeanMap and requests
        // collection page 1, so the list is rebuilt. No loading dialog is shown on this path.
        Call<ResponseBody> call = RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            String json = new String(response.body().bytes());
                            if (!TextUtils.isEmpty(json)) {
                                setData(json);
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
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    ToastUtil.showLongToast("数据获取失败！");
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }

        });
    }

    /**
     * Called from XiaoXiFragment; uses the same download-and-reload chain as mineRefreshColList.
     */
    @Override
    public void xiaoxiRefreshColList() {
        Call<ResponseBody> call = RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            String json = new String(response.body().bytes());
                            if (!TextUtils.isEmpty(json)) {
                                setData(json);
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
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    ToastUtil.showLongToast("数据获取失败！");
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Returning false here lets the bottom bar's click listener see taps, because onTouch passes
     * this result on.
     */
    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * Compares only vertical travel from the first event to the last. For example, 500 to 480 (20
     * up) opens the panel and 480 to 500 closes it. Travel of 10 px or less in either direction is
     * not handled and returns false. Opening resets the recommendation page to 1 and requests it,
     * and each direction swaps which arrow countdown runs.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1.getY() - e2.getY() > FLING_MIN_DISTANCE) {
            adviceTrag = 1;
            recommandPresenter.getRecommandList(access_token);
            shopAdviceSr.setVisibility(View.VISIBLE);
            shopAdviceRv.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(R.drawable.all_down).into(shopArrowUp);
            if (mUpTimer != null) {
                mUpTimer.cancel();
                mUpTimer = null;
            }
            if (mDownTimer == null) {
                initDownAnim();
            }
            return true;
        } else if (e2.getY() - e1.getY() > FLING_MIN_DISTANCE) {
            shopAdviceSr.setVisibility(View.GONE);
            shopAdviceRv.setVisibility(View.GONE);
            Glide.with(getActivity()).load(R.drawable.all).into(shopArrowUp);
            if (mDownTimer != null) {
                mDownTimer.cancel();
                mDownTimer = null;
            }
            if (mUpTimer == null) {
                initUpAnim();
            }
            return true;
        }
        return false;
    }

    /**
     * Routes the bottom bar's touches to the gesture detector and returns its result.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mygesture.onTouchEvent(event);
    }

    /**
     * Shows the contact dialog when CALL_PHONE is held; otherwise asks for it with a rationale.
     * The annotation makes EasyPermissions call this method again after a grant for
     * PERMISSION_CODE.
     */
    @AfterPermissionGranted(PERMISSION_CODE)
    private void checkPerm() {
        if (EasyPermissions.hasPermissions(getActivity(), params)) {
            DialogUtil.getSingleton().getContactDialog(getActivity());
        } else {
            EasyPermissions.requestPermissions(this, "需拨打电话权限。", PERMISSION_CODE, params);
        }
    }

    /**
     * Also opens the contact dialog after any grant that EasyPermissions reports.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        DialogUtil.getSingleton().getContactDialog(getActivity());
    }

    /**
     * Any denial only shows a toast; no settings prompt is offered.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtil.showLongToast("用户授权失败。");
    }

    /**
     * Hands the system result to EasyPermissions, which calls the grant and deny callbacks above
     * and the annotated method.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Receives countdown ticks from the timer threads. arg1 names the countdown (1 for up, 2 for
     * down) and what holds the remaining count. At 0, it shows the active arrow for that
     * direction, then cancels and nulls the timer so the next open or close can start a new one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.arg1) {
                case 1:
                    if (msg.what <= 0) {
                        Glide.with(getActivity()).load(R.drawable.active_arrow_up).into(shopArrowUp);
                        if (mUpTimer != null) {
                            mUpTimer.cancel();
                            mUpTimer = null;
                        }
                    }
                    break;
                case 2:
                    if (msg.what <= 0) {
                        Glide.with(getActivity()).load(R.drawable.active_arrow_down).into(shopArrowUp);
                        if (mDownTimer != null) {
                            mDownTimer.cancel();
                            mDownTimer = null;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Dismissing triggers the popup's dismiss listener, which ends comparison mode. Nulling the
     * field makes the next compare tap rebuild the popup.
     */
    @Override
    public void comparePopHiding() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * Forwards a rent-state change to the collection adapter. Before the first collection response
     * there is no adapter, and nothing happens.
     */
    @Override
    public void refreshColListRentState(OrderBean orderBean, ColBean recommandsBean) {
        if (colChildRvAdapter != null) {
            colChildRvAdapter.refreshShops(orderBean, recommandsBean);
        }
    }

    /**
     * Same forwarding for RentFragment's rent-state changes, which carry only the order.
     */
    @Override
    public void refreshShopRentState(OrderBean orderBean) {
        if (colChildRvAdapter != null) {
            colChildRvAdapter.refreshShopsRent(orderBean);
        }
    }

    /**
     * Forwards to the recommendation adapter, which exists only after a recommendation response.
     */
    @Override
    public void refreshRecListRentState(OrderBean orderBean, ColBean recommandsBean) {
        if (recommandAdapter != null) {
            recommandAdapter.refreshShops(orderBean, recommandsBean);
        }
    }

    /**
     * For a cancel event, removes the node's id from compareMap and lowers the badge count,
     * turning the label back to 加入比较 at one or fewer. Any event then downloads the building JSON,
     * which reloads collection page 1 through setData.
     */
    @Override
    public void iSecondNodeRefreshColList(String refersh, ItemNode itemNode) {
        if (refersh.equals("cancel")) {
            if (compareMap != null && compareMap.size() > 0) {
                if (compareMap.containsKey(itemNode.getId())) {
                    compareMap.remove(itemNode.getId());
                    if (compareCount > 0) {
                        compareCount--;
                        shopCompareCount.setText("" + compareCount);
                        if (compareCount <= 1) {
                            shopJoinCompare.setText("加入比较");
                        }
                    }
                }
            }
        }
        Call<ResponseBody> call = RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            String json = new String(response.body().bytes());
                            if (!TextUtils.isEmpty(json)) {
                                setData(json);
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
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    ToastUtil.showLongToast("数据获取失败！");
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }

        });
    }

    /**
     * Comparison popup. Null means the next 进行比较 tap builds it from compareMap. Non-null but
     * hidden means setUserVisibleHint hid it and will show it again.
     */
    private PopupWindow popupWindow;
    /**
     * Enlarged-image dialog. It is non-null from the first enlarge tap until its close icon is
     * pressed.
     */
    private Dialog bigImageDialog = null;
    /**
     * Swallows Back events that are not repeats, which covers both the press and the release of a
     * single Back press, so the dialog cannot be closed with Back. Every other key is left to the
     * dialog.
     */
    private DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && keyEvent.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Same handling as iSecondNodeRefreshColList, for events from RentChildRvAdapter.
     */
    @Override
    public void isearchColList(String refersh, ItemNode itemNode2) {
        if (refersh.equals("cancel")) {
            if (compareMap != null && compareMap.size() > 0) {
                if (compareMap.containsKey(itemNode2.getId())) {
                    compareMap.remove(itemNode2.getId());
                    if (compareCount > 0) {
                        compareCount--;
                        shopCompareCount.setText("" + compareCount);
                        if (compareCount <= 1) {
                            shopJoinCompare.setText("加入比较");
                        }
                    }
                }
            }
        }
        Call<ResponseBody> call = RetrofitClient.getInstance().getApiManager().getJson(Constant.HAINANNEWHEAVEN_URL);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    if (response.body() != null) {
                        try {
                            String json = new String(response.body().bytes());
                            if (!TextUtils.isEmpty(json)) {
                                setData(json);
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
                if (FunctionUtils.isNetworkGood()) {
                    t.printStackTrace();
                    ToastUtil.showLongToast("数据获取失败！");
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }

        });
    }

    /**
     * Only getMyCollectList is called on collectPresenter in this fragment. These members fill out
     * ICollectView with empty bodies and null requests.
     */
    @Override
    public void doCollectSuccess(String doCollectResponse) {

    }

    @Override
    public DoCollectRequest getDoCollectRequest() {
        return null;
    }

    @Override
    public void undoCollectSuccess(String undoCollectResponse) {

    }

    @Override
    public UndoCollectRequest getUndoCollectRequest() {
        return null;
    }
}
