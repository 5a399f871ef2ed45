/*
 * Binds Intro7Fragment's ten views to its annotated fields and routes the submit text to
 * onViewClicked. unbind clears those fields and the click listener. A missing view, or one of the
 * wrong type, makes binding throw an exception that names the field.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;

/**
 * Binds Intro7Fragment's views and routes the submit text to onViewClicked.
 */
public class Intro7Fragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private Intro7Fragment target;

  private View submitView;

  public Intro7Fragment_ViewBinding(final Intro7Fragment target, View source) {
    this.target = target;

    View view;
    target.intro7TxtAddress = Utils.findRequiredViewAsType(source, R.id.intro7_txt_address, "field 'intro7TxtAddress'", TextView.class);
    target.intro7Carousel = Utils.findRequiredViewAsType(source, R.id.intro7_carousel, "field 'intro7Carousel'", ImageView.class);
    target.intro7Smalla = Utils.findRequiredViewAsType(source, R.id.intro7_smalla, "field 'intro7Smalla'", ImageView.class);
    target.intro7Smallb = Utils.findRequiredViewAsType(source, R.id.intro7_smallb, "field 'intro7Smallb'", ImageView.class);
    target.intro7Map = Utils.findRequiredViewAsType(source, R.id.intro7_map, "field 'intro7Map'", ImageView.class);
    target.intro7Wall = Utils.findRequiredViewAsType(source, R.id.intro7_wall, "field 'intro7Wall'", ImageView.class);
    target.intro7EdtName = Utils.findRequiredViewAsType(source, R.id.intro7_edt_name, "field 'intro7EdtName'", EditText.class);
    target.intro7EdtEmail = Utils.findRequiredViewAsType(source, R.id.intro7_edt_email, "field 'intro7EdtEmail'", EditText.class);
    target.intro7EdtSubject = Utils.findRequiredViewAsType(source, R.id.intro7_edt_subject, "field 'intro7EdtSubject'", EditText.class);
    target.intro7EdtMessage = Utils.findRequiredViewAsType(source, R.id.intro7_edt_message, "field 'intro7EdtMessage'", EditText.class);
    // The submit text has only a click binding and no field, so it is looked up without a cast and
    // kept only to remove its listener later.
    view = Utils.findRequiredView(source, R.id.intro7_txt_submit, "method 'onViewClicked'");
    submitView = view;
    // ButterKnife's debouncing listener drops clicks in quick succession, so one tap on submit
    // validates the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Intro7Fragment target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's views are null, which is what Intro7Fragment.setData checks before
    // using them.
    target.intro7TxtAddress = null;
    target.intro7Carousel = null;
    target.intro7Smalla = null;
    target.intro7Smallb = null;
    target.intro7Map = null;
    target.intro7Wall = null;
    target.intro7EdtName = null;
    target.intro7EdtEmail = null;
    target.intro7EdtSubject = null;
    target.intro7EdtMessage = null;

    // The listener refers to the fragment, so it is detached before the view reference is dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
