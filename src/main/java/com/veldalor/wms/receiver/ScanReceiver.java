/*
 * Receives barcode-scan broadcasts, turns the "barcode" byte-array extra into a String using the
 * platform default charset, and passes it to the listener registered through setOnScanListener, if
 * one is set.
 */
package com.veldalor.wms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldalor.wms.manager.PDAScanManager;

public class ScanReceiver extends BroadcastReceiver {
    PDAScanManager.OnScanListener listener;
    @Override
    public void onReceive(Context context, Intent intent) {
        byte[] b = intent.getByteArrayExtra("barcode");
        String barcodestr = new String(b);
        if (listener!=null){
            listener.onScanListener(barcodestr);
        }
    }

    public void setOnScanListener(PDAScanManager.OnScanListener listener){
        this.listener = listener;
    }
}
