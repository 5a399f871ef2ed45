/*
 * Supplies a fixed list of fragments to a ViewPager, together with page titles and custom tab
 * views for a tab strip. getItemPosition always returns POSITION_NONE, so notifyDataSetChanged
 * makes the pager drop and re-request every page through getItem. Titles come from string
 * resources for positions 0 to 6, while tab views take their label from the strings list and give
 * positions 0 and 3 their own styling.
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
import androidx.viewpager.widget.PagerAdapter;

import com.example.harper_zhang.investrentapplication.R;

import java.util.List;

public class IntroVPAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragmentList;
    private Context context;
    private List<String> strings;



    public IntroVPAdapter(FragmentManager fm, List<Fragment> fragmentList, Context context,List<String> strings) {
        super(fm);
        this.fragmentList = fragmentList;
        this.context = context;
        this.strings=strings;
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be within fragmentList, or get throws.
        return fragmentList.get(position);

    }


    @Override
    public int getCount() {
        return fragmentList.size();
    }


    @Override
    public int getItemPosition(Object object) {
        // Reports every existing page as gone, which makes a data change rebuild all pages.
        return PagerAdapter.POSITION_NONE;
    }


    @Override
    public CharSequence getPageTitle(int position) {

        // Positions 0 to 6 map to intro_tab1 through intro_tab7; any other position returns null,
        // so an eighth page would have no title.
        if(position==0){
            return context.getResources().getString(R.string.intro_tab1);
        }
        if(position==1){
            return context.getResources().getString(R.string.intro_tab2);
        }
        if(position==2){
            return context.getResources().getString(R.string.intro_tab3);
        }
        if(position==3){
            return context.getResources().getString(R.string.intro_tab4);
        }
        if(position==4){
            return context.getResources().getString(R.string.intro_tab5);
        }
        if(position==5){
            return context.getResources().getString(R.string.intro_tab6);
        }
        if(position==6){
            return context.getResources().getString(R.string.intro_tab7);
        }
        return null;

    }

    /**
     * The superclass is not called, so pages scrolled away are neither removed nor have their
     * state saved by the adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    /**
     * Inflated without a parent, and strings needs an entry for the position. Position 0 gets the
     * tab1 background with bold black4 text, position 3 gets its own background with bold white
     * text, and every other position keeps the layout defaults. txt1's text is left as the layout
     * sets it.
     */
    public View getTabView(int position) {

        View view = LayoutInflater.from(context).inflate(R.layout.intro_tab_indicator, null);
        TextView txt2 = view.findViewById(R.id.intro_tab_txt2);
        txt2.setText(strings.get(position));
        TextView txt1 = view.findViewById(R.id.intro_tab_txt1);
        RelativeLayout relativeLayout = view.findViewById(R.id.intro_tab_rl);


        if(position==0){
            relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_intro_tab1));
            txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt1.setTextColor(context.getResources().getColor(R.color.black4));
            txt2.setTextColor(context.getResources().getColor(R.color.black4));

        }

        if(position==3){
            relativeLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_intro_tabyetai));
            txt1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            txt1.setTextColor(context.getResources().getColor(R.color.white));
            txt2.setTextColor(context.getResources().getColor(R.color.white));

        }



        return view;
    }

}
