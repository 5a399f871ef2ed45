/*
 * Connects Intro1Fragment to its inflated layout as a ButterKnife Unbinder. The constructor
 * assigns fifteen bound views to the fragment's fields and routes clicks on five views to the
 * fragment's onViewClicked(View), which switches on the clicked view's id. The five clicked views
 * are kept in fields so that unbind can remove their listeners. Intro1Fragment calls unbind from
 * onDestroyView and checks its intro1Txta field afterward to detect an unbound view.
 */
package com.example.harper_zhang.investrentapplication.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.harper_zhang.investrentapplication.R;
import com.zk.banner.Banner;

public class Intro1Fragment_ViewBinding implements Unbinder {
  private Intro1Fragment target;

  private View leftView;

  private View rightView;

  private View mapaView;

  private View joinView;

  private View webLinkView;

  /**
   * Every id must exist in source, or Utils throws an exception naming the quoted field or method.
   * iv_left, iv_right and iv_mapa are both fields and click targets, so each is found once and
   * cast. The debounced listener set on iv_mapa here is later replaced in Intro1Fragment.setData
   * once data loads.
   */
  public Intro1Fragment_ViewBinding(final Intro1Fragment target, View source) {
    this.target = target;

    View view;
    target.rvIntro1 = Utils.findRequiredViewAsType(source, R.id.rv_intro_1, "field 'rvIntro1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.intro1Txta = Utils.findRequiredViewAsType(source, R.id.intro1_txta, "field 'intro1Txta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mapa, "field 'ivMapa' and method 'onViewClicked'");
    target.ivMapa = Utils.castView(view, R.id.iv_mapa, "field 'ivMapa'", ImageView.class);
    mapaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.intro1Txtb = Utils.findRequiredViewAsType(source, R.id.intro1_txtb, "field 'intro1Txtb'", TextView.class);
    target.intro1Txtc = Utils.findRequiredViewAsType(source, R.id.intro1_txtc, "field 'intro1Txtc'", TextView.class);
    target.intro1Txtd = Utils.findRequiredViewAsType(source, R.id.intro1_txtd, "field 'intro1Txtd'", TextView.class);
    target.intro1IvSmalla = Utils.findRequiredViewAsType(source, R.id.intro1_iv_smalla, "field 'intro1IvSmalla'", Banner.class);
    target.intro1Txte = Utils.findRequiredViewAsType(source, R.id.intro1_txte, "field 'intro1Txte'", TextView.class);
    target.intro1Txtf = Utils.findRequiredViewAsType(source, R.id.intro1_txtf, "field 'intro1Txtf'", TextView.class);
    target.intro1Txtg = Utils.findRequiredViewAsType(source, R.id.intro1_txtg, "field 'intro1Txtg'", TextView.class);
    target.intro1Txth = Utils.findRequiredViewAsType(source, R.id.intro1_txth, "field 'intro1Txth'", TextView.class);
    target.ivMapb = Utils.findRequiredViewAsType(source, R.id.iv_mapb, "field 'ivMapb'", ImageView.class);
    target.intro1RvCarousela = Utils.findRequiredViewAsType(source, R.id.intro1_rv_carousela, "field 'intro1RvCarousela'", RecyclerView.class);
    // intro1_join and intro1_web_link have no field in the fragment, so they are kept only here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.intro1_join, "method 'onViewClicked'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.intro1_web_link, "method 'onViewClicked'");
    webLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    Intro1Fragment target = this.target;
    // target is cleared before the fields are reset, so a second call throws here and no later
    // step repeats.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding it. It also makes
    // intro1Txta null, which setData reads as a sign that the view is gone.
    target.rvIntro1 = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.intro1Txta = null;
    target.ivMapa = null;
    target.intro1Txtb = null;
    target.intro1Txtc = null;
    target.intro1Txtd = null;
    target.intro1IvSmalla = null;
    target.intro1Txte = null;
    target.intro1Txtf = null;
    target.intro1Txtg = null;
    target.intro1Txth = null;
    target.ivMapb = null;
    target.intro1RvCarousela = null;

    // Each listener captures the fragment, so it is detached before the view reference is dropped.
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    mapaView.setOnClickListener(null);
    mapaView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    webLinkView.setOnClickListener(null);
    webLinkView = null;
  }
}
