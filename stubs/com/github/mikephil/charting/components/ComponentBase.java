/* Stand-in for the MPAndroidChart library (not served for the support library): a part of a chart that can
   be switched off (setEnabled(false)). */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
