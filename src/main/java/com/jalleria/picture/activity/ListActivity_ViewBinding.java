/*
 * Connects ListActivity's view fields to their views by id inside a root view, and sends clicks on
 * the back icon, the select-all area and the hide area to ListActivity.onClick. Each lookup throws
 * if the id is missing or the view has another type. The three clickable views are also kept in
 * fields of their own so that unbind can remove their listeners after nulling the target's fields.
 * unbind drops the target, so it can run only once.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class ListActivity_ViewBinding<T extends ListActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are held only so unbind can detach their click listeners.
   */
  private View ivBackView;

  private View llSelectView;

  private View llHideView;

  @UiThread
  public ListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the error message when the view is
    // not found.
    view = Utils.findRequiredView(source, R.id.iv_list_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_list_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // has processed the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_select, "field 'llSelect' and method 'onClick'");
    target.llSelect = Utils.castView(view, R.id.ll_list_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_list_hide, "field 'llHide' and method 'onClick'");
    target.llHide = Utils.castView(view, R.id.ll_list_hide, "field 'llHide'", LinearLayout.class);
    llHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_list_select, "field 'ivSelect'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvTitle'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gv'", GridView.class);
    target.tvHide = Utils.findRequiredViewAsType(source, R.id.tv_list_hide, "field 'tvHide'", TextView.class);
    target.ivHide = Utils.findRequiredViewAsType(source, R.id.iv_list_hide, "field 'ivHide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llSelect = null;
    target.llHide = null;
    target.ivSelect = null;
    target.tvTitle = null;
    target.gv = null;
    target.tvHide = null;
    target.ivHide = null;

    // Removing the listeners drops their references to the target, so these views no longer keep
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    llHideView.setOnClickListener(null);
    llHideView = null;

    this.target = null;
  }
}
