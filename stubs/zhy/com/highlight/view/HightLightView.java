/* Stand-in for the zhy HighLight library (not served for the support library): the layer over the screen:
   a dark mask with the targets cut out and each target's tip view placed by its margins. */
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;

public class HightLightView extends FrameLayout {
    private static final int MASK_COLOR = 0xcc000000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<HighLight.ViewPosInfo> shown = new ArrayList<>();

    public HightLightView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /** Shows these targets (and their tips) in place of the ones shown before. */
    public void show(List<HighLight.ViewPosInfo> infos) {
        removeAllViews();
        shown.clear();
        shown.addAll(infos);
        for (HighLight.ViewPosInfo info : infos) {
            View tip = LayoutInflater.from(getContext()).inflate(info.layoutId, this, false);
            HighLight.MarginInfo margin = info.marginInfo;
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = (margin.rightMargin != 0 ? Gravity.RIGHT : Gravity.LEFT)
                    | (margin.bottomMargin != 0 ? Gravity.BOTTOM : Gravity.TOP);
            lp.leftMargin = (int) margin.leftMargin;
            lp.topMargin = (int) margin.topMargin;
            lp.rightMargin = (int) margin.rightMargin;
            lp.bottomMargin = (int) margin.bottomMargin;
            addView(tip, lp);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap light = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        for (HighLight.ViewPosInfo info : shown) {
            if (info.lightShape != null) {
                info.lightShape.shape(light, info);
            }
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(MASK_COLOR);
        canvas.drawBitmap(light, 0, 0, paint);
        canvas.restoreToCount(save);
        light.recycle();
    }
}
