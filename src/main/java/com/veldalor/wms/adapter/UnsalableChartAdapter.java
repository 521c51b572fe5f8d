/*
 * Feeds the unsalable goods report to HorizontalChart, giving each bar a goods name and a parsed
 * shelf quantity.
 */
package com.veldalor.wms.adapter;

import com.veldalor.wms.bean.UnsalableReportInfo;
import com.veldalor.wms.view.HorizontalChart;

import java.util.List;

public class UnsalableChartAdapter extends HorizontalChart.HorizontalChartAdapter {

    List<UnsalableReportInfo.Result> infos;

    public UnsalableChartAdapter(List<UnsalableReportInfo.Result> infos) {
        this.infos = infos;
    }

    @Override
    public int getCount() {
        // Caps the bars at six: 10 results give 6, and 4 give 4.
        return infos.size() <= 6 ? infos.size() : 6;
    }

    @Override
    public String getName(int pos) {
        return infos.get(pos).getGOODS_NAME();
    }

    @Override
    public float getNum(int pos) {
        // Throws NumberFormatException if the text is not a float.
        return Float.parseFloat(infos.get(pos).getSUM_SHELVES_NUM());
    }

}
