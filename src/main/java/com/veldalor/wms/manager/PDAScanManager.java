/*
 * Opens the device's hardware scanner and registers a ScanReceiver for the
 * "android.intent.ACTION_DECODE_DATA" broadcast. Decoded data is forwarded to an OnScanListener
 * set on that receiver. Both steps run in the constructor, so setOnScanListener can be called
 * right after construction; destroy() must follow to unregister the receiver and close the
 * scanner.
 */
package com.veldalor.wms.manager;

import android.content.Context;
import android.content.IntentFilter;
import android.device.ScanManager;

import com.veldalor.wms.receiver.ScanReceiver;

/**
 * PDA扫描工具类
 */

public class PDAScanManager {
    Context context;
    ScanReceiver receiver;
    ScanManager scanManager;

    public PDAScanManager(Context context) {
        this.context = context;

        initScanManager();
        registerScanReceiver();
    }

    /**
     * Failures while opening or configuring the scanner are only printed; the receiver is still
     * registered afterwards.
     */
    private void initScanManager() {
        try {
            scanManager = new ScanManager();
            scanManager.openScanner();
            int[] param1 = {70000};
            int[] param2 = {0};
            scanManager.setParameterInts(param1, param2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerScanReceiver() {
        receiver = new ScanReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.ACTION_DECODE_DATA");
        context.registerReceiver(receiver, filter);
    }

    public void destroy() {
        // Unregistering runs outside the try, so destroy must match exactly one earlier
        // registration.
        context.unregisterReceiver(receiver);
        try {
            if (scanManager != null) {
                scanManager.stopDecode();
                scanManager.closeScanner();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setOnScanListener(OnScanListener listener) {
        receiver.setOnScanListener(listener);
    }

    public interface OnScanListener {
        void onScanListener(String data);
    }
}
