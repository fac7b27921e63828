/*
 * Draws the highlight rectangle for the HighLight guide library, moving the target area up by sy
 * before drawing it.
 */
package com.rennofen.mall.weight;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

public class SrcollRectLightShape extends RectLightShape {
    private int sx, sy;
    @Override
    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas bitmapCanvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setAntiAlias(true);

        if (blurRadius > 0)
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        viewPosInfo.rectF.top -=sy;
        viewPosInfo.rectF.bottom -=sy;
        bitmapCanvas.drawRoundRect(viewPosInfo.rectF, dx, dy, paint);
    }

    public SrcollRectLightShape() {
    }

    public SrcollRectLightShape(float dx, float dy) {
        super(dx, dy);
    }


    public SrcollRectLightShape(float dx, float dy, int  sx,int sy) {
        super(dx, dy);
        this.sx = sx;
        this.sy = sy;
    }

    public SrcollRectLightShape(float x, float y, float blur) {
        super(x, y, blur);
    }

    public SrcollRectLightShape(float x, float y, float blur, float with, float height) {
        super(x, y, blur);
    }
}
