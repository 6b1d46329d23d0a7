/*
 * Sets HelpActivity's ivBack from the view tree when built and clears it in unbind. The target is
 * dropped last, so unbind works once and then throws IllegalStateException.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class HelpActivity_ViewBinding<T extends HelpActivity> implements Unbinder {
  protected T target;

  @UiThread
  public HelpActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing iv_help_back, or one that is not an ImageView, fails here at bind time rather than
    // later.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_help_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;

    this.target = null;
  }
}
