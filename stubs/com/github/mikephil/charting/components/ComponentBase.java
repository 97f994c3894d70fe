// Stand-in for the chart library's component base (the library is not served by a registry).
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /** Text is drawn by the renderer, which the stand-in does not have. */
    public void setTextColor(int color) {
    }
}
