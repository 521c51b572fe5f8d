/*
 * A bottom-anchored settings sheet, 90% of the window wide, whose one action logs out. Logout
 * wipes all SharedPreferences, opens the login screen and finishes the host Activity. Tapping
 * outside closes the sheet.
 */
package com.veldalor.wms.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.veldalor.wms.activity.LoginActivity;
import com.veldalor.wms.activity.R;
import com.veldalor.wms.utils.SPUtils;
import com.veldalor.wms.utils.ScreenUtils;

public class SettingDialog extends Dialog {
    Context context;

    View contentView;
    TextView logout;

    public static class Builder {
        Context context;
        SettingDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * storageName is not read. The sheet always uses the set_dialog theme.
         */
        public SettingDialog build(String storageName) {
            dialog = new SettingDialog(context, R.style.set_dialog);
            return dialog;
        }
    }

    public SettingDialog(Context context) {
        super(context);
        init(context);
    }

    public SettingDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected SettingDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * setGravity runs after setContentView, so the window attributes are applied to a window that
     * already holds the content.
     */
    private void init(Context context) {
        this.context = context;
        initView();
        initEvent();
        setCanceledOnTouchOutside(true);
        setContentView(contentView);
        setGravity();
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_setting, null);
        logout = (TextView) contentView.findViewById(R.id.tv_logout);
    }

    private void initEvent() {
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every preference drops saved values such as the storage id that other
                // screens read. The context must be an Activity for the finish cast to succeed.
                SPUtils.clearAll(context);
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                dismiss();
                ((Activity) context).finish();
            }
        });
    }

    private void setGravity() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // For example, a 1080-wide window gives a sheet 972 wide. Height is left as set by the
        // theme and layout.
        lp.width = (int) (ScreenUtils.getWindowWidth(context) * 0.9);
        dialogWindow.setAttributes(lp);
    }
}
