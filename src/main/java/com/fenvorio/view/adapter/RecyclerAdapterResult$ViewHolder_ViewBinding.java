/*
 * Wires the timeResultText and noResultText TextViews of a RecyclerAdapterResult.ViewHolder to
 * views in the inflated row, and clears them on unbind. Each lookup throws if the id is missing or
 * not a TextView. A second unbind throws IllegalStateException because target is already null.
 */
package com.fenvorio.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvorio.R;

public class RecyclerAdapterResult$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerAdapterResult.ViewHolder target;

  @UiThread
  public RecyclerAdapterResult$ViewHolder_ViewBinding(RecyclerAdapterResult.ViewHolder target,
      View source) {
    this.target = target;

    target.timeResultText = Utils.findRequiredViewAsType(source, R.id.timeResultText, "field 'timeResultText'", TextView.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.noResultText, "field 'noResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerAdapterResult.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call fails at the check above.
    this.target = null;

    target.timeResultText = null;
    target.noResultText = null;
  }
}
