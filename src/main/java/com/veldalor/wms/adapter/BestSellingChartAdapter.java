package com.veldalor.wms.adapter;

import com.veldalor.wms.bean.BastSellingReportInfo;
import com.veldalor.wms.view.HorizontalChart;

import java.util.List;

/**
 * Feeds the horizontal chart the names and counts of at most the first six report entries.
 */
public class BestSellingChartAdapter extends HorizontalChart.HorizontalChartAdapter {

    List<BastSellingReportInfo.Result> infos;

    public BestSellingChartAdapter(List<BastSellingReportInfo.Result> list){
        infos = list;
    }

    @Override
    public int getCount() {
        // Caps the bar count at six: 10 entries give 6 and 4 entries give 4. getName and getNum
        // rely on pos staying below this count.
        return infos.size() <= 6 ? infos.size() : 6;
    }

    @Override
    public String getName(int pos) {
        return infos.get(pos).getGOODS_NAME();
    }

    @Override
    public float getNum(int pos) {
        return infos.get(pos).getGood_num();
    }
}
