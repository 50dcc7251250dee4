/*
 * Binds HomeActivity's annotated view fields to the views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view; the two-argument
 * one searches any given root view. Each lookup is a required-view call, so a missing id or a
 * wrong view type fails at bind time with a message naming the field. unbind can run once: it
 * drops its target reference first, then nulls each bound field.
 */
package com.fenvorio.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvorio.R;
import com.google.android.gms.ads.AdView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Delegates with the decor view so the lookups cover the whole window content; setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the id is absent or has another view
    // type.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.adView1 = Utils.findRequiredViewAsType(source, R.id.adView1, "field 'adView1'", AdView.class);
    target.welcomeTxt = Utils.findRequiredViewAsType(source, R.id.welcomeTxt, "field 'welcomeTxt'", TextView.class);
    target.shareLinLay = Utils.findRequiredViewAsType(source, R.id.shareLinLay, "field 'shareLinLay'", LinearLayout.class);
    target.refreshHome_iV = Utils.findRequiredViewAsType(source, R.id.refreshHome_iV, "field 'refreshHome_iV'", ImageView.class);
    target.progressBarHome = Utils.findRequiredViewAsType(source, R.id.progressBarHome, "field 'progressBarHome'", ProgressBar.class);
    target.delhiCard = Utils.findRequiredViewAsType(source, R.id.delhiCard, "field 'delhiCard'", CardView.class);
    target.gameNoDel = Utils.findRequiredViewAsType(source, R.id.gameNoDel, "field 'gameNoDel'", TextView.class);
    target.disNameDel = Utils.findRequiredViewAsType(source, R.id.disNameDel, "field 'disNameDel'", TextView.class);
    target.startTimeDel = Utils.findRequiredViewAsType(source, R.id.startTimeDel, "field 'startTimeDel'", TextView.class);
    target.nxtResultDel = Utils.findRequiredViewAsType(source, R.id.nxtResultDel, "field 'nxtResultDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;
    target.adView1 = null;
    target.welcomeTxt = null;
    target.shareLinLay = null;
    target.refreshHome_iV = null;
    target.progressBarHome = null;
    target.delhiCard = null;
    target.gameNoDel = null;
    target.disNameDel = null;
    target.startTimeDel = null;
    target.nxtResultDel = null;
  }
}
