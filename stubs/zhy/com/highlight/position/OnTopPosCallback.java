/* Stand-in for the zhy HighLight library (not served for the support library): the tip goes above the
   highlighted rect, from its left edge (short name of OnTopPosCallback). */
package zhy.com.highlight.a;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

public class e extends OnBaseCallback {
    public e() {
    }

    public e(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.left;
        marginInfo.bottomMargin = bottomMargin + rectF.height() + offset;
    }
}
