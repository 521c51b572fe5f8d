/*
 * Prints an outbound goods slip through the device's android.device.PrinterManager. It prints a
 * title, the generation time, the receiver and the total amount, then two lines per item with
 * name, quantity and unit price. The layout is drawn top-down by advancing a y offset by each
 * line's font size plus spacing, and the page height is set from the item count before drawing.
 * Construction and printing only log exceptions, so on devices without the printer API the calls
 * do nothing visible; close() releases the printer.
 */
package com.veldalor.wms.manager;

import android.device.PrinterManager;

import com.veldalor.wms.bean.GoodsInfo;
import com.veldalor.wms.utils.DateUtils;
import com.veldalor.wms.utils.LogUtils;

import java.io.File;
import java.util.List;

/**
 * 智能PDA打印工具类
 */

public class PDAPrintManager {
    /**
     * These values are both text sizes and vertical advances, so changing one shifts every line
     * below it.
     */
    private static final int TITLE_SIZE = 30;
    private static final int INFO_SIZE = 25;
    private static final int GOODS_NAME_SIZE = 25;
    private static final int GOODS_NUM_SIZE = 23;
    private static final int SPACE_SIZE = 15;

    /**
     * Stays null when construction fails; printChukuFrom then returns at once.
     */
    PrinterManager printerManager;

    public PDAPrintManager() {
        try {
            printerManager = new PrinterManager();
        } catch (Exception e) {
            LogUtils.e("PDA异常", "PDA打印对象初始化异常，当前设备可能不是PDA");
        }
    }

    public void close() {
        if(printerManager != null) {
            try {
                if (printerManager != null) {
                    printerManager.close();
                }
            } catch (Exception e) {
                LogUtils.e("PDA异常","PDA打印对象回收时发生异常，当前设备可能不是PDA");
            }
        }
    }

    public void printChukuFrom(List<GoodsInfo> goodsInfos, String person, double totalMoney) {
        if(printerManager == null) {
            return;
        }

        // A second guard: if this native library file is absent, the method logs and returns
        // without printing.
        File printFile = new File("/system/lib/libprinter_jni.so");
        if(!printFile.exists()) {
            LogUtils.e("PDA 打印","设备中不存在打印函数库，该设备可能不具有打印功能");
            return;
        }

        int startX = 0;
        int topPadding = 10;

        try {
            // Height is items × (25+23+15) plus 260; for example, 3 items give 3×63+260 = 449.
            printerManager.setupPage(-1, goodsInfos.size() * (GOODS_NAME_SIZE + GOODS_NUM_SIZE + SPACE_SIZE) + 120 + 140);

            LogUtils.e("打印单高度", "" + (goodsInfos.size() * (GOODS_NAME_SIZE + GOODS_NUM_SIZE + SPACE_SIZE) + 30));
            printerManager.drawText("出库单明细", 120, topPadding, "幼圆", TITLE_SIZE,
                    true, false, 0);

            topPadding += TITLE_SIZE + SPACE_SIZE;
            printerManager.drawText("生成时间：" + DateUtils.getCurrentDateWithChinese(), startX, topPadding,
                    "幼圆", INFO_SIZE, false, false, 0);
            topPadding += INFO_SIZE;
            printerManager.drawText("收货人：" + person, startX, topPadding,
                    "幼圆", INFO_SIZE, false, false, 0);
            topPadding += INFO_SIZE;
            printerManager.drawText("总金额：" + totalMoney, startX, topPadding,
                    "幼圆", INFO_SIZE, false, false, 0);

            topPadding += INFO_SIZE + SPACE_SIZE;

            // Each item draws its name, then quantity at x 0 and unit price at x 200 on one shared
            // line, so every item advances the offset by 63.
            for(int i = 0; i < goodsInfos.size(); i++) {
                printerManager.drawText(goodsInfos.get(i).getGOODS_NAME(), startX, topPadding,
                        "幼圆", GOODS_NAME_SIZE, false, false, 0);
                topPadding += GOODS_NAME_SIZE;
                printerManager.drawText("数量：" + goodsInfos.get(i).getNum(), startX, topPadding,
                        "幼圆", GOODS_NUM_SIZE, false, false, 0);
                printerManager.drawText("单价：" + goodsInfos.get(i).getPRICE(), 200, topPadding,
                        "幼圆", GOODS_NUM_SIZE, false, false, 0);

                topPadding += GOODS_NUM_SIZE + SPACE_SIZE;
            }

            // Nothing reaches paper until printPage; an exception in any earlier draw call skips
            // it.
            printerManager.printPage(0);

        } catch (Exception e) {
            LogUtils.e("PDA异常","PDA打印时出现异常,当前设备可能不是PDA");
        }
    }
}
