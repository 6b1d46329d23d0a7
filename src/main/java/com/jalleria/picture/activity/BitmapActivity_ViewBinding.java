/*
 * Connects BitmapActivity's five view fields to the views with matching ids inside a root view,
 * and later clears them. The constructor fills every field and throws if an id is missing or its
 * view has another type. unbind nulls the fields and drops the target, so it can succeed only
 * once; a second call finds no target and throws IllegalStateException.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class BitmapActivity_ViewBinding<T extends BitmapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BitmapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.spPx = Utils.findRequiredViewAsType(source, R.id.sp_px, "field 'spPx'", Spinner.class);
    target.spType = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'spType'", Spinner.class);
    target.btnNo = Utils.findRequiredViewAsType(source, R.id.btn_bitmap_no, "field 'btnNo'", Button.class);
    target.btnYes = Utils.findRequiredViewAsType(source, R.id.btn_bitmap_yes, "field 'btnYes'", Button.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_bitmap, "field 'iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.spPx = null;
    target.spType = null;
    target.btnNo = null;
    target.btnYes = null;
    target.iv = null;

    this.target = null;
  }
}
