/*
 * Wires the six time TextViews of a GridAdapter.ViewHolder to the views with matching ids in an
 * inflated row, then clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the id is missing from the row or is not a TextView. Unbinding is allowed once:
 * it nulls target, and a second call throws IllegalStateException.
 */
package com.fenvorio.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvorio.R;

public class GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the ViewHolder whose fields are set here; null after unbind, which is how a repeated
   * unbind is detected.
   */
  private GridAdapter.ViewHolder target;

  @UiThread
  public GridAdapter$ViewHolder_ViewBinding(GridAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view cannot be found.
    target.time1_tV = Utils.findRequiredViewAsType(source, R.id.time1_tV, "field 'time1_tV'", TextView.class);
    target.time2_tV = Utils.findRequiredViewAsType(source, R.id.time2_tV, "field 'time2_tV'", TextView.class);
    target.time3_tV = Utils.findRequiredViewAsType(source, R.id.time3_tV, "field 'time3_tV'", TextView.class);
    target.time4_tV = Utils.findRequiredViewAsType(source, R.id.time4_tV, "field 'time4_tV'", TextView.class);
    target.time5_tV = Utils.findRequiredViewAsType(source, R.id.time5_tV, "field 'time5_tV'", TextView.class);
    target.time6_tV = Utils.findRequiredViewAsType(source, R.id.time6_tV, "field 'time6_tV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.ViewHolder target = this.target;
    // Nulling target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time1_tV = null;
    target.time2_tV = null;
    target.time3_tV = null;
    target.time4_tV = null;
    target.time5_tV = null;
    target.time6_tV = null;
  }
}
