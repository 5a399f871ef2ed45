/*
 * Shows a list of videos for a segment picked with a two-button radio group, plus two standalone
 * cover videos and a set of images described by a JSON document. The first lazy load registers a
 * connectivity receiver, and each time it reports a connection the JSON is fetched and routed
 * through getDataSuccess(String), setData and init2Videos, which build both players. The radio
 * group drives intro4Presenter, whose result lands in getDataSuccess(DataBean) and replaces the
 * list adapter. Playback is coordinated through the play tag of the shared GSYVideoManager
 * ("intro4List", "intro5Video1" or "intro5Video2"). The static flags isPlay and isPlay1 record
 * which standalone player is active, and starting one releases the other.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.Intro4Response;
import com.example.harper_zhang.investrentapplication.model.bean.Intro5Bean;
import com.example.harper_zhang.investrentapplication.model.bean.PlayVideoRequest;
import com.example.harper_zhang.investrentapplication.model.bean.WantNewsResponse;
import com.example.harper_zhang.investrentapplication.model.net.RetrofitClient;
import com.example.harper_zhang.investrentapplication.model.utils.DialogUtil;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.FunctionUtils;
import com.example.harper_zhang.investrentapplication.model.utils.MyVideoThumbLoader;
import com.example.harper_zhang.investrentapplication.model.utils.SampleCoverVideo;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.Intro4Presenter;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.Intro4Adapter;
import com.example.harper_zhang.investrentapplication.view.iview.IIntro4View;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the view for both presenters and as the adapter's play-count callback: IIntro4View
 * receives the segment list, IJsonView supplies the JSON URL and receives the raw JSON text, and
 * IPlusPlayCount is invoked by Intro4Adapter when an item is played.
 */
