/*
 * Gives DialogExit's yes and no buttons debounced listeners that both call its onClick, and
 * removes them in unbind. No dialog fields are set, so unbind clears only the listeners and the
 * target, and it throws if called again.
 */
package com.jalleria.picture.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class DialogExit_ViewBinding<T extends DialogExit> implements Unbinder {
  protected T target;

  private View btnYesView;

  private View btnNoView;

  @UiThread
  public DialogExit_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A tree without this id fails at bind time. The message names only the method because there
    // is no button field.
    view = Utils.findRequiredView(source, R.id.btn_dialog_exit_yes, "method 'onClick'");
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_exit_no, "method 'onClick'");
    btnNoView = view;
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

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;

    this.target = null;
  }
}
