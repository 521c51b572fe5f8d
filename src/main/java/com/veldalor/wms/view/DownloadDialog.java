/*
 * Download progress dialog built around a round progress view. Every constructor runs init, which
 * inflates the layout and sets the maximum to 100, so setProgress can be called as soon as the
 * dialog exists. The Builder applies the set_dialog theme.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.veldalor.wms.activity.R;

public class DownloadDialog extends Dialog {
    Context context;
    View contentView;

    MyRoundProgressView myRoundProgressView;

    public DownloadDialog(Context context) {
        super(context);
        init(context);
    }

    public DownloadDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected DownloadDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initView();
        setContentView(contentView);
    }


    private void initView() {
        contentView = View.inflate(context, R.layout.dialog_download, null);
        myRoundProgressView = (MyRoundProgressView) contentView.findViewById(R.id.view_progress);
        // Progress values are measured against this maximum, so callers pass percentages.
        myRoundProgressView.setMaxProgress(100f);
    }

    /**
     * Passes the value straight to the view, e.g. 42f marks 42 of the 100 maximum.
     */
    public void setProgress(float progress) {
        myRoundProgressView.setProgress(progress);
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public DownloadDialog build() {
            DownloadDialog dialog = new DownloadDialog(context, R.style.set_dialog);
            return dialog;
        }
    }

}
