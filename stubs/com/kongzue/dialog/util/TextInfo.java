/* Stand-in for the kongzue dialog library (not served for the support library): text style of one part of
   a dialog (a: size in sp or bold, b: gravity, c: colour). */
package com.kongzue.dialog.util;

import android.widget.TextView;

public class e {
    private int fontSize = -1;
    private int gravity = -1;
    private Integer fontColor;
    private boolean bold;

    public e a(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public e b(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public e c(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public e a(boolean bold) {
        this.bold = bold;
        return this;
    }

    /** Applies this style to a dialog's text view; unset parts keep the view's own. */
    public void applyTo(TextView view) {
        if (fontSize > 0) {
            view.setTextSize(fontSize);
        }
        if (gravity != -1) {
            view.setGravity(gravity);
        }
        if (fontColor != null) {
            view.setTextColor(fontColor);
        }
        view.getPaint().setFakeBoldText(bold);
    }
}
