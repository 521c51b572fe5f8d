/*
 * ButterKnife-style binding for CreateKCTZAdapter.ViewHolder. The constructor finds four TextViews
 * in the row view by id and stores them in the holder's fields. unbind nulls those fields again.
 * Each binding object can be unbound only once.
 */
package com.veldalor.wms.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldalor.wms.activity.R;

public class CreateKCTZAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateKCTZAdapter.ViewHolder target;

  @UiThread
  public CreateKCTZAdapter$ViewHolder_ViewBinding(CreateKCTZAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'editNum'", TextView.class);
    target.stockNumTv = Utils.findRequiredViewAsType(source, R.id.tv_stock_num, "field 'stockNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateKCTZAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of quietly writing nulls
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvCurrentNum = null;
    target.editNum = null;
    target.stockNumTv = null;
  }
}
