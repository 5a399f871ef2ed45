/*
 * Connects the fragment's view fields to the views of its inflated layout and later clears them.
 * The constructor looks up each required id in the source view and casts it to the field's type.
 * unbind nulls every field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class RentArea4Fragment_ViewBinding implements Unbinder {
    private RentArea4Fragment target;

    public RentArea4Fragment_ViewBinding(RentArea4Fragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the quoted
        // field in the message.
        target.mExpandList = Utils.findRequiredViewAsType(source, R.id.expanded_list, "field 'mExpandList'", RecyclerView.class);
        target.areaText = Utils.findRequiredViewAsType(source, R.id.area_text, "field 'areaText'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
        target.areaImg = Utils.findRequiredViewAsType(source, R.id.area_img, "field 'areaImg'", ImageView.class);
        target.areaLayout = Utils.findRequiredViewAsType(source, R.id.area_layout, "field 'areaLayout'", LinearLayout.class);
        target.areaScroll = Utils.findRequiredViewAsType(source, R.id.area_scroll, "field 'areaScroll'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        RentArea4Fragment target = this.target;
        // A null target means unbind already ran, and a repeated call fails here rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mExpandList = null;
        target.areaText = null;
        target.back = null;
        target.areaImg = null;
        target.areaLayout = null;
        target.areaScroll = null;
    }
}
