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

    /**
     * The delegate is ignored here, while the library's helper keeps it and reports the swipe to
     * it.
     */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
    }

    /** Without the gesture there is no shadow to draw. */
    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        return this;
    }

    /** Without the gesture there is no shadow to draw. */
    public BGASwipeBackHelper setIsNeedShowShadow(boolean needShowShadow) {
        return this;
    }

    /** Without the gesture there is no edge to track. */
    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean onlyTrackingLeftEdge) {
        return this;
    }

    /** No swipe is ever under way here. */
    public boolean isSliding() {
        return false;
    }

    /** Closes the activity with the backward animation. */
    public void backward() {
        activity.finish();
        activity.overridePendingTransition(R.anim.bga_sbl_activity_backward_enter, R.anim.bga_sbl_activity_backward_exit);
    }

    /** The back swipe was carried out; the page closes without a further animation. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }
}
