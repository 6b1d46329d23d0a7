/*
 * Binds DialogInput's yes and no Buttons, storing them in btnYes and btnNo and routing both clicks
 * to its onClick, and stores the EditText et without a listener. unbind nulls the three fields,
 * detaches both listeners and then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.jalleria.picture.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class DialogInput_ViewBinding<T extends DialogInput> implements Unbinder {
  protected T target;

  private View btnYesView;

  private View btnNoView;

  @UiThread
  public DialogInput_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each button view is found once and then cast, so the field and its listener share one view.
    // A missing id or a view that is not a Button fails during binding.
    view = Utils.findRequiredView(source, R.id.btn_input_dialog_yes, "field 'btnYes' and method 'onClick'");
    target.btnYes = Utils.castView(view, R.id.btn_input_dialog_yes, "field 'btnYes'", Button.class);
    btnYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_input_dialog_no, "field 'btnNo' and method 'onClick'");
    target.btnNo = Utils.castView(view, R.id.btn_input_dialog_no, "field 'btnNo'", Button.class);
    btnNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text field needs only a reference, so it gets no listener to clear later.
    target.et = Utils.findRequiredViewAsType(source, R.id.et_dialog_input, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnYes = null;
    target.btnNo = null;
    target.et = null;

    btnYesView.setOnClickListener(null);
    btnYesView = null;
    btnNoView.setOnClickListener(null);
    btnNoView = null;

    this.target = null;
  }
}
