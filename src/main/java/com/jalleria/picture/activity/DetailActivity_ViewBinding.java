/*
 * Connects DetailActivity to its layout. Five image views are stored in fields and given click
 * listeners that all call target.onClick, while two bars and the title text are only stored.
 * unbind nulls all eight fields, detaches the five listeners and then drops the target, so a
 * second unbind throws IllegalStateException. The private View fields are kept only so unbind can
 * reach the views whose listeners it must clear.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class DetailActivity_ViewBinding<T extends DetailActivity> implements Unbinder {
  protected T target;

  private View ivView;

  private View ivBackView;

  private View ivDeleteView;

  private View ivShowView;

  private View ivPlayView;

  @UiThread
  public DetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and then cast, so the field and the listener share one
    // view. A missing id or a view of the wrong type fails during binding, and the message names
    // the field.
    view = Utils.findRequiredView(source, R.id.iv_detail, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv_detail, "field 'iv'", ImageView.class);
    ivView = view;
    // All five listeners call the same target.onClick, which has to tell the views apart by p0's
    // id. The debouncing base ignores further clicks until the main looper has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_detail_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_detele, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_detail_detele, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_show, "field 'ivShow' and method 'onClick'");
    target.ivShow = Utils.castView(view, R.id.iv_detail_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_detail_play, "field 'ivPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so unbind only nulls them.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_detail_title, "field 'llTitle'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_detail_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv = null;
    target.ivBack = null;
    target.ivDelete = null;
    target.ivShow = null;
    target.ivPlay = null;
    target.llTitle = null;
    target.llBottom = null;
    target.tvTitle = null;

    // Each listener is removed before its reference is dropped, so clicks on these views no longer
    // reach the unbound target.
    ivView.setOnClickListener(null);
    ivView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;

    this.target = null;
  }
}
