/*
 * Looks up the row's tv_item text view and stores it in AdjustReasonAdapter's ViewHolder, then
 * releases it again on unbind.
 */
package com.veldalor.wms.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalor.wms.activity.R;

public class AdjustReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdjustReasonAdapter.ViewHolder target;

  @UiThread
  public AdjustReasonAdapter$ViewHolder_ViewBinding(AdjustReasonAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if tv_item is absent or is not a TextView; the quoted field name appears in that
    // error's message.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'itemTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustReasonAdapter.ViewHolder target = this.target;
    // Unbinding is allowed once: the first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
