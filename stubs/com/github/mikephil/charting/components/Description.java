// Stand-in for the chart library's description label: it keeps only whether it is shown.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
