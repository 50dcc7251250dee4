/*
 * Binds ResultActivity's seven annotated view fields by id, and clears them on unbind. The
 * one-argument constructor looks inside the window decor view; the other looks inside a given
 * root. Each lookup is required, so an absent id or a mismatched type fails during binding and
 * names the field. unbind works once and throws on any later call.
 */
package com.fenvorio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvorio.R;

public class ResultActivity_ViewBinding implements Unbinder {
  private ResultActivity target;

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResultActivity_ViewBinding(ResultActivity target, View source) {
    this.target = target;

    target.backResult = Utils.findRequiredViewAsType(source, R.id.backResult, "field 'backResult'", ImageView.class);
    target.refreshResult_iV = Utils.findRequiredViewAsType(source, R.id.refreshResult_iV, "field 'refreshResult_iV'", ImageView.class);
    target.shareLinLayResult = Utils.findRequiredViewAsType(source, R.id.shareLinLayResult, "field 'shareLinLayResult'", LinearLayout.class);
    target.displayName_tV = Utils.findRequiredViewAsType(source, R.id.displayName_tV, "field 'displayName_tV'", TextView.class);
    target.resultProgress = Utils.findRequiredViewAsType(source, R.id.resultProgress, "field 'resultProgress'", ProgressBar.class);
    target.dateBtn = Utils.findRequiredViewAsType(source, R.id.dateBtn, "field 'dateBtn'", Button.class);
    target.resultRecycler = Utils.findRequiredViewAsType(source, R.id.resultRecycler, "field 'resultRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultActivity target = this.target;
    // Because the target reference is nulled before the fields, a repeated call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds none of these views, and any later read of these fields sees
    // null.
    target.backResult = null;
    target.refreshResult_iV = null;
    target.shareLinLayResult = null;
    target.displayName_tV = null;
    target.resultProgress = null;
    target.dateBtn = null;
    target.resultRecycler = null;
  }
}
