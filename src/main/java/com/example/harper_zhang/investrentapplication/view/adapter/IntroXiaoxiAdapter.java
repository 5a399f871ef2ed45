/*
 * Supplies a fixed fragment list to a ViewPager and builds custom tab views from the strings list,
 * giving only the first tab a highlighted background and bold text. It keeps the default
 * page-position handling, so existing pages are not rebuilt on a data change.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.harper_zhang.investrentapplication.R;

import java.util.List;

public class IntroXiaoxiAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;
    private List<String> strings;



    public IntroXiaoxiAdapter(FragmentManager fm, List<Fragment> fragmentList, Context context, List<String> strings) {
        super(fm);
        this.fragmentList = fragmentList;
        this.context = context;
        this.strings=strings;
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
     * The superclass is not called, so the adapter keeps pages that scroll away instead of
     * removing them.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * strings must have an entry for every position; positions other than 0 keep the background
     * and font set in the layout.
     */
    public View getTabView(int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.intro_xiaoxi_indicator, null);
        TextView txt2 = view.findViewById(R.id.intro_xiaoxi_txt2);
        txt2.setText(strings.get(position));
        RelativeLayout relativeLayout = view.findViewById(R.id.intro_xiaoxi_rl);


        if(position==0){
            relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_intro_tab1));
            txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }



        return view;
    }

}
