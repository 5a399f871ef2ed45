/*
 * Feeds a ViewPager from a list of fragments and builds custom tab views from parallel title and
 * icon lists for the same positions.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.harper_zhang.investrentapplication.R;

import java.util.List;

public class MineVPAdapter extends FragmentStatePagerAdapter {

    /**
     * There is no refresh method and getItemPosition keeps PagerAdapter's default of
     * POSITION_UNCHANGED, so existing pages are not rebuilt after a data change, unlike
     * MainVPAdapter.
     */
    private List<Fragment> fragmentList;
    private Context context;
    private List<String> strings;
    private List<Integer> integers;

    public MineVPAdapter(FragmentManager fm, 
                         List<Fragment> fragmentList, 
                         Context context, 
                         List<String> strings, 
                         List<Integer> integers) {
        super(fm);
        this.fragmentList = fragmentList;
        this.context = context;
        this.strings = strings;
        this.integers = integers;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Looks up strings and integers at position, so both need as many entries as there are tabs;
     * at position 0 a fixed drawable then replaces the listed icon.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_tab_indicator, null);
        ImageView iv = (ImageView) v.findViewById(R.id.minetab_iv_image);
        TextView text = (TextView) v.findViewById(R.id.minetab_tv_text);

        iv.setImageResource(integers.get(position));
        text.setText(strings.get(position));
        if (position == 0) {
            iv.setImageResource(R.drawable.icons_mine1s);
        }
        return v;
    }

    /**
     * Empty body, so FragmentStatePagerAdapter's removal step is skipped when a page leaves.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }
}
