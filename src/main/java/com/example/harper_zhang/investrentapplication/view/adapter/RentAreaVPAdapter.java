package com.example.harper_zhang.investrentapplication.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of the four rent areas. The legacy constructor keeps setUserVisibleHint, on which the
 * area pages load.
 */
public class RentAreaVPAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList;

    public RentAreaVPAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
