/*
 * Looks up each view field of AllResultActivity by id when constructed and sets the fields back to
 * null on unbind. The one-argument constructor searches the activity's decor view, so
 * setContentView must already have run.
 */
package com.fenvorio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvorio.R;

/**
 * Binds AllResultActivity's view fields by id and clears them again in unbind.
 */
public class AllResultActivity_ViewBinding implements Unbinder {
  private AllResultActivity target;

  @UiThread
  public AllResultActivity_ViewBinding(AllResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllResultActivity_ViewBinding(AllResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in its message.
    target.allResultRecycler = Utils.findRequiredViewAsType(source, R.id.allResultRecycler, "field 'allResultRecycler'", RecyclerView.class);
    target.allResultProgress = Utils.findRequiredViewAsType(source, R.id.allResultProgress, "field 'allResultProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing again.
    this.target = null;

    target.allResultRecycler = null;
    target.allResultProgress = null;
  }
}
