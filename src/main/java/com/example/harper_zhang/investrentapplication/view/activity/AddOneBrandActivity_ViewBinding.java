/*
 * Binds the views of an add-brand screen into the fields of an AddOneBrandActivity and sends
 * clicks on four of them to its onViewClicked method. The constructor looks up every view by id in
 * a source view, and unbind later clears those fields and removes the click listeners. The four
 * click views are kept in this object's own fields so unbind can reach them after the activity's
 * fields are nulled. Construction must come before unbind, and unbind may run only once.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

public class AddOneBrandActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a second unbind call
     * is detected.
     */
    private AddOneBrandActivity target;

    /**
     * Views that got click listeners, kept so unbind can detach them.
     */
    private View cbrandCloseClick;
    private View cbrandPlaceLlClick;
    private View cbrandBusstypeLlClick;
    private View cbrandConfirmClick;

    /**
     * Uses the window's decor view as the search root, so every id below must be somewhere in the
     * activity's current content.
     */
    public AddOneBrandActivity_ViewBinding(AddOneBrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup fails with an exception that carries the quoted field description when
     * the id is absent or the view has the wrong type, so a layout change that drops or retypes
     * one of these ids breaks binding here rather than later.
     */
    public AddOneBrandActivity_ViewBinding(final AddOneBrandActivity target, View source) {
        this.target = target;

        target.cbrandName = Utils.findRequiredViewAsType(source, R.id.cbrand_name, "field 'cbrandName'", EditText.class);
        target.cbrandBusstype = Utils.findRequiredViewAsType(source, R.id.cbrand_busstype, "field 'cbrandBusstype'", EditText.class);
        target.cbrandPlaceTxt = Utils.findRequiredViewAsType(source, R.id.cbrand_place_txt, "field 'cbrandPlaceTxt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cbrand_close, "field 'cbrandClose' and method 'onViewClicked'");
        target.cbrandClose = Utils.castView(view, R.id.cbrand_close, "field 'cbrandClose'", ImageView.class);
        cbrandCloseClick = view;
        // The debouncing listener collapses rapid repeated taps; all four click views call the
        // same onViewClicked, so the activity must tell them apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbrand_place_ll, "field 'cbrandPlaceLl' and method 'onViewClicked'");
        target.cbrandPlaceLl = Utils.castView(view, R.id.cbrand_place_ll, "field 'cbrandPlaceLl'", LinearLayout.class);
        cbrandPlaceLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cbrand_busstype_ll, "field 'cbrandBusstypeLl' and method 'onViewClicked'");
        target.cbrandBusstypeLl = Utils.castView(view, R.id.cbrand_busstype_ll, "field 'cbrandBusstypeLl'", LinearLayout.class);
        cbrandBusstypeLlClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbrandRv = Utils.findRequiredViewAsType(source, R.id.cbrand_rv, "field 'cbrandRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cbrand_confirm, "field 'cbrandConfirm' and method 'onViewClicked'");
        target.cbrandConfirm = Utils.castView(view, R.id.cbrand_confirm, "field 'cbrandConfirm'", TextView.class);
        cbrandConfirmClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.cbrandNameLl = Utils.findRequiredViewAsType(source, R.id.cbrand_name_ll, "field 'cbrandNameLl'", LinearLayout.class);
        target.cbrandSl = Utils.findRequiredViewAsType(source, R.id.cbrand_sl, "field 'cbrandSl'", ScrollView.class);
    }

    @Override
    public void unbind() {
        AddOneBrandActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cbrandName = null;
        target.cbrandBusstype = null;
        target.cbrandPlaceTxt = null;
        target.cbrandClose = null;
        target.cbrandPlaceLl = null;
        target.cbrandBusstypeLl = null;
        target.cbrandRv = null;
        target.cbrandConfirm = null;
        target.cbrandNameLl = null;
        target.cbrandSl = null;

        // Removing the listeners drops the anonymous classes' hold on the old target, so views
        // that outlive the activity do not keep it reachable.
        cbrandCloseClick.setOnClickListener(null);
        cbrandCloseClick = null;
        cbrandPlaceLlClick.setOnClickListener(null);
        cbrandPlaceLlClick = null;
        cbrandBusstypeLlClick.setOnClickListener(null);
        cbrandBusstypeLlClick = null;
        cbrandConfirmClick.setOnClickListener(null);
        cbrandConfirmClick = null;
    }
}
