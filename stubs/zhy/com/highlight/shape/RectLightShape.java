/* Stand-in for the zhy HighLight library (not served for the support library): lights the target as a
   rectangle with corners of radius dx, dy (short name of RectLightShape). */
package zhy.com.highlight.b;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import zhy.com.highlight.HighLight;

public class d implements HighLight.LightShape {
    protected float dx;
    protected float dy;
    protected float blurRadius;

    public d() {
    }

    public d(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    public d(float dx, float dy, float blurRadius) {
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
