/*
 * Connects the goods-type edit layout to a GoodsTypeInfo.Result, exposing the layout's views as
 * fields and keeping the type-name EditText in step with the bean's GOODS_TYPE_NAME in both
 * directions. setTypeInfo (or setVariable) stores the bean, sets a dirty bit and requests a
 * rebind. executeBindings later consumes the bits and pushes the name into the field; on a full
 * refresh it also installs a text watcher whose listener writes edits back into the bean. The
 * dirty bits in mDirtyFlags are the shared state, guarded by synchronizing on this. Instances come
 * from the static inflate and bind methods.
 */
package com.veldalor.wms.activity.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldalor.wms.activity.R;

public class ActivityGoodsTypeEditBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout view IDs to slots in the array that mapBindings builds. Slots 0 to 2 hold
        // the root, the app bar and the type-name field, which are found through their binding
        // tags rather than by ID.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.et_type_class, 4);
        sViewsWithIds.put(R.id.ll_first_type, 5);
        sViewsWithIds.put(R.id.et_first_type_class, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.EditText etFirstTypeClass;
    @NonNull
    public final android.widget.EditText etTypeClass;
    @NonNull
    public final android.widget.EditText etTypeName;
    /**
     * This is the edit-to-bean half of the two-way binding: on each text change it copies the
     * EditText's string into the bound bean. mTypeInfo is read once into a local, so a concurrent
     * setTypeInfo cannot swap the bean between the null check and the setter.
     */
    private android.databinding.InverseBindingListener etTypeNameTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of typeInfo.GOODS_TYPE_NAME
            //         is typeInfo.setGOODS_TYPE_NAME((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etTypeName);
            // localize variables for thread safety
            // typeInfo != null
            boolean typeInfoJavaLangObjectNull = false;
            // typeInfo
            com.veldalor.wms.bean.GoodsTypeInfo.Result typeInfo = mTypeInfo;

            // With no bean bound, the typed text is not stored anywhere.
            typeInfoJavaLangObjectNull = (typeInfo) != (null);
            if (typeInfoJavaLangObjectNull) {
                typeInfo.setGOODS_TYPE_NAME(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llFirstType;
    @NonNull
    private final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView tvSave;
    // variables
    @Nullable
    private com.veldalor.wms.bean.GoodsTypeInfo.Result mTypeInfo;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityGoodsTypeEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills eight slots, indices 0 to 7, one more than the largest index in
        // sViewsWithIds. The 0 passed to super means no bean fields are observed. Tags on the
        // tagged views are cleared once captured, and invalidateAll schedules the first full bind.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etFirstTypeClass = (android.widget.EditText) bindings[6];
        this.etTypeClass = (android.widget.EditText) bindings[4];
        this.etTypeName = (android.widget.EditText) bindings[2];
        this.etTypeName.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[3];
        this.llFirstType = (android.widget.LinearLayout) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full refresh, which makes executeBindings both set the text and
            // install the text watcher. It replaces the all-ones starting value, so after
            // construction only these two bits count.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the variable id for typeInfo. Any other id is left unhandled and reported by
        // returning false, and a value of the wrong class throws ClassCastException.
        if (2 == variableId) {
            setTypeInfo((com.veldalor.wms.bean.GoodsTypeInfo.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTypeInfo(@Nullable com.veldalor.wms.bean.GoodsTypeInfo.Result TypeInfo) {
        // Only replacing the bean sets bit 0x1. No registration is made, so changes made inside
        // the bean later are not shown until it is set again.
        this.mTypeInfo = TypeInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public com.veldalor.wms.bean.GoodsTypeInfo.Result getTypeInfo() {
        return mTypeInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving during the bind
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize instance fields to thread local variables
        // typeInfo
        com.veldalor.wms.bean.GoodsTypeInfo.Result typeInfo = mTypeInfo;
        // typeInfo.GOODS_TYPE_NAME
        java.lang.String typeInfoGOODSTYPENAME = null;

        // Mask 0x3 covers a new bean or a full refresh. For example, after setTypeInfo alone the
        // flags are 0x1: 0x1 & 0x3 is non-zero, so the name is set, while 0x1 & 0x2 is zero, so
        // the watcher is left as it was. A null bean writes null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read typeInfo != null ? typeInfo.GOODS_TYPE_NAME : null
            typeInfoGOODSTYPENAME = ((typeInfo) != (null)) ? (typeInfo.getGOODS_TYPE_NAME()) : (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTypeName, typeInfoGOODSTYPENAME);
        }
        // Only a full refresh attaches the watcher carrying etTypeNameTextAttrChanged, so it is
        // attached once per invalidateAll rather than on every bean change.
        if ((dirtyFlags & 0x2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etTypeName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etTypeNameTextAttrChanged);
        }
    }
    @NonNull
    public static ActivityGoodsTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads that take no component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityGoodsTypeEditBinding>inflate(inflater, com.veldalor.wms.activity.R.layout.activity_goods_type_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGoodsTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsTypeEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.veldalor.wms.activity.R.layout.activity_goods_type_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityGoodsTypeEditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGoodsTypeEditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. A view from any other layout throws,
        // rather than having its children mapped into the wrong slots.
        if (!"layout/activity_goods_type_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoodsTypeEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): typeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
