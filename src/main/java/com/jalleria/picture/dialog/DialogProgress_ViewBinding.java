/*
 * Connects the DialogProgress layout to its eight fields and sends clicks on both buttons to its
 * onClick. The two button views are also kept here so unbind can detach their listeners after
 * nulling the target's fields.
 */
package com.jalleria.picture.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class DialogProgress_ViewBinding<T extends DialogProgress> implements Unbinder {
  protected T target;

  /**
   * The Yes button view, kept so unbind can remove its click listener.
   */
  private View view2131230759;

  /**
   * The No button view, kept for the same reason.
   */
  private View view2131230758;

  @UiThread
  public DialogProgress_ViewBinding(final T target, View source) {
    this.target = target;

    target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    target.relProgress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'relProgress'", RelativeLayout.class);
    View view;
    // The button is found as a plain View first, so the same reference can receive a listener and
    // be stored, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_dialog_progress_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btn_dialog_progress_yes, "field 'btnYes'", Button.class);
    view2131230759 = view;
    // DebouncingOnClickListener drops a click that follows another before the next frame, so a
    // double tap on Yes does not call lockOrUnlock twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_progress_no, "field 'btnNo' and method 'onClick'");
    target.btnNo = Utils.castView(view, R.id.btn_dialog_progress_no, "field 'btnNo'", Button.class);
    view2131230758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_progress, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_progress1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_dialog_progress2, "field 'tv2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llProgress = null;
    target.relProgress = null;
    target.btnYes = null;
    target.btnNo = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;

    // Removing the listeners drops their hold on target, which the anonymous classes capture.
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230758.setOnClickListener(null);
    view2131230758 = null;

    this.target = null;
  }
}
