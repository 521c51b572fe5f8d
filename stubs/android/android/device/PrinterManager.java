// Stand-in for the PDA's receipt printer service android.device.PrinterManager (a device): it keeps every printed page's text lines so a run can read the receipt.
package android.device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterManager {
    private static final List<List<String>> PRINTED = new ArrayList<>();
    private List<String> page;

    /** Starts a new page (width -1 = the paper's width); what was drawn before is dropped. */
    public int setupPage(int width, int height) {
        page = new ArrayList<>();
        return 0;
    }

    /** Draws one line of text on the page; returns -1 when no page is set up. */
    public int drawText(String text, int x, int y, String fontName, int fontSize, boolean bold, boolean italic, int rotate) {
        if (page == null) {
            return -1;
        }
        page.add(text);
        return 0;
    }

    /** Feeds the page out; returns -1 when no page is set up. */
    public int printPage(int rotate) {
        if (page == null) {
            return -1;
        }
        synchronized (PRINTED) {
            PRINTED.add(Collections.unmodifiableList(page));
        }
        page = null;
        return 0;
    }

    public void close() {
        page = null;
    }

    /** The pages printed so far, oldest first, each as its lines of text. */
    public static List<List<String>> printedPages() {
        synchronized (PRINTED) {
            return new ArrayList<>(PRINTED);
        }
    }
}
