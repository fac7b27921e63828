/* Stand-in for the wuhenzhizao titlebar library (not served for the support library): a title bar with a
   back button and optional text on the left, a title in the centre, and text and an image button on the
   right. Of the library's attributes it reads only leftType (none hides the left button), leftImageResource
   (the left button's image instead of the back arrow), leftText (the left text's word), rightImageResource
   (the right button's image) and rightText (the right text's word), declared in the app's attrs.xml. Unlike
   the library, whose leftType defaults to none, the left button shows by default: the app's layouts declare
   no leftType, and all but the main tabs' pages use it as their back button; those tabs say
   app:leftType="none" or give it their image. Child views written inside it in the layout are its custom
   views, placed by their own RelativeLayout rules (alignParentLeft/Start is the left custom view,
   alignParentRight/End the right one, anything else the centre one). Taps call the listener with the action
   of the view tapped (1 left text, 2 left button, 3 right text, 4 right button). */
package com.wuhenzhizao.titlebar.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    /**
     * Only the four side actions are defined and reported here; the library also names search and
     * centre-text actions, which this stub never sends.
     */
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    public interface OnTitleBarDoubleClickListener {
        void onClicked(View v);
    }

    private final ImageButton leftImageButton;
    private final TextView leftTextView;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private final View bottomLine;
    private View leftCustomView;
    private View centerCustomView;
    private View rightCustomView;
    private OnTitleBarListener listener;
    private OnTitleBarDoubleClickListener doubleClickListener;
    private long lastUpTime;
    private int statusBarMode;
    private final int barHeight;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = dp(48);
        setMinimumHeight(barHeight);
        int pad = dp(12);

        leftImageButton = new ImageButton(context);
        leftImageButton.setId(generateViewId());
        leftImageButton.setBackground(null);
        leftImageButton.setPadding(pad, pad, pad, pad);
        leftImageButton.setImageDrawable(new BackArrowDrawable(dp(24)));
        if (intAttr(context, attrs, "leftType", 2) == 0) {
            leftImageButton.setVisibility(GONE);
        }
        int leftImage = intAttr(context, attrs, "leftImageResource", 0);
        if (leftImage != 0) {
            leftImageButton.setImageResource(leftImage);
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(leftImageButton, lp);

        leftTextView = newText(context, 15);
        leftTextView.setPadding(pad, 0, pad, 0);
        leftTextView.setText(textAttr(context, attrs, "leftText"));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RIGHT_OF, leftImageButton.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(leftTextView, lp);

        rightImageButton = new ImageButton(context);
        rightImageButton.setId(generateViewId());
        rightImageButton.setBackground(null);
        rightImageButton.setPadding(pad, pad, pad, pad);
        int rightImage = intAttr(context, attrs, "rightImageResource", 0);
        if (rightImage != 0) {
            rightImageButton.setImageResource(rightImage);
        }
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_RIGHT);
        lp.addRule(CENTER_VERTICAL);
        addView(rightImageButton, lp);

        rightTextView = newText(context, 15);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setText(textAttr(context, attrs, "rightText"));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(LEFT_OF, rightImageButton.getId());
        lp.addRule(CENTER_VERTICAL);
        addView(rightTextView, lp);

        centerTextView = newText(context, 18);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setMaxWidth(context.getResources().getDisplayMetrics().widthPixels * 3 / 5);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(centerTextView, lp);

        bottomLine = new View(context);
        bottomLine.setBackgroundColor(0xffdddddd);
        bottomLine.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(bottomLine, lp);

        leftImageButton.setOnClickListener(this);
        leftTextView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        rightImageButton.setOnClickListener(this);
    }

    /** The app attribute of that name as an int or resource id, by name since the stand-in has no R. */
    private static int intAttr(Context context, AttributeSet attrs, String name, int def) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return def;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        TypedValue value = array.peekValue(0);
        int result = value == null ? def : value.resourceId != 0 ? value.resourceId : value.data;
        array.recycle();
        return result;
    }

    /** The app attribute of that name as text, a literal or a string resource; null when unset. */
    private static CharSequence textAttr(Context context, AttributeSet attrs, String name) {
        int id = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || id == 0) {
            return null;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
        CharSequence result = array.getText(0);
        array.recycle();
        return result;
    }

    private TextView newText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setId(generateViewId());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setTextColor(0xff333333);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == leftImageButton || child == leftTextView || child == centerTextView
                    || child == rightTextView || child == rightImageButton || child == bottomLine) {
                continue;
            }
            int[] rules = ((LayoutParams) child.getLayoutParams()).getRules();
            if (rules[ALIGN_PARENT_LEFT] != 0 || rules[ALIGN_PARENT_START] != 0) {
                leftCustomView = child;
                leftImageButton.setVisibility(GONE);
                leftTextView.setVisibility(GONE);
            } else if (rules[ALIGN_PARENT_RIGHT] != 0 || rules[ALIGN_PARENT_END] != 0) {
                rightCustomView = child;
                rightImageButton.setVisibility(GONE);
                rightTextView.setVisibility(GONE);
            } else {
                centerCustomView = child;
                centerTextView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftTextView) {
            listener.onClicked(v, ACTION_LEFT_TEXT, null);
        } else if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, null);
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (doubleClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            long now = SystemClock.uptimeMillis();
            if (now - lastUpTime < 300) {
                lastUpTime = 0;
                doubleClickListener.onClicked(this);
            } else {
                lastUpTime = now;
            }
        }
        return true;
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    /** Replaces the listener, like setListener. */
    public void setListener1(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public void setDoubleClickListener(OnTitleBarDoubleClickListener listener) {
        this.doubleClickListener = listener;
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    /** The page uses a text on the left: the back button gives way to it. */
    public TextView getLeftTextView() {
        if (leftCustomView == null) {
            leftImageButton.setVisibility(GONE);
        }
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public ImageButton getRightImageButton() {
        return rightImageButton;
    }

    public View getLeftCustomView() {
        return leftCustomView;
    }

    public View getCenterCustomView() {
        return centerCustomView;
    }

    public View getRightCustomView() {
        return rightCustomView;
    }

    public int getTitleBarHeight() {
        return getHeight() > 0 ? getHeight() : barHeight;
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
        bottomLine.setVisibility(VISIBLE);
    }

    private Window window() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    public void setStatusBarColor(int color) {
        Window window = window();
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    /** 0: light icons (for a dark bar), 1: dark icons (for a light bar). */
    public void setStatusBarMode(int mode) {
        statusBarMode = mode;
        Window window = window();
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mode == 1) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void toggleStatusBarMode() {
        setStatusBarMode(statusBarMode == 1 ? 0 : 1);
    }

    /** A left-pointing chevron in the text colour. */
    private static class BackArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BackArrowDrawable(int size) {
            this.size = size;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 10f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setColor(0xff333333);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            Path path = new Path();
            path.moveTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.2f);
            path.lineTo(getBounds().left + w * 0.3f, getBounds().top + h * 0.5f);
            path.lineTo(getBounds().left + w * 0.65f, getBounds().top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
