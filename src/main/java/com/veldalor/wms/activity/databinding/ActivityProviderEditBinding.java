/*
 * Binds four text fields on an editing screen to one nullable provider record, in both directions.
 * Setting the record through setProviderInfo or setVariable sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads the record's four getters and writes the values into the
 * fields. invalidateAll, which the constructor calls, sets bit 0x2, so that pass also attaches the
 * four inverse listeners. Each listener writes a field's typed text back through the matching
 * setter while a record is bound. mDirtyFlags is the state shared between these paths, and it is
 * read and written under the object's lock.
 */
package com.veldalor.wms.activity.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldalor.wms.activity.R;

public class ActivityProviderEditBinding extends android.databinding.ViewDataBinding {
    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to fixed slots 6 and 7 of the
        // array that mapBindings fills, so the back icon and the save text can be found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.EditText etAdd;
    @android.support.annotation.NonNull
    public final android.widget.EditText etContacts;
    @android.support.annotation.NonNull
    public final android.widget.EditText etPhone;
    @android.support.annotation.NonNull
    public final android.widget.EditText etProviderName;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.support.design.widget.AppBarLayout appBarLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvSave;
    // variables
    @android.support.annotation.Nullable
    private com.veldalor.wms.bean.ProviderListInfo.Result mProviderInfo;
    // listeners
    private android.databinding.InverseBindingListener etAddTextWatcher = new android.databinding.InverseBindingListener() {
        // Copies etAdd's current text into the record through setAREA_ID, so the address field
        // feeds AREA_ID and not a differently named property.
        @Override
        public void onChange() {
            // Inverse of ProviderInfo.AREA_ID
            //         is ProviderInfo.setAREA_ID((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etAdd);
            // localize variables for thread safety
            // ProviderInfo
            com.veldalor.wms.bean.ProviderListInfo.Result providerInfo = mProviderInfo;
            // ProviderInfo != null
            boolean providerInfoJavaLangObjectNull = false;

            // With no record bound the typed text is dropped, and nothing is stored until
            // setProviderInfo supplies a record.
            providerInfoJavaLangObjectNull = (providerInfo) != (null);
            if (providerInfoJavaLangObjectNull) {

                providerInfo.setAREA_ID(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etContacts' text into the record through setLINKMAN, under the same null rule as the
     * other listeners.
     */
    private android.databinding.InverseBindingListener etContactsTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ProviderInfo.LINKMAN
            //         is ProviderInfo.setLINKMAN((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etContacts);
            // localize variables for thread safety
            // ProviderInfo
            com.veldalor.wms.bean.ProviderListInfo.Result providerInfo = mProviderInfo;
            // ProviderInfo != null
            boolean providerInfoJavaLangObjectNull = false;

            providerInfoJavaLangObjectNull = (providerInfo) != (null);
            if (providerInfoJavaLangObjectNull) {

                providerInfo.setLINKMAN(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etPhone's text into the record through setMOBILE; the text is discarded while no
     * record is bound.
     */
    private android.databinding.InverseBindingListener etPhoneTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ProviderInfo.MOBILE
            //         is ProviderInfo.setMOBILE((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // ProviderInfo != null
            boolean providerInfoJavaLangObjectNull = false;
            // ProviderInfo
            com.veldalor.wms.bean.ProviderListInfo.Result providerInfo = mProviderInfo;

            providerInfoJavaLangObjectNull = (providerInfo) != (null);
            if (providerInfoJavaLangObjectNull) {

                providerInfo.setMOBILE(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes etProviderName's text into the record through setPROVIDER_NAME; the text is discarded
     * while no record is bound.
     */
    private android.databinding.InverseBindingListener etProviderNameTextWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ProviderInfo.PROVIDER_NAME
            //         is ProviderInfo.setPROVIDER_NAME((String) callbackArg_0)
            String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etProviderName);
            // localize variables for thread safety
            // ProviderInfo
            com.veldalor.wms.bean.ProviderListInfo.Result providerInfo = mProviderInfo;
            // ProviderInfo != null
            boolean providerInfoJavaLangObjectNull = false;

            providerInfoJavaLangObjectNull = (providerInfo) != (null);
            if (providerInfoJavaLangObjectNull) {

                providerInfo.setPROVIDER_NAME(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public ActivityProviderEditBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The count of 1 reserves one observed-object slot, the slot 0 that setProviderInfo
        // registers the record in and that onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree into an 8-entry array: slots 0 to 5 are the tagged
        // views and slots 6 and 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etAdd = (android.widget.EditText) bindings[5];
        // Clears the binding tag the layout placed on each bound view; ivBack and tvSave are
        // located by id and keep their tags.
        this.etAdd.setTag(null);
        this.etContacts = (android.widget.EditText) bindings[3];
        this.etContacts.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[4];
        this.etPhone.setTag(null);
        this.etProviderName = (android.widget.EditText) bindings[2];
        this.etProviderName.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.tvSave = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Schedules the first binding pass, which writes the field texts and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so any pending 0x1 is replaced; this loses
                // nothing, because executeBindings tests 0x3 and 0x2 alone also refreshes the
                // text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit is set, including the all-ones starting
            // value before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the provider record; any other id changes nothing and returns false. A
        // non-null object of another type throws ClassCastException at the cast.
        if (1 == variableId) {
            setProviderInfo((com.veldalor.wms.bean.ProviderListInfo.Result) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProviderInfo(@android.support.annotation.Nullable com.veldalor.wms.bean.ProviderListInfo.Result ProviderInfo) {
        // Registers the new record in observed slot 0, so that its change notifications reach
        // onFieldChange; passing null clears the registration. The order matters: register, store,
        // mark bit 0x1, notify, then request the rebind.
        updateRegistration(0, ProviderInfo);
        this.mProviderInfo = ProviderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.veldalor.wms.bean.ProviderListInfo.Result getProviderInfo() {
        return mProviderInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so notifications arriving for any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProviderInfo((com.veldalor.wms.bean.ProviderListInfo.Result) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProviderInfo(com.veldalor.wms.bean.ProviderListInfo.Result ProviderInfo, int fieldId) {
        // Only a notification with field id 0 marks the fields for refresh; any other field id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A change arriving
            // during the pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // ProviderInfo.PROVIDER_NAME
        java.lang.String providerInfoPROVIDERNAME = null;
        // ProviderInfo
        com.veldalor.wms.bean.ProviderListInfo.Result providerInfo = mProviderInfo;
        // ProviderInfo.MOBILE
        java.lang.String providerInfoMOBILE = null;
        // ProviderInfo.AREA_ID
        java.lang.String providerInfoAREAID = null;
        // ProviderInfo.LINKMAN
        java.lang.String providerInfoLINKMAN = null;

        // Either bit triggers the reads. With a null record all four values stay null, so the four
        // fields are given null text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (providerInfo != null) {
                    // read ProviderInfo.PROVIDER_NAME
                    providerInfoPROVIDERNAME = providerInfo.getPROVIDER_NAME();
                    // read ProviderInfo.MOBILE
                    providerInfoMOBILE = providerInfo.getMOBILE();
                    // read ProviderInfo.AREA_ID
                    providerInfoAREAID = providerInfo.getAREA_ID();
                    // read ProviderInfo.LINKMAN
                    providerInfoLINKMAN = providerInfo.getLINKMAN();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAdd, providerInfoAREAID);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContacts, providerInfoLINKMAN);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, providerInfoMOBILE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etProviderName, providerInfoPROVIDERNAME);
        }
        // Only bit 0x2 attaches the listeners. After construction (0x2) the fields get text and
        // watchers; a later setProviderInfo (0x1) rewrites the text but leaves the watchers
        // already attached.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAdd, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAddTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etContacts, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etContactsTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneTextWatcher);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etProviderName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etProviderNameTextWatcher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ActivityProviderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProviderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding through the constructor,
        // attaching the result to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityProviderEditBinding>inflate(inflater, R.layout.activity_provider_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityProviderEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProviderEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the root via bind.
        return bind(inflater.inflate(R.layout.activity_provider_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityProviderEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProviderEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root tag. Any other view, such as one
        // inflated from a different layout, throws with its actual tag in the message.
        if (!"layout/activity_provider_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProviderEditBinding(bindingComponent, view);
    }
}
