// Stand-in for com.github.mikephil.charting.data.PieEntry (MPAndroidChart, not served by the registry).
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;

    public PieEntry(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
