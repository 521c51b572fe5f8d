/*
 * Maps a layout resource ID to the generated binding class for that layout. Three layouts are
 * known; any other ID yields null, so a new data-bound layout needs a case here before it gets a
 * binding object.
 */
package com.veldalor.wms.activity;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.veldalor.wms.activity.databinding.ActivityGoodsTypeEditBinding;
import com.veldalor.wms.activity.databinding.ActivityProviderDetailsBinding;
import com.veldalor.wms.activity.databinding.ActivityProviderEditBinding;

/**
 * 布局与 DataBinding 类的对应关系，DataBindingUtil 按布局ID取绑定对象
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * bindingComponent is passed unchanged to the generated bind method.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_goods_type_edit:
                return ActivityGoodsTypeEditBinding.bind(view, bindingComponent);
            case R.layout.activity_provider_details:
                return ActivityProviderDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_provider_edit:
                return ActivityProviderEditBinding.bind(view, bindingComponent);
            // Null tells the caller that this mapper has no binding for the layout.
            default:
                return null;
        }
    }
}
