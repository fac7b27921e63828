/*
 * An EditText limited to six numeric characters. Its onDraw replaces normal text rendering with a
 * bordered row of six cells and one dot per typed character. Every text change redraws. When a
 * change grows the text to the full length, the listener's inputFinished receives it; deleting
 * from six characters does not call it.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Six-digit payment password box: draws one cell per digit with a dot for each typed digit and
 * reports the password once all digits are in.
 */
public class PayPsdInputView extends EditText {

    private static final int MAX_COUNT = 6;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onPasswordListener listener;

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#DDDDDD"));
        dotPaint.setColor(Color.parseColor("#333333"));
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at MAX_COUNT, so the dot loop never runs past the last
        // cell.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Listener told when all digits are typed.
     */
    public void setComparePassword(onPasswordListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // lengthAfter > lengthBefore limits the call to edits that grew the text, such as typing
        // the sixth digit, and excludes replacing one digit while at full length.
        if (listener != null && text.length() == MAX_COUNT && lengthAfter > lengthBefore) {
            listener.inputFinished(text.toString());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text itself is not drawn: only the cells and one dot per digit.
        float width = getWidth();
        float height = getHeight();
        float cell = width / MAX_COUNT;
        // Insetting the border by half the stroke keeps the whole line inside the view.
        float half = borderPaint.getStrokeWidth() / 2;
        canvas.drawRect(new RectF(half, half, width - half, height - half), borderPaint);
        for (int i = 1; i < MAX_COUNT; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int length = getText() == null ? 0 : getText().length();
        // Dot radius is one eighth of the cell's smaller side; e.g. a 300x60 view has 50px cells
        // and radius 6.25.
        float radius = Math.min(cell, height) / 8;
        for (int i = 0; i < length; i++) {
            // Dot i sits at the centre of cell i.
            canvas.drawCircle(cell * i + cell / 2, height / 2, radius, dotPaint);
        }
    }

    public interface onPasswordListener {

        void onDifference(String oldPsd, String newPsd);

        void onEqual(String psd);

        void inputFinished(String password);
    }
}
