/*
 * Connects EditActivity's back icon, edit button and grid fields to their views by id inside a
 * root view, and throws if any view is missing or has another type. unbind sets those fields to
 * null and drops the target, so a second call throws IllegalStateException.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class EditActivity_ViewBinding<T extends EditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_edit_back, "field 'ivBack'", ImageView.class);
    target.btnToEdit = Utils.findRequiredViewAsType(source, R.id.btn_edit_toedit, "field 'btnToEdit'", Button.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_edit, "field 'gv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.btnToEdit = null;
    target.gv = null;

    this.target = null;
  }
}
