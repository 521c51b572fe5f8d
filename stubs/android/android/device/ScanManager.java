// Stand-in for the PDA's scanner service android.device.ScanManager (a device): a trigger press broadcasts the barcode as the device does.
package android.device;

import android.content.Context;
import android.content.Intent;

public class ScanManager {
    public static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    private static int openScanners;
    private boolean open;

    public boolean openScanner() {
        if (!open) {
            open = true;
            openScanners++;
        }
        return true;
    }

    public boolean closeScanner() {
        if (open) {
            open = false;
            openScanners--;
        }
        return true;
    }

    /** Settings of the scanner service (ids and values); this device keeps none of them. */
    public int setParameterInts(int[] ids, int[] values) {
        return ids.length == values.length ? 0 : -1;
    }

    public boolean stopDecode() {
        return open;
    }

    /**
     * The trigger key pressed with a barcode before the window: while any scanner is open, the
     * service broadcasts the decoded bytes. Returns false when no scanner is open.
     */
    public static boolean trigger(Context context, String barcode) {
        if (openScanners < 1) {
            return false;
        }
        byte[] bytes = barcode.getBytes();
        Intent intent = new Intent(ACTION_DECODE);
        intent.putExtra("barcode", bytes);
        intent.putExtra("length", bytes.length);
        intent.putExtra("barcodeType", (byte) 0);
        context.sendBroadcast(intent);
        return true;
    }
}
