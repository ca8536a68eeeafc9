// Stand-in for com.github.mikephil.charting.data.PieData (MPAndroidChart, not served by the registry).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;
import java.util.List;

public class PieData {
    private final List<PieDataSet> dataSets;

    public PieData(PieDataSet dataSet) {
        dataSets = Collections.singletonList(dataSet);
    }

    public List<PieDataSet> getDataSets() {
        return dataSets;
    }

    public void setValueTextSize(float size) {
        for (PieDataSet set : dataSets) set.setValueTextSize(size);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        for (PieDataSet set : dataSets) set.setValueFormatter(formatter);
    }
}
