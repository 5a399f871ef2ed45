/*
 * Binds Intro6Fragment's views and routes the submit text to onViewClicked. The constructor fills
 * the fragment's annotated fields from the inflated layout, and unbind empties them again. A view
 * whose id is missing from the layout, or has the wrong type, makes binding fail with an exception
 * that names the field.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.NoConflictRecyclerView;
import com.zk.banner.Banner;

/**
 * Binds Intro6Fragment's views and routes the submit text to onViewClicked.
 */
public class Intro6Fragment_ViewBinding implements Unbinder {
  private Intro6Fragment target;

  /**
   * Kept so unbind can take the click listener off the submit view after the fragment's fields
   * have been cleared.
   */
  private View submitView;

  public Intro6Fragment_ViewBinding(final Intro6Fragment target, View source) {
    this.target = target;

    View view;
    target.intro6Txt3 = Utils.findRequiredViewAsType(source, R.id.intro6_txt3, "field 'intro6Txt3'", TextView.class);
    target.intro6Txt1 = Utils.findRequiredViewAsType(source, R.id.intro6_txt1, "field 'intro6Txt1'", TextView.class);
    target.intro6Smalla = Utils.findRequiredViewAsType(source, R.id.intro6_smalla, "field 'intro6Smalla'", ImageView.class);
    target.intro6Smallb = Utils.findRequiredViewAsType(source, R.id.intro6_smallb, "field 'intro6Smallb'", ImageView.class);
    target.intro6EdtName = Utils.findRequiredViewAsType(source, R.id.intro6_edt_name, "field 'intro6EdtName'", EditText.class);
    target.intro6EdtEmail = Utils.findRequiredViewAsType(source, R.id.intro6_edt_email, "field 'intro6EdtEmail'", EditText.class);
    // The submit view is both stored in a field and given a click handler, so it is looked up once
    // and then cast, rather than bound in a single call.
    view = Utils.findRequiredView(source, R.id.intro6_txt_submit, "field 'intro6TxtSubmit' and method 'onViewClicked'");
    target.intro6TxtSubmit = Utils.castView(view, R.id.intro6_txt_submit, "field 'intro6TxtSubmit'", TextView.class);
    submitView = view;
    // ButterKnife's debouncing listener drops clicks that come in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Banner is the carousel view from the com.zk.banner package; the fragment configures it after
    // binding.
    target.intro6Walla = Utils.findRequiredViewAsType(source, R.id.intro6_walla, "field 'intro6Walla'", Banner.class);
    target.rvIntro6 = Utils.findRequiredViewAsType(source, R.id.rv_intro_6, "field 'rvIntro6'", NoConflictRecyclerView.class);
    target.intro6Rg = Utils.findRequiredViewAsType(source, R.id.intro6_rg, "field 'intro6Rg'", RadioGroup.class);
    target.intro6RbS1 = Utils.findRequiredViewAsType(source, R.id.intro6_rb_s1, "field 'intro6RbS1'", RadioButton.class);
    target.intro6RbS2 = Utils.findRequiredViewAsType(source, R.id.intro6_rb_s2, "field 'intro6RbS2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    Intro6Fragment target = this.target;
    // A second unbind throws, so the fragment must call it once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are gone, and code that
    // checks these fields for null sees that the views are gone.
    target.intro6Txt3 = null;
    target.intro6Txt1 = null;
    target.intro6Smalla = null;
    target.intro6Smallb = null;
    target.intro6EdtName = null;
    target.intro6EdtEmail = null;
    target.intro6TxtSubmit = null;
    target.intro6Walla = null;
    target.rvIntro6 = null;
    target.intro6Rg = null;
    target.intro6RbS1 = null;
    target.intro6RbS2 = null;

    // The anonymous listener holds the fragment, so it is removed before the stored view is
    // dropped.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
