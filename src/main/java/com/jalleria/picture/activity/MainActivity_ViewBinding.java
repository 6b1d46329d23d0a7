/*
 * Wires MainActivity's seven view fields to the views with matching ids under `source`, and clears
 * them again in unbind. Each lookup in the constructor fails with an exception if the id is
 * missing or the view has a different type.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The string names the field in the error thrown when this view cannot be found or cast.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_main_title, "field 'llTitle'", LinearLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_main_more, "field 'ivMore'", ImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv_mian, "field 'gv'", GridView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvTitle'", TextView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_main_video, "field 'ivVideo'", ImageView.class);
    target.ivCamera = Utils.findRequiredViewAsType(source, R.id.iv_main_camera, "field 'ivCamera'", ImageView.class);
    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btn_main_edit, "field 'btnEdit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTitle = null;
    target.ivMore = null;
    target.gv = null;
    target.tvTitle = null;
    target.ivVideo = null;
    target.ivCamera = null;
    target.btnEdit = null;

    this.target = null;
  }
}