public class Intro4Fragment extends BaseLazyFragment implements IIntro4View, Intro4Adapter.IPlusPlayCount, IJsonView {
    /**
     * Records backing the current adapter; a new list is created on every list response rather
     * than reusing the old one.
     */
    private List<Intro4Response.DataBean.RecordsBean> intro4BeanList;
    Unbinder unbinder;
    @BindView(R.id.rv_intro_4)
    RecyclerView rvIntro4;
    @BindView(R.id.rb_s1)
    RadioButton rbS1;
    @BindView(R.id.rb_s2)
    RadioButton rbS2;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Root view inflated in onCreateView; it is the ButterKnife binding target and the value
     * handed back to the framework.
     */
    private View inflate;
    private Intro4Presenter intro4Presenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Guards initData so the lazy-load hook registers the receiver and its listener only once per
     * fragment instance.
     */
    private boolean isfirst = true;
    @BindView(R.id.intro5_bga)
    ImageView intro5Bga;
    @BindView(R.id.intro5_map)
    ImageView intro5Map;
    @BindView(R.id.intro5_smalla)
    ImageView intro5Smalla;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.intro5_bgb)
    ImageView intro5Bgb;
    @BindView(R.id.intro5_map1)
    ImageView intro5Map1;
    @BindView(R.id.intro5_smallb)
    ImageView intro5Smallb;
    @BindView(R.id.intro5_video1)
    SampleCoverVideo intro5Video1;
    @BindView(R.id.intro5_video2)
    SampleCoverVideo intro5Video2;
    @BindView(R.id.intro5_frame1)
    ImageView intro5Frame1;
    @BindView(R.id.intro5_frame2)
    ImageView intro5Frame2;
    @BindView(R.id.intro5_txt1)
    TextView intro5Txt1;
    @BindView(R.id.intro5_txt2)
    TextView intro5Txt2;
    @BindView(R.id.intro5_txt3)
    TextView intro5Txt3;
    private FileUtils fileUtils = null;
    /**
     * Connectivity receiver whose listener, set in initData, triggers the JSON fetch whenever a
     * connected state is reported.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();
    /**
     * Tracks registration so initData registers at most once and onDestroyView unregisters only
     * what was registered.
     */
    private boolean isRegister = false;
    /**
     * Parsed JSON content, null until setData runs; the map click listeners read it at click time,
     * so they always use the latest parse.
     */
    private Intro5Bean intro5Bean;
    private Gson gson;
    /**
     * 视频播放
     */
    private static OrientationUtils orientationUtils;
    private JsonPresenter jsonPresenter;
    /**
     * isPlay is true while intro5Video1 is the active standalone player, and isPlay1 likewise for
     * intro5Video2. Every player callback sets them to opposite values, and onConfigurationChanged
     * reads them to decide which player gets the rotation.
     */
    public static boolean isPlay = false;
    public static boolean isPlay1 = false;


    /**
     * Orientation helper for intro5Video2, static for the same reason as orientationUtils.
     */
    private static OrientationUtils orientationUtils2;
    /**
     * Latest list adapter, kept static so releaseOrientationData and onConfigurationChanged can
     * reach its player and orientation helper; it is replaced on every non-null list response.
     */
    private static Intro4Adapter intro4Adapter;
    /**
     * Static so scollToTop can be called without an instance; it is assigned in onCreateView, so
     * that must have run first.
     */
    private static NestedScrollView rootView;
    private MainActivity mainActivity;

    /**
     * Detaches the list adapter's orientation listener and clears its playing flag; it does
     * nothing when there is no adapter yet or the adapter has no orientation helper.
     */
    public static void releaseOrientationData() {
        if (intro4Adapter != null && intro4Adapter.orientationUtils != null) {
            intro4Adapter.orientationUtils.releaseListener();
            intro4Adapter.isPlay = false;
        }

    }

    /**
     * Scrolls the enclosing NestedScrollView to its top with a FOCUS_UP full scroll; rootView must
     * already be set by onCreateView.
     */
    public static void scollToTop() {
        rootView.fullScroll(View.FOCUS_UP);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_intro_4, null);
        unbinder = ButterKnife.bind(this, inflate);
        rootView = inflate.findViewById(R.id.intro4_root_view);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvIntro4.setLayoutManager(linearLayoutManager);
        rvIntro4.setHasFixedSize(true);
        // With nested scrolling off, the list scrolls as part of rootView instead of by itself,
        // which is why the scroll listener that pauses off-screen list videos is attached to
        // rootView.
        rvIntro4.setNestedScrollingEnabled(false);
        intro4Presenter = new Intro4Presenter(this);
        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);
        return inflate;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host is not MainActivity; mainActivity is used
        // for rotation forwarding and back handling.
        mainActivity = (MainActivity) activity;

    }

    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    private void initData() {
        if (isRegister == false) {
            // Listens for the system connectivity-change broadcast.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            //注册广播接受者（订阅者）
            getActivity().registerReceiver(receiver, filter);
            //确保不重复注册广播接收者
            isRegister = true;
        }
        // Each connected broadcast re-fetches the JSON, which reruns setData and rebuilds both
        // standalone players; a disconnected broadcast only shows a toast.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isConnected) {
                if (isConnected) {
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });
    }

    /**
     * Returns early while the fragment is not visible to the user, so a JSON response that arrives
     * while hidden is dropped and the players stay unbuilt until a later connected broadcast
     * triggers another fetch.
     */
    private void setData(String s) {
        if (getUserVisibleHint() == false) {
            return;
        }

        JsonReader reader = new JsonReader(new StringReader(s));

        /***
         *  这个加入规则的方法，继承了更为宽松的json语法规范，使用GSON解析成功。
         */
        reader.setLenient(true);

        // Parses through the lenient reader set up above, so Gson accepts input that strict
        // parsing would reject.
        intro5Bean = gson.fromJson(reader, Intro5Bean.class);
        init2Videos();
    }

    /**
     * Binds the images and configures both standalone players from intro5Bean; nothing happens
     * while intro5Bean is null.
     */
    private void init2Videos() {
        if (intro5Bean != null) {
            // Each url in the bean is relative and is joined to Constant.LIVE_BASE_URL before
            // loading.
            FunctionUtils.setImg(intro5Bga, Constant.LIVE_BASE_URL + intro5Bean.getBackgroundA().getUrl());
            FunctionUtils.setImg(intro5Map, Constant.LIVE_BASE_URL + intro5Bean.getMap().getUrl());
            FunctionUtils.setImg(intro5Smalla, Constant.LIVE_BASE_URL + intro5Bean.getSmallA().getUrl());

            FunctionUtils.setImg(intro5Bgb, Constant.LIVE_BASE_URL + intro5Bean.getBackgroundB().getUrl());
            FunctionUtils.setImg(intro5Map1, Constant.LIVE_BASE_URL + intro5Bean.getMap1().getUrl());
            FunctionUtils.setImg(intro5Smallb, Constant.LIVE_BASE_URL + intro5Bean.getSmallB().getUrl());

            // Both frame views show the same frame image.
            FunctionUtils.setImg(intro5Frame1, Constant.LIVE_BASE_URL + intro5Bean.getFrame().getUrl());
            FunctionUtils.setImg(intro5Frame2, Constant.LIVE_BASE_URL + intro5Bean.getFrame().getUrl());

            // Measuring with zero specs (unspecified mode) yields the frame's natural size. The
            // video is then given exactly that width and height and centered in its RelativeLayout
            // parent.
            intro5Frame1.measure(0, 0);
            int imgHeight = intro5Frame1.getMeasuredHeight();
            int imgWidth = intro5Frame1.getMeasuredWidth();
            RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(imgWidth, imgHeight);
            mLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            intro5Video1.setLayoutParams(mLayoutParams);
            GSYVideoOptionBuilder gsyOptionBuilder = new GSYVideoOptionBuilder();
            // The new helper replaces the static one; earlier callbacks read the field at call
            // time, so they see this instance.
            orientationUtils = new OrientationUtils(getActivity(), intro5Video1);
            final ImageView imageView = new ImageView(getActivity());
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            // The tag matches the key passed to showThumbByAsynctack below for this thumbnail.
            imageView.setTag("intro5Video1");
            MyVideoThumbLoader myVideoThumbLoader = new MyVideoThumbLoader(getActivity(), "https://media.example/res/live/" + intro5Bean.getVideoA().getVideo());
            myVideoThumbLoader.showThumbByAsynctack("intro5Video1", imageView, getActivity());
            // The play tag "intro5Video1" set here is what setUserVisibleHint and
            // onConfigurationChanged compare against the manager's current tag. Touch gestures are
            // disabled on the inline view, and the player caches while playing.
            gsyOptionBuilder
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView)
                    .setUrl("https://media.example/res/live/" + intro5Bean.getVideoA().getVideo())
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayTag("intro5Video1")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Each start-type callback marks video1 active, detaches video2's
                        // orientation listener and releases video2's player, so only one
                        // standalone video plays and only one orientation listener stays live.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            isPlay = true;
                            isPlay1 = false;
                            if (orientationUtils2 != null) {
                                orientationUtils2.releaseListener();
                            }
                            if (intro5Video2.getCurrentPlayer() != null) {
                                intro5Video2.getCurrentPlayer().release();
                            }

                        }

                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            isPlay = true;
                            isPlay1 = false;
                            if (orientationUtils2 != null) {
                                orientationUtils2.releaseListener();
                            }
                            if (intro5Video2.getCurrentPlayer() != null) {
                                intro5Video2.getCurrentPlayer().release();
                            }
                        }

                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            isPlay = true;
                            isPlay1 = false;
                            if (orientationUtils2 != null) {
                                orientationUtils2.releaseListener();
                            }
                            if (intro5Video2.getCurrentPlayer() != null) {
                                intro5Video2.getCurrentPlayer().release();
                            }
                        }

                        // The same bookkeeping as the other start events, with the listener
                        // release done before the flags are set.
                        @Override
                        public void onClickResume(String url, Object... objects) {
                            if (orientationUtils2 != null) {
                                orientationUtils2.releaseListener();
                            }
                            isPlay = true;
                            isPlay1 = false;
                            if (intro5Video2.getCurrentPlayer() != null) {
                                intro5Video2.getCurrentPlayer().release();
                            }
                        }

                        // Leaves fullscreen and starts again on completion, so video1 loops
                        // instead of stopping.
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            intro5Video1.onBackFullscreen();
                            isPlay = true;
                            isPlay1 = false;
                            intro5Video1.startPlayLogic();
                            if (orientationUtils2 != null) {
                                orientationUtils2.releaseListener();
                            }
                            if (intro5Video2.getCurrentPlayer() != null) {
                                intro5Video2.getCurrentPlayer().release();
                            }
                        }

                        // Entering fullscreen clears isViewScroll and restarts playback if the
                        // manager reports it is not playing.
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            isViewScroll = false;

                            if (!intro5Video1.getCurrentPlayer().getGSYVideoManager().isPlaying()) {
                                intro5Video1.startPlayLogic();
                            }
                        }

                        // Quitting fullscreen repeats the single-player bookkeeping, resumes
                        // playback if stopped, and sets isViewScroll back to true.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            if (orientationUtils2 != null) {
                                orientationUtils2.releaseListener();
                            }
                            if (intro5Video2.getCurrentPlayer() != null) {
                                intro5Video2.getCurrentPlayer().release();
                            }
                            if (!intro5Video1.getCurrentPlayer().getGSYVideoManager().isPlaying()) {
                                intro5Video1.startPlayLogic();
                            }
                            isPlay = true;
                            isPlay1 = false;
                            isViewScroll = true;
                        }
                    }).build(intro5Video1);

            //隐藏返回按键
            intro5Video1.getBackButton().setVisibility(View.GONE);
            // Replaces the player's default fullscreen handler so video2 is released and video1 is
            // marked active before the window fullscreen opens.
            intro5Video1.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isPlay = true;
                    isPlay1 = false;
                    if (orientationUtils2 != null) {
                        orientationUtils2.releaseListener();
                    }
                    if (intro5Video2.getCurrentPlayer() != null) {
                        intro5Video2.getCurrentPlayer().release();
                    }
                    intro5Video1.startWindowFullscreen(getActivity(), false, false);
                }
            });


            // The second player mirrors the first, sized to intro5Frame2, except that its
            // orientation helper is enabled explicitly and its thumbnail uses FIT_CENTER.
            intro5Frame2.measure(0, 0);
            int imgHeight2 = intro5Frame2.getMeasuredHeight();
            int imgWidth2 = intro5Frame2.getMeasuredWidth();
            RelativeLayout.LayoutParams mLayoutParams2 = new RelativeLayout.LayoutParams(imgWidth2, imgHeight2);
            mLayoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            intro5Video2.setLayoutParams(mLayoutParams2);
            GSYVideoOptionBuilder gsyOptionBuilder2 = new GSYVideoOptionBuilder();
            orientationUtils2 = new OrientationUtils(getActivity(), intro5Video2);
            // Enabled here and again in each start callback, so rotation follows this player
            // whenever it becomes the active one.
            orientationUtils2.setEnable(true);
            final ImageView imageView2 = new ImageView(getActivity());
            imageView2.setAdjustViewBounds(true);
            imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView2.setTag("intro5Video2");
            MyVideoThumbLoader myVideoThumbLoader2 = new MyVideoThumbLoader(getActivity(), "https://media.example/res/live/" + intro5Bean.getVideoB().getVideo());
            myVideoThumbLoader2.showThumbByAsynctack("intro5Video2", imageView2, getActivity());
            gsyOptionBuilder2
                    .setIsTouchWiget(false)
                    .setThumbImageView(imageView2)
                    .setUrl("https://media.example/res/live/" + intro5Bean.getVideoB().getVideo())
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(true)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayTag("intro5Video2")
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        // Each start-type callback marks video2 active, re-enables its orientation
                        // helper, detaches video1's listener and releases video1's player.
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            isPlay = false;
                            isPlay1 = true;
                            orientationUtils2.setEnable(true);
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            if (intro5Video1.getCurrentPlayer() != null) {
                                intro5Video1.getCurrentPlayer().release();
                            }
                        }

                        @Override
                        public void onStartPrepared(String url, Object... objects) {
                            isPlay1 = true;
                            isPlay = false;
                            orientationUtils2.setEnable(true);
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            if (intro5Video1.getCurrentPlayer() != null) {
                                intro5Video1.getCurrentPlayer().release();
                            }
                        }

                        // Unlike video1's handler, this one also calls startPlayLogic itself after
                        // the bookkeeping.
                        @Override
                        public void onClickStartIcon(String url, Object... objects) {
                            orientationUtils2.setEnable(true);
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            if (intro5Video1.getCurrentPlayer() != null) {
                                intro5Video1.getCurrentPlayer().release();
                            }
                            isPlay1 = true;
                            isPlay = false;
                            intro5Video2.startPlayLogic();

                        }

                        @Override
                        public void onClickResume(String url, Object... objects) {
                            orientationUtils2.setEnable(true);
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            isPlay1 = true;
                            isPlay = false;
                            if (intro5Video1.getCurrentPlayer() != null) {
                                intro5Video1.getCurrentPlayer().release();
                            }
                        }

                        // Loops video2: leaves fullscreen, releases video1 and restarts. The
                        // orientation helper is not touched on this path.
                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            intro5Video2.onBackFullscreen();
                            if (intro5Video1.getCurrentPlayer() != null) {
                                intro5Video1.getCurrentPlayer().release();
                            }
                            intro5Video2.startPlayLogic();
                            isPlay1 = true;
                            isPlay = false;
                        }

                        // Clears isViewScroll and restarts video2 if the manager reports it is not
                        // playing.
                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            isViewScroll = false;
                            if (!intro5Video2.getCurrentPlayer().getGSYVideoManager().isPlaying()) {
                                intro5Video2.startPlayLogic();
                            }
                        }

                        // Restores the single-player state for video2 after fullscreen and sets
                        // isViewScroll back to true.
                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            if (orientationUtils != null) {
                                orientationUtils.releaseListener();
                            }
                            if (intro5Video1.getCurrentPlayer() != null) {
                                intro5Video1.getCurrentPlayer().release();
                            }
                            if (!intro5Video2.getCurrentPlayer().getGSYVideoManager().isPlaying()) {
                                intro5Video2.startPlayLogic();
                            }
                            isPlay1 = true;
                            isPlay = false;
                            isViewScroll = true;
                        }
                    }).build(intro5Video2);

            //隐藏返回按键
            intro5Video2.getBackButton().setVisibility(View.GONE);
            // Custom fullscreen handler for video2, with the same release-then-expand order as
            // video1's.
            intro5Video2.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isPlay1 = true;
                    isPlay = false;
                    if (orientationUtils != null) {
                        orientationUtils.releaseListener();
                    }
                    if (intro5Video1.getCurrentPlayer() != null) {
                        intro5Video1.getCurrentPlayer().release();
                    }
                    intro5Video2.startWindowFullscreen(getActivity(), false, false);
                }
            });

            // Opens a dialog showing the full-size map image; the URL is built at click time from
            // the current intro5Bean.
            intro5Map.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getDialog(getActivity(), Constant.LIVE_BASE_URL + intro5Bean.getMap().getUrl());
                }
            });
            intro5Map1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getSingleton().getDialog(getActivity(), Constant.LIVE_BASE_URL + intro5Bean.getMap1().getUrl());
                }
            });
        }
    }

    /**
     * Detaches both standalone orientation listeners and clears the flag of each player whose
     * helper exists; a null helper leaves its flag unchanged.
     */
    public static void releaseOrientationVideoData() {
        if (orientationUtils2 != null) {
            orientationUtils2.releaseListener();
            isPlay1 = false;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            isPlay = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (rg.getCheckedRadioButtonId() == R.id.rb_s1) {
            intro4Presenter.getVideoList("s1");
            GSYVideoManager videoManager = GSYVideoManager.instance();
            if (videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro4List")) {
                releaseOrientationData();
                GSYVideoManager.onPause();
            }
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // "s1" and "s2" are the segment keys passed to the presenter; a check of any other
                // id does nothing.
                if (id == R.id.rb_s1) {
                    intro4Presenter.getVideoList("s1");
                    GSYVideoManager videoManager = GSYVideoManager.instance();
                    if (videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro4List")) {
                        releaseOrientationData();
                        GSYVideoManager.onPause();
                    }
                } else if (id == R.id.rb_s2) {
                    intro4Presenter.getVideoList("s2");
                    GSYVideoManager videoManager = GSYVideoManager.instance();
                    if (videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro4List")) {
                        releaseOrientationData();
                        GSYVideoManager.onPause();
                    }
                }
            }
        });
        // Pauses a list video once its item scrolls out of view. The first and last visible
        // positions are recomputed on every scroll event.
        rootView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {

                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // A negative play position means no list item is registered as playing.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的position
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("intro4List")
                            && (position < firstVisibleItem || position > lastVisibleItem)) {
                        boolean full = GSYVideoManager.isFullState(getActivity());
                        // A fullscreen player is no longer inside the list, so it keeps playing
                        // however far the list scrolls.
                        if (!full) {
                            releaseOrientationData();
                            GSYVideoManager.onPause();
                        }

                    }
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        GSYVideoManager videoManager = GSYVideoManager.instance();
        if (intro4Adapter != null) {
            if (intro4Adapter.isPlay && videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro4List")) {
                if (intro4Adapter.mStandardGSYVideoPlayer != null && intro4Adapter.orientationUtils != null) {
                    intro4Adapter.mStandardGSYVideoPlayer.onConfigurationChanged(mainActivity, newConfig, intro4Adapter.orientationUtils, false, false);
                }
            }
        }
        if (isPlay && videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro5Video1")) {
            intro5Video1.onConfigurationChanged(getActivity(), newConfig, orientationUtils, false, false);
        }

        if (isPlay1 && videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro5Video2")) {
            // Re-enabled before forwarding so video2's helper can react to the new orientation.
            orientationUtils2.setEnable(true);
            intro5Video2.onConfigurationChanged(getActivity(), newConfig, orientationUtils2, false, false);
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Not an override: it returns whether GSYVideoManager closed a window-fullscreen player for
     * the activity, so a false result means the back press was not consumed.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(mainActivity);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
        if (orientationUtils2 != null) {
            orientationUtils2.releaseListener();
            isPlay1 = false;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
            isPlay = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            GSYVideoManager videoManager = GSYVideoManager.instance();
            if (videoManager.getPlayTag() != null && videoManager.getPlayTag().equals("intro4List")) {
                releaseOrientationData();
                GSYVideoManager.onPause();
            }
            if (videoManager.getPlayTag().equals("intro5Video1") || videoManager.getPlayTag().equals("intro5Video2")) {
                releaseOrientationVideoData();
                GSYVideoManager.onPause();
            }
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void getDataFail(String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getDataSuccess(String string) {
        setData(string);
    }

    @Override
    public String getJsonUrl() {
        return Constant.LIVE_URL;
    }

    @Override
    public void getDataSuccess(Intro4Response.DataBean dataBean) {
        intro4BeanList = new ArrayList<>();
        intro4BeanList.clear();
        if (dataBean.getRecords() != null) {
            intro4BeanList.addAll(dataBean.getRecords());
            // The fragment is passed as the play-count callback. The adapter is stored in the
            // static field so the static helpers and rotation handling use the current one.
            intro4Adapter = new Intro4Adapter(getActivity(), R.layout.item_intro_4, intro4BeanList, this);
            rvIntro4.setAdapter(intro4Adapter);
        }
    }

    @Override
    public void plusPlayCount(int position, Intro4Response.DataBean.RecordsBean bean) {
        RetrofitClient.getInstance().getApiManager().playVideo(new PlayVideoRequest(bean.getId())).enqueue(new Callback<WantNewsResponse>() {
            @Override
            public void onResponse(Call<WantNewsResponse> call, Response<WantNewsResponse> response) {
                // Three checks apply: the HTTP status must be 200, a null body does nothing, and
                // the API's own code must be 200 for the count to change; any other API code shows
                // its error message.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        if (response.body().getCode() == 200) {
                            bean.setDisPlayCount(bean.getDisPlayCount() + 1);
                        } else {
                            ToastUtil.showLongToast(response.body().getErrMsg());
                        }
                    }
                } else {
                    ToastUtil.showLongToast("数据获取失败！");
                }
            }

            @Override
            public void onFailure(Call<WantNewsResponse> call, Throwable t) {
                t.printStackTrace();
                ToastUtil.showLongToast("数据获取失败！");
            }
        });

    }

    /**
     * Set false while a standalone video is fullscreen and true after it quits. The field
     * initializer runs at construction, before any player callback can fire.
     */
    private boolean isViewScroll = true;
}
