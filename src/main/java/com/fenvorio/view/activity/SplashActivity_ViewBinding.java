/*
 * Binds SplashActivity's one annotated field, the typing text view, from the window decor view or
 * from a given root, and nulls it on unbind. A missing or mistyped view fails at bind time, and a
 * second unbind throws IllegalStateException.
 */
package com.fenvorio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvorio.R;
import com.hanks.htextview.typer.TyperTextView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.lineTextView = Utils.findRequiredViewAsType(source, R.id.lineTextView, "field 'lineTextView'", TyperTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTextView = null;
  }
}
