/* Stand-in for the zhy HighLight library (not served for the support library): lights the target as a
   rectangle with corners of radius dx, dy. */
package zhy.com.highlight.shape;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {
    protected float dx;
    protected float dy;
    protected float blurRadius;

    public RectLightShape() {
    }

    public RectLightShape(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public RectLightShape(float dx, float dy, float blurRadius) {
        this(dx, dy);
        this.blurRadius = blurRadius;
    }

    @Override
    public void shape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        drawShape(bitmap, viewPosInfo);
    }

    protected void drawShape(Bitmap bitmap, HighLight.ViewPosInfo viewPosInfo) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (blurRadius > 0) {
            paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.SOLID));
        }
        canvas.drawRoundRect(viewPosInfo.rectF, dx, dy, paint);
    }
}
