/*
 * Draws a row of star bitmaps as a rating bar and lets the user tap a star to set the rating.
 * onMeasure picks the row height from the measure mode and rescales both star bitmaps to squares
 * of that height. onDraw lays the stars out from the left or right edge and records each star's
 * rectangle. When a touch is released, the code looks up which recorded rectangle was hit.
 * setSelectStarNum stores the count, notifies the listener and redraws.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.rennofen.mall.R;

public class StarListView extends View {

    private static final String TAG = StarListView.class.getSimpleName();

    private int viewWidth;
    private int viewHeight;
    private Bitmap mStarUnSelectBitmap;
    private Bitmap mStarSelectBitmap;
    // 原始位图，缩放总是基于它们
    private Bitmap mStarUnSelectSrc;
    private Bitmap mStarSelectSrc;
    private Paint mPaint;
    // 位图之间的间隔大小
    private int mSpace;

    // 当前选择的是几颗星
    private int mSelectStarNum;

    // 最大的星星数量
    private int mMaxStarNum;

    // 绘制方向，从左和从右
    private int mDirection;

    // 记录每个星星的位置
    private Rect[] mLocationRects;
    /**
     * The size at which stars are drawn and spaced. updateBitmap keeps both values equal to the
     * measured height, and at least 1.
     */
    private int mBitmapWidth;
    private int mBitmapHeight;
    private StarChanageListener mStarChanageListener;

    public StarListView(Context context) {
        this(context, null);
    }

    public StarListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mSpace = 10;
        mMaxStarNum = 5;
        // By default there are five stars, all selected, 10 pixels apart. The rect array matches
        // mMaxStarNum in size and is refilled on every draw.
        mLocationRects = new Rect[mMaxStarNum];
        mSelectStarNum = 5;
        // 默认从左边绘制起
        mDirection = Gravity.LEFT;
        mStarSelectSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.xzxx_icon);
        mStarUnSelectSrc = BitmapFactory.decodeResource(getResources(), R.mipmap.xxn_icon);
        mStarSelectBitmap = mStarSelectSrc;
        mStarUnSelectBitmap = mStarUnSelectSrc;

        mBitmapWidth = mStarSelectBitmap.getWidth();
        mBitmapHeight = mStarSelectBitmap.getHeight();
        // 这时候的viewHeight是个参考值，因为onMeasure的heightSize可能是大于它的
        viewHeight = mStarSelectBitmap.getHeight();
        // 这时候的viewWidth还只是个参考值
        viewWidth = viewHeight * mMaxStarNum;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // 当模式不是精确模式的时候，自适应大小，这样就可以动态调整位图的大小来适应当前视图的大小
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            // Not in exact mode, the height is the asset height, limited by the AT_MOST size.
            viewHeight = mStarSelectSrc.getHeight();
            // Example: a 60-pixel star asset under AT_MOST 48 gives a height of 48, so the stars
            // become 48 by 48. UNSPECIFIED keeps 60, and EXACTLY uses the given size.
            if (heightMode == MeasureSpec.AT_MOST) {
                viewHeight = Math.min(viewHeight, heightSize);
            }
        } else if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        }

        // Each measure pass rescales from the original bitmap.
        updateBitmap();
        // The width always takes the spec size, whatever its mode. It is only used to place stars
        // when drawing from the right.
        viewWidth = widthSize;
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight, heightMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stars are indexed from the left in both directions. Those with an index below
        // mSelectStarNum use the selected bitmap, so a count of 3 fills the three leftmost stars.
        for (int i = 0; i < mMaxStarNum; i++) {
            int left = 0;
            int top = 0;
            if (mDirection == Gravity.LEFT) {
                // Example with 40-pixel stars and a 10-pixel space: star 2 starts at 2*40 + 2*10 =
                // 100.
                left += mBitmapWidth * i + (mSpace * i);
                if (i < mSelectStarNum) {
                    canvas.drawBitmap(mStarSelectBitmap, left, top, mPaint);
                } else {
                    canvas.drawBitmap(mStarUnSelectBitmap, left, top, mPaint);
                }
            } else if (mDirection == Gravity.RIGHT) {
                // Counted from the right edge, each star also leaves its space after it. With a
                // width of 300, five 40-pixel stars and a space of 10, star 0 starts at 50 and
                // star 4 starts at 250, ending 10 pixels before the edge.
                left = viewWidth - ((mMaxStarNum - i) * (mBitmapWidth)) - (mMaxStarNum - i) * mSpace;
                if (i < mSelectStarNum) {
                    canvas.drawBitmap(mStarSelectBitmap, left, top, mPaint);
                } else {
                    canvas.drawBitmap(mStarUnSelectBitmap, left, top, mPaint);
                }
            }
            setLocationRect(i, left, top, left + mStarSelectBitmap.getWidth(), top + mStarSelectBitmap.getHeight());
        }

        Log.d(TAG,
                "max=" + mMaxStarNum + ",select=" + mSelectStarNum + ",dir=" + (mDirection == Gravity.LEFT ? "LEFT" : "RIGHT"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Returning true on ACTION_DOWN keeps the gesture, so the later ACTION_UP reaches this
            // view.
            case MotionEvent.ACTION_DOWN:
                // 告诉父类本视图要消费本次事件
                return true;
            case MotionEvent.ACTION_UP:
                // Setting the count again after the hit test notifies the listener and redraws.
                // This happens even when the touch missed every star and the count stayed the
                // same.
                calculationNumber((int) event.getX(), (int) event.getY());
                setSelectStarNum(mSelectStarNum);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void calculationNumber(int x, int y) {
        // 根据映射方向来算出选中了几颗星
        if (mLocationRects != null) {
            // The gaps between stars belong to no rectangle, so a touch there leaves the count
            // unchanged. A hit on star i gives a count of i + 1.
            for (int i = 0; i < mLocationRects.length; i++) {
                if (mLocationRects[i].contains(x, y)) {
                    mSelectStarNum = i + 1;
                }
            }
        }
    }

    // 每绘制一个矩形，都记录它的位置
    private void setLocationRect(int index, int left, int top, int right, int bottom) {
        if (mLocationRects != null) {
            if (mLocationRects[index] == null) {
                mLocationRects[index] = new Rect(left, top, right, bottom);
            } else {
                mLocationRects[index].left = left;
                mLocationRects[index].top = top;
                mLocationRects[index].right = right;
                mLocationRects[index].bottom = bottom;
            }
        }

    }

    private void updateBitmap() {
        // 根据布局高来调整bitmap的大小，这样当把这个view放到任意布局都可以设置match_parent，而且这个视图和其他视图也不会重合
        // 这里设置的是和高一样
        mBitmapHeight = Math.max(viewHeight, 1);
        // 设置宽和高一样
        mBitmapWidth = mBitmapHeight;
        mStarSelectBitmap = creatNewBitmap(mStarSelectSrc, mBitmapWidth, mBitmapHeight);
        mStarUnSelectBitmap = creatNewBitmap(mStarUnSelectSrc, mBitmapWidth, mBitmapHeight);
    }

    public void setMaxStarNum(int maxNum) {
        mMaxStarNum = maxNum;
        // The new array stays empty until the next draw fills it.
        mLocationRects = new Rect[mMaxStarNum];
        invalidate();
    }

    public void setSelectStarNum(int selectNum) {
        // No range check is applied: 0 shows no filled stars, and any value at or above
        // mMaxStarNum fills them all.
        mSelectStarNum = selectNum;
        if (null != mStarChanageListener) {
            mStarChanageListener.change(mSelectStarNum);
        }
        invalidate();
    }

    public void setDirection(int direction) {
        mDirection = direction;
        invalidate();
    }

    private Bitmap creatNewBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled separately, so a non-square source is stretched to fit the
        // square target.
        float scaleW = newWidth / (float) width;
        // 计算缩放比例
        float scaleH = newHeight / (float) height;
        matrix.postScale(scaleW, scaleH);
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return targetBitmap;
    }

    public StarChanageListener getStarChanageListener() {
        return mStarChanageListener;
    }

    public void setStarChanageListener(StarChanageListener mStarChanageListener) {
        this.mStarChanageListener = mStarChanageListener;
    }

    public interface StarChanageListener {

        void change(int selectNum);

    }

}
