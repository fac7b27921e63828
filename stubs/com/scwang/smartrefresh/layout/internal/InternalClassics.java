/* Stand-in for the SmartRefreshLayout library (not served for the support library): the classic
   header/footer look, a centred line of state text. The layout tells it the state; it shows the text. */
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class InternalClassics extends LinearLayout {
    public static final int STATE_NONE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_NO_MORE = 6;

    protected final TextView titleText;
    protected int finishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(0xff666666);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onStateChanged(STATE_NONE);
    }

    /** Milliseconds the finished text stays before the view slides back. */
    public InternalClassics setFinishDuration(int duration) {
        // Only stored and returned here; the library waits this long before sliding back.
        finishDuration = duration;
        return this;
    }

    public int getFinishDuration() {
        return finishDuration;
    }

    public void onStateChanged(int state) {
        titleText.setText(textFor(state));
    }

    public CharSequence getTitleText() {
        return titleText.getText();
    }

    protected abstract String textFor(int state);
}
