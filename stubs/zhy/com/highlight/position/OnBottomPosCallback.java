/* Stand-in for the zhy HighLight library (not served for the support library): the tip goes below the
   highlighted rect, right-aligned with it (short name of OnBottomPosCallback). */
package zhy.com.highlight.a;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class b extends OnBaseCallback {
    public b() {
    }

    public b(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = rightMargin;
        marginInfo.topMargin = rectF.top + rectF.height() + offset;
    }
}
