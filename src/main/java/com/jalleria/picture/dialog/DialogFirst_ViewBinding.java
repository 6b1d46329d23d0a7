/*
 * Adds a debounced click listener to btn_dialog_first that calls DialogFirst.onClick, and removes
 * it on unbind. The target is dropped last, so a second unbind throws IllegalStateException.
 */
package com.jalleria.picture.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class DialogFirst_ViewBinding<T extends DialogFirst> implements Unbinder {
  protected T target;

  private View btnView;

  @UiThread
  public DialogFirst_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A tree without this id fails here, before any click can happen.
    view = Utils.findRequiredView(source, R.id.btn_dialog_first, "method 'onClick'");
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnView.setOnClickListener(null);
    btnView = null;

    this.target = null;
  }
}
