/*
 * A small dialog offering "from album" or "take photo". It reports the tapped choice to an
 * optional listener and then closes itself, and a tap outside also closes it.
 */
package com.veldalor.wms.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.veldalor.wms.activity.R;

/**
 * 选择照片弹框
 */

public class SelectImgDialog extends Dialog {

    Context context;
    OnSelectedListener listener;
    TextView fromAlbum, takePhoto;
    View rootView;

    public interface OnSelectedListener {
        void onSelectFromAlbum();

        void onSelectTakePhoto();
    }

    public static class Builder {
        Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SelectImgDialog build() {
            // The Builder always uses the dialog_no_bg theme. Callers using the plain constructor
            // get the default dialog theme instead.
            return new SelectImgDialog(context, R.style.dialog_no_bg);
        }
    }

    public SelectImgDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SelectImgDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected SelectImgDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    /**
     * Every constructor routes through here, so each way of building the dialog has the same view
     * and handlers.
     */
    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_select_img, null);
        fromAlbum = (TextView) rootView.findViewById(R.id.tv_from_album);
        takePhoto = (TextView) rootView.findViewById(R.id.tv_take_photo);
        fromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. With no listener set, the tap only closes the
                // dialog.
                if (listener != null) listener.onSelectFromAlbum();
                dismiss();
            }
        });
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSelectTakePhoto();
                dismiss();
            }
        });
        setContentView(rootView);
        setCanceledOnTouchOutside(true);
    }

    public void setOnSelectedListener(OnSelectedListener listener){
       this.listener = listener;
    }
}
