/*
 * Shows a two-page message screen: a pager with no page animation and a tab strip whose custom tab
 * views turn bold with a filled background when selected. onCreateView inflates the views, and the
 * first fetchData call builds the pages, titles, adapter and tab listener, so onCreateView must
 * run before it. The pager and tab strip sit in static fields so the static jumpto can switch
 * pages. Static setters let other screens register callbacks, and the dialog callback fires here
 * when the second tab is chosen. Becoming visible also stops the video banners held by two other
 * fragments.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.bean.MemBrandResponse;
import com.example.harper_zhang.investrentapplication.model.utils.NoAnimationViewPager;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;
import com.example.harper_zhang.investrentapplication.view.adapter.IntroXiaoxiAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class XiaoXiFragment extends BaseLazyFragment {
    Unbinder unbinder;
    @BindView(R.id.xiaoxi_v1)
    View xiaoxiV1;
    /**
     * Root of the inflated layout; onDestroyView searches it for the pager to tell whether the
     * static fields still point at this instance's views.
     */
    private View inflate;
    /**
     * These are static so that jumpto can switch pages without an instance. They hold the views of
     * whichever instance last ran onCreateView, until that view is destroyed.
     */
    private static NoAnimationViewPager xiaoxiVp;
    private static TabLayout xiaoxiTabIntro;
    private List<String> tabTitles;
    private List<Fragment> fragmentList;
    private IntroXiaoxiAdapter introVPAdapter;
    private List<MemBrandResponse.DataBean.RecordsBean> memBrandsList = null;
    private LinkedHashMap<String, MemBrandResponse.DataBean.RecordsBean> recordsBeanMap = new LinkedHashMap<>();
    private String brandType = null;
    public static long l;
    /**
     * Each static setter below overwrites its slot, so only the last object registered of each
     * kind is kept, and it stays referenced after this fragment's view is gone.
     */
    private static IRefreshNotifyList siRefreshNotifyList;
    private static IOrderRefreshMineXiaoFei siOrderRefreshMineXiaoFei;
    private static IRefreshColList siRefreshColList;
    private static IOrderRefeshMineAccount siOrderRefeshMineAccount;
    private static IRefreshMineAccountListener siRefreshMineAccountListener;
    private static IRefreshMinePayInfoListener siRefreshMinePayInfoListener;
    private static DialogListener sDialogListener;

    private static final int ALI_SDK_PAY_FLAG = 10;

    /**
     * Guards initData so that only the first fetchData call builds the pages; any later call does
     * nothing.
     */
    private boolean isfirst = true;

    /**
     * Switches the pager of whichever instance last ran onCreateView; before that, or after that
     * view's onDestroyView has cleared the field, xiaoxiVp is null and the call throws a
     * NullPointerException.
     */
    public static void jumpto(int position) {
        xiaoxiVp.setCurrentItem(position);
    }

    public static void setiRefreshNotifyList(IRefreshNotifyList iRefreshNotifyList) {
        siRefreshNotifyList = iRefreshNotifyList;
    }

    public static void setSiOrderRefreshMineXiaoFei(IOrderRefreshMineXiaoFei iOrderRefreshMineXiaoFei) {
        siOrderRefreshMineXiaoFei = iOrderRefreshMineXiaoFei;
    }

    public static void setiRefreshColList(IRefreshColList iRefreshColList) {
        siRefreshColList = iRefreshColList;
    }

    public static void setSiOrderRefeshMineAccount(IOrderRefeshMineAccount iOrderRefeshMineAccount) {
        siOrderRefeshMineAccount = iOrderRefeshMineAccount;
    }

    public static void setSiRefreshMineAccountListener(IRefreshMineAccountListener iRefreshMineAccountListener) {
        siRefreshMineAccountListener = iRefreshMineAccountListener;
    }

    public static void setSiRefreshMinePayInfoListener(IRefreshMinePayInfoListener iRefreshMinePayInfoListener) {
        siRefreshMinePayInfoListener = iRefreshMinePayInfoListener;
    }

    public static void setDialogListener(DialogListener dialogListener) {
        sDialogListener = dialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, layout_ attributes on the layout file's root element are not applied.
        inflate = inflater.inflate(R.layout.fragment_xiaoxi, null);
        unbinder = ButterKnife.bind(this, inflate);
        // Overwrites the static fields, so jumpto now targets this instance even if an older
        // instance's view still exists.
        xiaoxiVp = inflate.findViewById(R.id.xiaoxi_vp);
        xiaoxiTabIntro = inflate.findViewById(R.id.xiaoxi_tab_intro);
        return inflate;
    }

    @Override
    public void fetchData() {
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    private void initData() {
        //添加Tab的View顺序
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        // List order is page order: index 1 is the XiaoxiTab3Fragment page, which the tab
        // listener's position check refers to; tabTitles must keep the same order.
        XiaoxiTab1Fragment xiaoxiTab1Fragment = new XiaoxiTab1Fragment();
        XiaoxiTab3Fragment xiaoxiTab3Fragment = new XiaoxiTab3Fragment();
        fragmentList.add(xiaoxiTab1Fragment);
        fragmentList.add(xiaoxiTab3Fragment);
        tabTitles = new ArrayList<>();
        tabTitles.clear();
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab1));
        tabTitles.add(getResources().getString(R.string.xiaoxi_tab3));
        introVPAdapter = new IntroXiaoxiAdapter(getChildFragmentManager(), fragmentList, getActivity(), tabTitles);
        xiaoxiVp.setAdapter(introVPAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call.
        xiaoxiTabIntro.setupWithViewPager(xiaoxiVp);
        for (int i = 0; i < fragmentList.size(); i++) {
            TabLayout.Tab tab = xiaoxiTabIntro.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(introVPAdapter.getTabView(i));
            }
        }
        // Tab 0 was selected by setupWithViewPager before the listener below existed, so it gets
        // no onTabSelected call; marking its custom view selected gives it its start state.
        xiaoxiTabIntro.getTabAt(0).getCustomView().setSelected(true);
        xiaoxiTabIntro.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view from getTabView must contain intro_xiaoxi_rl and
                // intro_xiaoxi_txt2, since the styling looks them up by id.
                View view = tab.getCustomView();
                RelativeLayout rela = view.findViewById(R.id.intro_xiaoxi_rl);
                rela.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));
                TextView txt2 = view.findViewById(R.id.intro_xiaoxi_txt2);
                txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Position 1 is the second page; choosing it asks the registered dialog listener,
                // if there is one, to show its dialog.
                if (tab.getPosition() == 1) {
                    if (sDialogListener != null) {
                        sDialogListener.dialogShow();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                RelativeLayout rela = view.findViewById(R.id.intro_xiaoxi_rl);
                rela.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab));
                TextView txt2 = view.findViewById(R.id.intro_xiaoxi_txt2);
                txt2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting repeats the selected styling and fires dialogShow again for position
                // 1, so each tap on that tab can show the dialog.
                View view = tab.getCustomView();
                RelativeLayout rela = view.findViewById(R.id.intro_xiaoxi_rl);
                rela.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_intro_tab1));
                TextView txt2 = view.findViewById(R.id.intro_xiaoxi_txt2);
                txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (tab.getPosition() == 1) {
                    if (sDialogListener != null) {
                        sDialogListener.dialogShow();
                    }
                }
            }
        });


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears the statics only if they still hold this instance's pager; if a newer instance
        // has run onCreateView since, its views are left for jumpto.
        if (xiaoxiVp == inflate.findViewById(R.id.xiaoxi_vp)) {
            xiaoxiVp = null;
            xiaoxiTabIntro = null;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // On becoming visible, sets MainActivity.bannerPagerType to -1. For each of the two other
        // fragments whose static banner is set, it releases the orientation data, stops video play
        // and frees resources.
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

    public interface IRefreshNotifyList {
        void refreshNotifyList();
    }

    public interface IOrderRefreshMineXiaoFei {
        void orderRefreshMineXiaoFei();
    }

    public interface IRefreshColList {
        void xiaoxiRefreshColList();
    }

    public interface IOrderRefeshMineAccount {
        void orderRefreshMineAccount();
    }

    public interface IRefrehOrderList {
        void xiaoxiRefreshOrderList();
    }

    public interface IRefreshMineAccountListener {
        void refreshMineAccount();
    }

    public interface IRefreshMinePayInfoListener {
        void refreshMinePayInfo();
    }

    /**
     * dialogShow runs when the second tab is selected or reselected.
     */
    public interface DialogListener {
        void dialogShow();

        void dialogDiamiss();
    }
}
