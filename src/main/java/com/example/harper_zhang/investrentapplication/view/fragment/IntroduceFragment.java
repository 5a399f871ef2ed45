/*
 * Hosts a seven-tab introduction page: a banner carousel sits above a collapsing app bar, and
 * below it a view pager of child fragments is linked to a TabLayout that uses custom tab views.
 * The tabs, the adapter and a connectivity receiver are built by initData, which fetchData runs
 * once and onCreateView runs again when the view is recreated. When the receiver reports a
 * connection, the JsonPresenter is asked for data, and getDataSuccess parses the reply with Gson
 * into an IntroduceBean whose carousel entries feed the banner. The app bar offset decides whether
 * MainActivity's up button shows, and the static flag of the current tab lets that button scroll
 * the active child fragment to the top. Tab changes and visibility changes restart or release the
 * banner, and they keep MainActivity.bannerPagerType and the up-button state in step.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.example.harper_zhang.investrentapplication.Constant;
import com.example.harper_zhang.investrentapplication.MyApplication;
import com.example.harper_zhang.investrentapplication.NetBroadcastReceiver;
import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.IntroduceBean;
import com.example.harper_zhang.investrentapplication.model.utils.FileUtils;
import com.example.harper_zhang.investrentapplication.model.utils.ImageBannerView;
import com.example.harper_zhang.investrentapplication.model.utils.LoggerUtil;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.model.utils.ToastUtil;
import com.example.harper_zhang.investrentapplication.presenter.JsonPresenter;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.IntroVPAdapter;
import com.example.harper_zhang.investrentapplication.view.iview.IJsonView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseLazyFragment implements IJsonView, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.tab_intro)
    TabLayout tabIntro;
    /**
     * Static so jumpto can reach the pager without an instance. It is only set from onCreateView
     * until onDestroyView, and jumpto does nothing outside that span.
     */
    public static NoAnimationViewPager vpBottomIntro;
    @BindView(R.id.rl_view_pager)
    RelativeLayout rlViewPager;
    /**
     * Found with findViewById rather than bound, and static like vpBottomIntro. Every use checks
     * it for null because onDestroyView clears it, and the tab and visibility callbacks can still
     * run after that.
     */
    public static ImageBannerView vpBanner;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.appbarlayout)
    AppBarLayout appbarlayout;
    /**
     * Position tag of the selected tab, from "intro1" for position 0 up to "intro7" for position
     * 6. The ivUpClick callback reads it to pick which child fragment to scroll. It stays empty
     * until initData runs, and it is not reset when the view is destroyed.
     */
    public static String flag = "";

    //轮播间隔时间6S
    public int delay = 6000;
    /**
     * Root view inflated in onCreateView and returned to the framework; the pager and the banner
     * statics are looked up from it.
     */
    private View inflate;

    /**
     * Titles and fragments are filled in the same order, so index i of each list belongs to tab i.
     * Both lists are rebuilt by every initData call.
     */
    private List<String> tabTitles;
    private List<Fragment> fragmentList;
    private IntroVPAdapter introVPAdapter;

    /**
     * Created in onCreateView with this fragment passed in. The network callback set in initData
     * is the only place in this class that asks it for data.
     */
    private JsonPresenter jsonPresenter;

    /**
     * One receiver per fragment instance; isRegister records whether it is currently registered
     * with the activity.
     */
    NetBroadcastReceiver receiver = new NetBroadcastReceiver();

    /**
     * True until fetchData has run initData once. onCreateView uses it to tell a first view from a
     * recreated one.
     */
    private boolean isfirst = true;

    /**
     * Both are created in onCreateView; gson is used by setData to parse the response.
     */
    private FileUtils fileUtils = null;
    private Gson gson;
    private boolean isRegister = false;
    /**
     * Last state reported by onOffsetChanged: true while the app bar is away from offset 0. The
     * tab and visibility callbacks copy it to MyApplication and MainActivity, so the up button
     * matches the bar after a switch.
     */
    private boolean isIvUpVisible = false;

    /**
     * The argument is a pager index, and indices follow fragmentList order, so 3 shows
     * Intro5Fragment and 4 shows Intro4Fragment.
     */
    public static void jumpto(int jumpto) {
        if (vpBottomIntro != null) {
            vpBottomIntro.setCurrentItem(jumpto);
        }
    }

    /**
     * Last parsed response. It is null before the first success, or after a response that parses
     * to null. The tab and visibility handlers only restart the banner when it is set and its
     * carousel list is non-empty.
     */
    private IntroduceBean introduceBean;
    /**
     * Cached by onOffsetChanged. ivUpClick does nothing while it is still null, that is, until the
     * app bar has reported an offset at least once.
     */
    private AppBarLayout.Behavior appBarLayoutBehavior;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_introduce, null);
        // Binding must come before the appbarlayout and rlViewPager uses just below, which would
        // be null without it.
        unbinder = ButterKnife.bind(this, inflate);

        // setUserVisibleHint skips all its work while appbarlayout is null. A fragment that was
        // already visible before its view existed therefore gets the offset listener here instead.
        if (getUserVisibleHint()) {
            appbarlayout.addOnOffsetChangedListener(this);
        }
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the banner area height to 8.5/16 of the window width. With WINDOW_WIDTH 1080: 1080
        // * 8.5 = 9180.0, cast to int 9180, then 9180 / 16 = 573 by integer division.
        params.height = (int) (MainActivity.WINDOW_WIDTH * 8.5) / 16;
        // The two-argument constructor leaves weight at 0, so this logs something like 0.0-573.
        LoggerUtil.printGeneralLog(params.weight + "-" + params.height);
        rlViewPager.setLayoutParams(params);
        // Both statics are refreshed from the new view each time it is created, replacing any
        // value left from an earlier view.
        vpBottomIntro = (NoAnimationViewPager) inflate.findViewById(R.id.vp_bottom_intro);
        vpBanner = (ImageBannerView) inflate.findViewById(R.id.banner);

        fileUtils = new FileUtils();
        gson = new Gson();
        jsonPresenter = new JsonPresenter(this);

        // Registers a callback for MainActivity's up button. It scrolls the current tab's child
        // fragment to the top and then brings the app bar back to offset 0, expanded.
        MainActivity.setiIvUpClickListener(new MainActivity.IIvUpClickListener() {
            @Override
            public void ivUpClick() {
                if (appBarLayoutBehavior != null) {
                    // Flags follow tab position, not class names. Position 3 holds Intro5Fragment
                    // and position 4 holds Intro4Fragment, so "intro4" maps to Intro5Fragment and
                    // "intro5" maps to Intro4Fragment. An empty flag scrolls no fragment, but the
                    // bar is still expanded.
                    if (flag.equals("intro1")) {
                        Intro1Fragment.scollToTop();
                    } else if (flag.equals("intro2")) {
                        Intro2Fragment.scollToTop();
                    } else if (flag.equals("intro3")) {
                        Intro3Fragment.scollToTop();
                    } else if (flag.equals("intro4")) {
                        Intro5Fragment.scollToTop();
                    } else if (flag.equals("intro5")) {
                        Intro4Fragment.scollToTop();
                    } else if (flag.equals("intro6")) {
                        Intro6Fragment.scollToTop();
                    } else if (flag.equals("intro7")) {
                        Intro7Fragment.scollToTop();
                    }
                    // The bar is reset only when it is not already at rest: the offset is forced
                    // to 0 and then the bar is expanded with animation.
                    if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                        appbarlayout.setExpanded(true, true);
                    }
                }
            }
        });

        // Runs only for a recreated view. By then fetchData has already cleared isfirst, so the
        // new tab layout and pager need initData here; a first view waits for fetchData instead.
        if (!isfirst) {
            initData();
        }

        return inflate;
    }

    @Override
    public void fetchData() {
        // The tabs, adapter and receiver are built here the first time, and again by onCreateView
        // when the view is recreated. Later fetchData calls do nothing because isfirst is never
        // set back to true.
        if (isfirst) {
            initData();
            isfirst = false;
        }
    }

    /**
     * Builds the whole tab UI and the network hookup. It uses the bound views and vpBottomIntro
     * from onCreateView, so it must run after the view exists.
     */
    private void initData() {
        // isRegister keeps the receiver from being registered twice. onDestroyView unregisters it
        // and clears the flag, so the next initData registers it again.
        if (!isRegister) {
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(receiver, filter);
            isRegister = true;
        }
        // The listener is replaced on every call. Its connected branch is the only place the JSON
        // request starts, so data loads only when the receiver reports a connection; a lost
        // connection shows a long toast instead.
        receiver.setNetConnectedListener(new NetBroadcastReceiver.NetConnectedListener() {
            @Override
            public void netContent(boolean isNetConnected) {
                if (isNetConnected) {
                    jsonPresenter.getJsonData();
                } else {
                    ToastUtil.showLongToast("网络连接失败，请检查您的网络后再试。");
                }
            }
        });

        // Fragments and titles are listed in the same order: position 3 is Intro5Fragment with
        // intro_tab5, and position 4 is Intro4Fragment with intro_tab4. The flags, the jumpto
        // indices and the switch cases below all follow this position order.
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentList.add(new Intro1Fragment());
        fragmentList.add(new Intro2Fragment());
        fragmentList.add(new Intro3Fragment());
        fragmentList.add(new Intro5Fragment());
        fragmentList.add(new Intro4Fragment());
        fragmentList.add(new Intro6Fragment());
        fragmentList.add(new Intro7Fragment());

        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.intro_tab1));
        tabTitles.add(getResources().getString(R.string.intro_tab2));
        tabTitles.add(getResources().getString(R.string.intro_tab3));
        tabTitles.add(getResources().getString(R.string.intro_tab5));
        tabTitles.add(getResources().getString(R.string.intro_tab4));
        tabTitles.add(getResources().getString(R.string.intro_tab6));
        tabTitles.add(getResources().getString(R.string.intro_tab7));

        // The adapter gets the child fragment manager, so the pages are nested inside this
        // fragment.
        introVPAdapter = new IntroVPAdapter(getChildFragmentManager(), fragmentList, getActivity(), tabTitles);
        vpBottomIntro.setAdapter(introVPAdapter);
        // setupWithViewPager creates one tab per adapter page, and the loop below then gives each
        // tab a custom view from the adapter.
        tabIntro.setupWithViewPager(vpBottomIntro);

        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = tabIntro.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(introVPAdapter.getTabView(i));
            }
        }

        // Marks the first tab's custom view as selected and sets flag to match. The pager starts
        // at position 0, and the listener added next is not called for a tab that is already
        // selected.
        tabIntro.getTabAt(0).getCustomView().setSelected(true);
        flag = "intro1";
        // All three callbacks work from the tab's custom view. They set the tab's style by
        // position, sync the up button, record flag, and then start or release the banner.
        tabIntro.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears Glide's memory cache on every tab change, whatever the position.
                Glide.get(getActivity()).clearMemory();
                int position = tab.getPosition();
                TextView intro_tab_txt1 = (TextView) tab.getCustomView().findViewById(R.id.intro_tab_txt1);
                TextView intro_tab_txt2 = (TextView) tab.getCustomView().findViewById(R.id.intro_tab_txt2);
                RelativeLayout intro_tab_rl = (RelativeLayout) tab.getCustomView().findViewById(R.id.intro_tab_rl);

                // Positions 0 to 2 and 4 to 6 get bold black4 text on shape_intro_tab1, while
                // position 3 gets bold white text on shape_intro_tabyetai. Each case also restores
                // the up button from isIvUpVisible and records flag as "intro" plus position + 1.
                switch (position) {
                    case 0:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro1";
                        // Restarts the banner with dot space 28, dot size 18 and the 6000 ms
                        // delay, but only when a response has been parsed and its carousel list is
                        // non-empty. The null checks have to come first, because the getter chain
                        // would fail on a null bean.
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }

                        break;

                    case 1:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro2";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }

                        break;

                    case 2:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro3";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }

                        break;

                    case 3:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.white));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.white));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tabyetai));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro4";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;

                    case 4:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro5";
                        // Position 4 is the only case that releases the banner instead of
                        // restarting it: orientation data, video playback and resources.
                        if(vpBanner != null) {
                            vpBanner.releaseOrientationData();
                            vpBanner.stopVideoPlay();
                            vpBanner.releaseResource();
                        }

                        break;

                    case 5:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro6";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }

                        break;

                    case 6:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro7";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Glide.get(getActivity()).clearMemory();
                RelativeLayout intro_tab_rl = (RelativeLayout) tab.getCustomView().findViewById(R.id.intro_tab_rl);
                TextView intro_tab_txt1 = (TextView) tab.getCustomView().findViewById(R.id.intro_tab_txt1);
                TextView intro_tab_txt2 = (TextView) tab.getCustomView().findViewById(R.id.intro_tab_txt2);

                // Position 3 keeps its selected look even when unselected. Only the other tabs
                // fall back to normal-weight text in black5 and black6 on shape_intro_tab.
                if (tab.getPosition() == 3) {
                    intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tabyetai));
                    intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.white));
                    intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.white));
                } else {
                    intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab));
                    intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black5));
                    intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black6));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab runs the same per-position styling, up-button sync, flag
                // update and banner restart or release as onTabSelected, case by case.
                Glide.get(getActivity()).clearMemory();
                int position = tab.getPosition();
                TextView intro_tab_txt1 = (TextView) tab.getCustomView().findViewById(R.id.intro_tab_txt1);
                TextView intro_tab_txt2 = (TextView) tab.getCustomView().findViewById(R.id.intro_tab_txt2);
                RelativeLayout intro_tab_rl = (RelativeLayout) tab.getCustomView().findViewById(R.id.intro_tab_rl);

                switch (position) {
                    case 0:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro1";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;

                    case 1:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro2";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;

                    case 2:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro3";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;

                    case 3:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.white));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.white));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tabyetai));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }

                        flag = "intro4";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;

                    case 4:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro5";
                        if(vpBanner != null) {
                            vpBanner.releaseOrientationData();
                            vpBanner.stopVideoPlay();
                            vpBanner.releaseResource();
                        }
                        break;

                    case 5:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro6";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;

                    case 6:
                        intro_tab_txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        intro_tab_txt1.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_txt2.setTextColor(getActivity().getResources().getColor(R.color.black4));
                        intro_tab_rl.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));

                        if (isIvUpVisible) {
                            MyApplication.getsInstance().setIvUpVisible(true);
                            MainActivity.ivUpVisible(true);
                        } else {
                            MyApplication.getsInstance().setIvUpVisible(false);
                            MainActivity.ivUpVisible(false);
                        }
                        flag = "intro7";
                        if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                            vpBanner.setDotSpace(28);
                            vpBanner.setDotSize(18);
                            vpBanner.setDelay(delay);
                            vpBanner.commit();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Receives the raw JSON from getDataSuccess. When the fragment is not visible, the response is
     * dropped entirely and introduceBean keeps its old value.
     */
    private void setData(String json) {
        if (!getUserVisibleHint()) {
            return;
        }
        JsonReader jsonReader = new JsonReader(new StringReader(json));
        // Lenient mode lets the reader accept JSON that a strict reader would reject.
        jsonReader.setLenient(true);
        IntroduceBean contentBean = gson.fromJson(jsonReader, IntroduceBean.class);
        // Stored before the null check, so a response that parses to null clears introduceBean and
        // stops the tab handlers from restarting the banner.
        introduceBean = contentBean;
        if (contentBean != null && vpBanner != null) {
            // initData is called on the banner before any entries are added. commit then starts it
            // with the same dot and delay settings used by the tab handlers.
            vpBanner.initData();
            initBannerData(contentBean);
            //设置滚动间隔
            vpBanner.setDotSpace(28);
            vpBanner.setDotSize(18);
            vpBanner.setDelay(delay);
            vpBanner.commit();
        }
    }

    /**
     * Adds one banner entry per carousel sub item, in list order, with the URL built as
     * INTRODUCE_BASE_URL followed by the item's url. The second argument is 1 only when the type
     * equals "video" exactly, case-sensitively; any other type, or a null type, gives 0, so
     * "Video" gives 0. An empty list adds nothing.
     */
    public void initBannerData(IntroduceBean contentBean) {
        for (int i = 0; i < contentBean.getCarouselA().getSub().size(); i++) {
            IntroduceBean.CarouselABean.SubBean SubBean = contentBean.getCarouselA().getSub().get(i);
            boolean isVideo = false;
            if (SubBean.getType() != null) {
                if (SubBean.getType().equals("video")) {
                    isVideo = true;
                }else{
                    isVideo = false;
                }
            }
            if(isVideo){
                vpBanner.addImageTitle(Constant.INTRODUCE_BASE_URL + SubBean.getUrl(), 1);
            }else{
                vpBanner.addImageTitle(Constant.INTRODUCE_BASE_URL + SubBean.getUrl(), 0);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the @BindView fields back to null. From then on setUserVisibleHint finds
        // appbarlayout null and skips its work.
        unbinder.unbind();
        if(vpBanner != null) {
            vpBanner.releaseOrientationData();
            vpBanner.stopAutoPlay();
            vpBanner.releaseResource();
        }
        // These statics are not managed by ButterKnife, so they are cleared by hand; after this,
        // jumpto does nothing.
        vpBanner = null;
        vpBottomIntro = null;
        // Unregistering here and resetting isRegister lets initData register the receiver again
        // when the view is recreated.
        if(isRegister) {
            getActivity().unregisterReceiver(receiver);
            isRegister = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // vpBanner is static and cleared in onDestroyView, so this only releases a banner that is
        // still set at this point.
        if(vpBanner != null) {
            vpBanner.releaseOrientationData();
            vpBanner.stopAutoPlay();
            vpBanner.releaseResource();
        }
    }

    @Override
    public void getDataFail(final String msg) {
        ToastUtil.showLongToast(msg);
    }

    @Override
    public void getDataSuccess(final String msg) {
        setData(msg);
    }

    @Override
    public String getJsonUrl() {
        return Constant.INTRODUCE_URL;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (appbarlayout != null) {
            if (isVisibleToUser) {
                appbarlayout.addOnOffsetChangedListener(this);
                if (isIvUpVisible) {
                    MyApplication.getsInstance().setIvUpVisible(true);
                    MainActivity.ivUpVisible(true);
                } else {
                    MyApplication.getsInstance().setIvUpVisible(false);
                    MainActivity.ivUpVisible(false);
                }
                // bannerPagerType is 1 while this fragment is shown and -1 while it is hidden.
                MainActivity.bannerPagerType = 1;
                if (vpBanner != null && introduceBean != null && introduceBean.getCarouselA().getSub().size() != 0) {
                    vpBanner.setDotSpace(28);
                    vpBanner.setDotSize(18);
                    vpBanner.setDelay(delay);
                    vpBanner.commit();
                }
            } else {
                appbarlayout.removeOnOffsetChangedListener(this);
                // Hiding releases Intro4Fragment's static orientation and video data as well as
                // this banner's, whichever tab is selected at the time.
                Intro4Fragment.releaseOrientationData();
                Intro4Fragment.releaseOrientationVideoData();
                MainActivity.bannerPagerType = -1;
                if(vpBanner != null) {
                    vpBanner.releaseOrientationData();
                    vpBanner.stopVideoPlay();
                    vpBanner.releaseResource();
                }
            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                isIvUpVisible = true;
                MyApplication.getsInstance().setIvUpVisible(true);
                MainActivity.ivUpVisible(true);
            }else{
                isIvUpVisible = false;
                MyApplication.getsInstance().setIvUpVisible(false);
                MainActivity.ivUpVisible(false);
            }
        }
    }
}
