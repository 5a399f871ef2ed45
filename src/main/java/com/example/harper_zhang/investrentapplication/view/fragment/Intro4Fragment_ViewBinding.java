/*
 * Wires eighteen view fields of Intro4Fragment to views in its inflated layout and sets all of
 * them back to null in unbind. The fields are four text views, eight image views, a radio group
 * with two radio buttons, a RecyclerView and two SampleCoverVideo players. The constructor runs
 * when the fragment is bound, and unbind runs once when the fragment releases its views.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.example.harper_zhang.investrentapplication.model.utils.SampleCoverVideo;

public class Intro4Fragment_ViewBinding implements Unbinder {
  private Intro4Fragment target;

  public Intro4Fragment_ViewBinding(Intro4Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks each id up under source and casts it, throwing with the quoted
    // field description if the id is missing or the view is of another type, so the layout must
    // contain all eighteen ids.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.rbS1 = Utils.findRequiredViewAsType(source, R.id.rb_s1, "field 'rbS1'", RadioButton.class);
    target.rbS2 = Utils.findRequiredViewAsType(source, R.id.rb_s2, "field 'rbS2'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.rvIntro4 = Utils.findRequiredViewAsType(source, R.id.rv_intro_4, "field 'rvIntro4'", RecyclerView.class);
    target.intro5Bga = Utils.findRequiredViewAsType(source, R.id.intro5_bga, "field 'intro5Bga'", ImageView.class);
    target.intro5Txt2 = Utils.findRequiredViewAsType(source, R.id.intro5_txt2, "field 'intro5Txt2'", TextView.class);
    target.intro5Map = Utils.findRequiredViewAsType(source, R.id.intro5_map, "field 'intro5Map'", ImageView.class);
    target.intro5Smalla = Utils.findRequiredViewAsType(source, R.id.intro5_smalla, "field 'intro5Smalla'", ImageView.class);
    target.intro5Txt1 = Utils.findRequiredViewAsType(source, R.id.intro5_txt1, "field 'intro5Txt1'", TextView.class);
    target.intro5Bgb = Utils.findRequiredViewAsType(source, R.id.intro5_bgb, "field 'intro5Bgb'", ImageView.class);
    target.intro5Txt3 = Utils.findRequiredViewAsType(source, R.id.intro5_txt3, "field 'intro5Txt3'", TextView.class);
    target.intro5Map1 = Utils.findRequiredViewAsType(source, R.id.intro5_map1, "field 'intro5Map1'", ImageView.class);
    target.intro5Smallb = Utils.findRequiredViewAsType(source, R.id.intro5_smallb, "field 'intro5Smallb'", ImageView.class);
    target.intro5Frame1 = Utils.findRequiredViewAsType(source, R.id.intro5_frame1, "field 'intro5Frame1'", ImageView.class);
    target.intro5Frame2 = Utils.findRequiredViewAsType(source, R.id.intro5_frame2, "field 'intro5Frame2'", ImageView.class);
    // Both video fields are typed SampleCoverVideo, so the views with these ids must be that class
    // or a subclass of it.
    target.intro5Video1 = Utils.findRequiredViewAsType(source, R.id.intro5_video1, "field 'intro5Video1'", SampleCoverVideo.class);
    target.intro5Video2 = Utils.findRequiredViewAsType(source, R.id.intro5_video2, "field 'intro5Video2'", SampleCoverVideo.class);
  }

  @Override
  public void unbind() {
    Intro4Fragment target = this.target;
    // The target reference is dropped before the fields are cleared, so a second unbind call
    // throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so Intro4Fragment code that runs
    // after unbind sees null views.
    target.txt1 = null;
    target.rbS1 = null;
    target.rbS2 = null;
    target.rg = null;
    target.rvIntro4 = null;
    target.intro5Bga = null;
    target.intro5Txt2 = null;
    target.intro5Map = null;
    target.intro5Smalla = null;
    target.intro5Txt1 = null;
    target.intro5Bgb = null;
    target.intro5Txt3 = null;
    target.intro5Map1 = null;
    target.intro5Smallb = null;
    target.intro5Frame1 = null;
    target.intro5Frame2 = null;
    target.intro5Video1 = null;
    target.intro5Video2 = null;
  }
}
