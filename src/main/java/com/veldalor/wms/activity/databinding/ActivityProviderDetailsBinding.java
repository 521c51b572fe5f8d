/*
 * Connects the provider-details layout to a ProviderListInfo.Result, showing its name, ID,
 * contact, phone and AREA_ID in five text views and exposing the back and edit icons as fields.
 * The bean is registered for change notifications. So both replacing it through setProviderInfo
 * and a whole-object change notification from inside it set dirty bit 0x1 and request a rebind.
 * executeBindings then consumes mDirtyFlags under the lock and copies all five values in one pass.
 * Instances come from the static inflate and bind methods, which check the root view's layout tag.
 */
package com.veldalor.wms.activity.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldalor.wms.activity.R;

public class ActivityProviderDetailsBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the two icons are found by ID, at slots 7 and 8. Slots 0 to 6 are the root, the app
        // bar and the five text views, located through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_to_edit, 8);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivToEdit;
    @NonNull
    private final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvContacts;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvProviderId;
    @NonNull
    public final android.widget.TextView tvProviderName;
    // variables
    @Nullable
    private com.veldalor.wms.bean.ProviderListInfo.Result mProviderInfo;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityProviderDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super reserves one observed-field slot, which setProviderInfo fills at
        // index 0. mapBindings fills nine slots, 0 to 8.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[7];
        this.ivToEdit = (android.widget.ImageView) bindings[8];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.tvAdd = (android.widget.TextView) bindings[6];
        this.tvAdd.setTag(null);
        this.tvContacts = (android.widget.TextView) bindings[4];
        this.tvContacts.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvProviderId = (android.widget.TextView) bindings[3];
        this.tvProviderId.setTag(null);
        this.tvProviderName = (android.widget.TextView) bindings[2];
        this.tvProviderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 starts a full refresh, which executeBindings treats like a new bean,
            // rewriting every text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id for providerInfo. Any other id returns false and leaves the binding
        // untouched.
        if (1 == variableId) {
            setProviderInfo((com.veldalor.wms.bean.ProviderListInfo.Result) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProviderInfo(@Nullable com.veldalor.wms.bean.ProviderListInfo.Result ProviderInfo) {
        // Registration comes first, so the old bean stops reporting changes and the new one starts
        // reporting them to onFieldChange under local field 0. A null bean just drops the old
        // registration.
        updateRegistration(0, ProviderInfo);
        this.mProviderInfo = ProviderInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public com.veldalor.wms.bean.ProviderListInfo.Result getProviderInfo() {
        return mProviderInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registered bean; any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProviderInfo((com.veldalor.wms.bean.ProviderListInfo.Result) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProviderInfo(com.veldalor.wms.bean.ProviderListInfo.Result object, int fieldId) {
        // fieldId 0 means every property of the bean changed. It sets bit 0x1 and returns true,
        // which asks for a rebind. A notification for a single named property returns false and
        // leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a change arriving mid-bind sets
            // fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize instance fields to thread local variables
        // providerInfo
        com.veldalor.wms.bean.ProviderListInfo.Result providerInfo = mProviderInfo;
        // providerInfo.PROVIDER_NAME
        java.lang.String providerInfoPROVIDERNAME = null;
        // providerInfo.MOBILE
        java.lang.String providerInfoMOBILE = null;
        // providerInfo.AREA_ID
        java.lang.String providerInfoAREAID = null;
        // providerInfo.LINKMAN
        java.lang.String providerInfoLINKMAN = null;
        // providerInfo.PROVIDER_ID
        java.lang.String providerInfoPROVIDERID = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no bean, all five locals stay null, so the texts are cleared rather than left
            // showing the previous provider.
            if (providerInfo != null) {
                // read providerInfo.PROVIDER_NAME
                providerInfoPROVIDERNAME = providerInfo.getPROVIDER_NAME();
                // read providerInfo.MOBILE
                providerInfoMOBILE = providerInfo.getMOBILE();
                // read providerInfo.AREA_ID
                providerInfoAREAID = providerInfo.getAREA_ID();
                // read providerInfo.LINKMAN
                providerInfoLINKMAN = providerInfo.getLINKMAN();
                // read providerInfo.PROVIDER_ID
                providerInfoPROVIDERID = providerInfo.getPROVIDER_ID();
            }
        }
        // For example, a whole-bean notification sets bit 0x1; 0x1 & 0x3 is non-zero, so all five
        // text views are rewritten together, even if only one value changed. AREA_ID is the value
        // that appears in tvAdd.
        if ((dirtyFlags & 0x3L) != 0) {
            // read providerInfo.AREA_ID
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAdd, providerInfoAREAID);
            // read providerInfo.LINKMAN
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContacts, providerInfoLINKMAN);
            // read providerInfo.MOBILE
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, providerInfoMOBILE);
            // read providerInfo.PROVIDER_ID
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProviderId, providerInfoPROVIDERID);
            // read providerInfo.PROVIDER_NAME
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProviderName, providerInfoPROVIDERNAME);
        }
    }
    @NonNull
    public static ActivityProviderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is used when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProviderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityProviderDetailsBinding>inflate(inflater, com.veldalor.wms.activity.R.layout.activity_provider_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProviderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProviderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating without a parent means no layout params come from a container; bind then
        // checks the tag.
        return bind(inflater.inflate(com.veldalor.wms.activity.R.layout.activity_provider_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProviderDetailsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProviderDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. Otherwise a RuntimeException naming the
        // actual tag is thrown instead of reading the wrong views.
        if (!"layout/activity_provider_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProviderDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): providerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
