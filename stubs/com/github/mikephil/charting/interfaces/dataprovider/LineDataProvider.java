// Stand-in for the chart library's line data provider, handed to a fill formatter by the renderer,
// which the stand-in does not have.
package com.github.mikephil.charting.interfaces.dataprovider;

public interface LineDataProvider {
}
