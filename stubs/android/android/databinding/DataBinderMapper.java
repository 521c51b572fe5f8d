// Stand-in for the data-binding runtime's DataBinderMapper (the runtime AAR is not served): maps a
// layout id and its inflated root to the binding class; the app supplies the implementation.
package android.databinding;

import android.view.View;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
