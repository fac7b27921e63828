/* Stand-in for the kongzue dialog library (not served for the support library): text style of one part of
   a dialog: font size in sp, gravity, font colour, bold. */
package com.kongzue.dialog.util;

import android.widget.TextView;

public class TextInfo {
    private int fontSize = -1;
    private int gravity = -1;
    private Integer fontColor;
    private boolean bold;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextInfo setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextInfo setBold(boolean bold) {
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
