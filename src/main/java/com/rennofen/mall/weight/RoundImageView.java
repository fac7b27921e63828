/*
 * Draws an ImageView's content clipped to a rounded rectangle whose corners each curve in over 5
 * pixels. The view size is cached at layout time, and onDraw uses it to build the clip path before
 * the image is drawn.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    float width, height;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Below API 18 the view falls back to a software layer, because hardware-accelerated
        // canvases there do not support clipPath.
        if (Build.VERSION.SDK_INT < 18) {
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        width = getWidth();
        height = getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before the first layout both sizes are 0. Views of 5 pixels or less in either direction
        // are drawn without clipping.
        if (width > 5 && height > 5) {
            Path path = new Path();
            //从左上角开始顺时针画圆角路径
            path.moveTo(5, 0);
            path.lineTo(width - 5, 0);
            path.quadTo(width, 0, width, 5);
            path.lineTo(width, height - 5);
            path.quadTo(width, height, width - 5, height);
            path.lineTo(5, height);
            path.quadTo(0, height, 0, height - 5);
            path.lineTo(0, 5);
            path.quadTo(0, 0, 5, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
