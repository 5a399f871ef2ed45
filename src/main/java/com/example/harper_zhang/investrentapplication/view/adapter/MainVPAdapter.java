/*
 * Supplies a ViewPager with a list of fragments and builds a custom tab view per page from
 * parallel lists of titles and icon resource ids. getItem and getCount read fragmentList,
 * getTabView indexes strings and integers at the same position, and refresh swaps the fragment
 * list's contents, then asks the pager to rebuild.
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

public class MainVPAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;
    private List<String> strings;
    private List<Integer> integers;

    public MainVPAdapter(FragmentManager fm,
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
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager treat each existing page as
        // gone after notifyDataSetChanged, so refresh recreates all pages from the new list.
        return POSITION_NONE;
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
     * strings and integers need an entry at every position asked for, or get throws
     * IndexOutOfBoundsException; at position 0 the listed icon is then overwritten with a fixed
     * drawable.
     */
    public View getTabView(int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.home_tab_indicator, null);
        ImageView iv = (ImageView) v.findViewById(R.id.tab_iv_image);
        TextView text = (TextView) v.findViewById(R.id.tab_tv_text);
        TextView numText = v.findViewById(R.id.txtCount);
        iv.setImageResource(integers.get(position));
        text.setText(strings.get(position));
        if (position == 0) {
            iv.setImageResource(R.drawable.zwlogoh);
        }
        return v;
    }

    //刷新
    public void refresh(List<Fragment> newflist) {
        // Clears and refills the list passed to the constructor in place, so the caller's list
        // object changes too; if newflist is that same object, clear empties it before addAll,
        // leaving no pages.
        fragmentList.clear();
        fragmentList.addAll(newflist);
        notifyDataSetChanged();
    }

    /**
     * Overrides destroyItem without calling super, so none of FragmentStatePagerAdapter's removal
     * work runs when a page leaves the pager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

}
