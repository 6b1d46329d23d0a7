/*
 * Wires SetActivity to its layout. The back image and the two row layouts are stored and their
 * clicks are routed to target.onClick; the two icon views are only stored. unbind nulls all five
 * fields, clears the three listeners and drops the target, after which another unbind throws.
 */
package com.jalleria.picture.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalleria.picture.R;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  /**
   * These three View fields exist only so unbind can remove the listeners it set.
   */
  private View ivBackView;

  private View llLockView;

  private View llUnlockView;

  @UiThread
  public SetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_set_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_set_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_lock, "field 'llLock' and method 'onClick'");
    target.llLock = Utils.castView(view, R.id.ll_set_lock, "field 'llLock'", LinearLayout.class);
    llLockView = view;
    // The whole lock row takes the click, not just its icon. onClick tells back, lock and unlock
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_unlock, "field 'llUnlock' and method 'onClick'");
    target.llUnlock = Utils.castView(view, R.id.ll_set_unlock, "field 'llUnlock'", LinearLayout.class);
    llUnlockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two icons are found but get no listener, so unbind has nothing to detach for them.
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_set_lock, "field 'ivLock'", ImageView.class);
    target.ivUnlock = Utils.findRequiredViewAsType(source, R.id.iv_set_unlock, "field 'ivUnlock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.llLock = null;
    target.llUnlock = null;
    target.ivLock = null;
    target.ivUnlock = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLockView.setOnClickListener(null);
    llLockView = null;
    llUnlockView.setOnClickListener(null);
    llUnlockView = null;

    this.target = null;
  }
}
