/* Stand-in for the BGASwipeBackLayout library (not served for the support library): the helper an activity
   keeps for going back. Here there is no edge-swipe gesture; going back closes the activity with the
   library's backward animations, and the delegate hears that the back swipe was carried out. */
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class BGASwipeBackHelper {
    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /** setShadowResId: without the gesture there is no shadow to draw. */
    public BGASwipeBackHelper a(int shadowResId) {
        return this;
    }

    /** setIsNeedShowShadow: without the gesture there is no shadow to draw. */
    public BGASwipeBackHelper e(boolean needShowShadow) {
        return this;
    }

    /** setIsOnlyTrackingLeftEdge: without the gesture there is no edge to track. */
    public BGASwipeBackHelper f(boolean onlyTrackingLeftEdge) {
        return this;
    }

    /** isSliding: no swipe is ever under way here. */
    public boolean a() {
        return false;
    }

    /** backward: closes the activity with the backward animation. */
    public void e() {
        activity.finish();
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    /** swipeBackward: the back swipe was carried out; the page closes without a further animation. */
    public void f() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
