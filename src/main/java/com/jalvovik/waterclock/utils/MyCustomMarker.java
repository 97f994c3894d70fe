/*
 * Chart marker that, on each highlight, writes the entry's y value as whole millilitres into the
 * marker_view layout's text view.
 */
package com.jalvovik.waterclock.utils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.jalvovik.waterclock.R;

import java.util.Locale;

/**
 * Chart marker that shows the highlighted day's intake, e.g. "540 ml".
 */
public class MyCustomMarker extends MarkerView {
    private final TextView tvContent;

    public MyCustomMarker(Context context) {
        super(context, R.layout.marker_view);
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The cast drops the fraction, so y = 540.9 shows "540 ml". Locale.ENGLISH keeps the
        // digits ASCII on any device locale.
        tvContent.setText(String.format(Locale.ENGLISH, "%d ml", (int) e.getY()));
        // Called after the text is set, so the marker measures and lays out with the new text.
        super.refreshContent(e, highlight);
    }
}
