// Stand-in for the chart library's x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    /** Placement is for the renderer, which the stand-in does not have. */
    public void setPosition(XAxisPosition pos) {
    }
}
