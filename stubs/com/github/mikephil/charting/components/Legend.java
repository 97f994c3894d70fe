// Stand-in for the chart library's legend: it keeps only whether it is shown.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
