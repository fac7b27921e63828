/* Stand-in for the MPAndroidChart library (not served for the support library): the note drawn at the
   chart's lower right. */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
