/*
 * Connects the close icon and four text views of a DialogDetail layout to the dialog's fields, and
 * clears them again on unbind.
 */
package com.jalleria.picture.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class DialogDetail_ViewBinding<T extends DialogDetail> implements Unbinder {
  protected T target;

  @UiThread
  public DialogDetail_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout change shows up here at bind time.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_detail_close, "field 'ivClose'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_dialog_detail_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_detail_name, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_dialog_detail_size, "field 'tvSize'", TextView.class);
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tv_dialog_detail_path, "field 'tvPath'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivClose = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvSize = null;
    target.tvPath = null;

    this.target = null;
  }
}
