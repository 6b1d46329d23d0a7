/*
 * Wires MoreActivity's back icon and list view to the views with those ids under `source`,
 * throwing if either is missing or of the wrong type. unbind nulls both fields, and calling it a
 * second time throws.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_more_back, "field 'ivBack'", ImageView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv_more, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.lv = null;

    this.target = null;
  }
}
