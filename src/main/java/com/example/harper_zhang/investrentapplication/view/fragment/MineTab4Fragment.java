/*
 * Tab fragment whose ten clickable rows each send a fixed integer code, from 0 to 9, to a static
 * IUpdateMainUI callback. ButterKnife connects the rows to onViewClicked in onCreateView and
 * removes those listeners again in onDestroyView. When the fragment becomes visible, it resets
 * MainActivity.bannerPagerType and releases the banner players held by XinTianDiFragment and
 * IntroduceFragment, the same way MineTab2Fragment does.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.view.activity.MainActivity;

public class MineTab4Fragment extends BaseLazyFragment {

    Unbinder unbinder;
    private boolean isfirst = true;

    /**
     * Public and static, so every instance sends to the same receiver; the last call to
     * setiUpdateMainUI wins, and while it is null, clicks do nothing.
     */
    public static IUpdateMainUI siUpdateMainUI;

    public static void setiUpdateMainUI(IUpdateMainUI siUpdateMainUI) {
        MineTab4Fragment.siUpdateMainUI = siUpdateMainUI;
    }

    @Override
    public void fetchData() {
        // Limits initData to the first fetchData call for each instance.
        if (isfirst) {
            isfirst = false;
            initData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params do not come from the container;
        // binding here connects all ten click listeners.
        View view = inflater.inflate(R.layout.fragment_mine_tab4, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the fragment becomes visible; being hidden changes nothing here.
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

    private void initData() {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the row listeners; this must run only once per bind, because a second unbind
        // throws.
        unbinder.unbind();

    }


    @OnClick({R.id.ll_info, R.id.ll_law, R.id.ll_quanyi, R.id.ll_yinsi, R.id.ll_change_psd,
            R.id.ll_about_us, R.id.ll_version, R.id.ll_contact_us,
            R.id.ll_notify, R.id.ll_cache})
    public void onViewClicked(View view) {
        // The codes do not follow the order of the rows: ll_quanyi 0, ll_yinsi 1, ll_info 2,
        // ll_change_psd 3, ll_law 4, ll_about_us 5, ll_version 6, ll_contact_us 7, ll_notify 8,
        // ll_cache 9. Changing a code means changing whatever updateMainUI does with it.
        switch (view.getId()) {
            case R.id.ll_info:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(2);
                }

                break;
            case R.id.ll_law:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(4);
                }
                break;
            case R.id.ll_quanyi:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(0);
                }
                break;
            case R.id.ll_yinsi:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(1);
                }
                break;
            case R.id.ll_change_psd:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(3);
                }
                break;
            case R.id.ll_about_us:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(5);
                }
                break;
            case R.id.ll_version:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(6);
                }
                break;
            case R.id.ll_contact_us:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(7);
                }
                break;
            case R.id.ll_notify:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(8);
                }
                break;
            case R.id.ll_cache:
                if (siUpdateMainUI != null) {
                    siUpdateMainUI.updateMainUI(9);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Receives the code of the tapped row; the code's meaning belongs to the implementer.
     */
    public interface IUpdateMainUI {
        void updateMainUI(int i);
    }
}
