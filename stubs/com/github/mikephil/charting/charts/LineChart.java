// Stand-in for the chart library's line chart (the library is not served by a registry). It is not
// a renderer: it keeps the data, axes, highlight and marker it is given so they can be read back,
// and refreshes the marker with the highlighted entry, as the chart does when it draws.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends View {
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private LineData mData;
    private IMarker mMarker;
    private Highlight mHighlight;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
        refreshMarker();
    }

    public LineData getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        refreshMarker();
    }

    public void highlightValue(float x, int dataSetIndex) {
        mHighlight = new Highlight(x, dataSetIndex);
        refreshMarker();
    }

    public Highlight[] getHighlighted() {
        return mHighlight == null ? null : new Highlight[]{mHighlight};
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /** Touch zoom needs the renderer, which the stand-in does not have. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    private void refreshMarker() {
        if (mMarker == null || mHighlight == null || mData == null
                || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        for (Entry e : mData.getDataSetByIndex(mHighlight.getDataSetIndex()).getValues()) {
            if (e.getX() == mHighlight.getX()) {
                mMarker.refreshContent(e, mHighlight);
                return;
            }
        }
    }
}
