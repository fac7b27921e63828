/*
 * Looks up the honor screen's six views under the given root, assigns them to the activity's
 * fields and routes clicks on iv_delete to delete(). unbind reverses this: it clears the fields,
 * detaches the click listener, and throws if it is called a second time.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FTeacherHonorActivity_ViewBinding implements Unbinder {
    private FTeacherHonorActivity target;

    private View deleteView;

    @UiThread
    public FTeacherHonorActivity_ViewBinding(FTeacherHonorActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FTeacherHonorActivity_ViewBinding(FTeacherHonorActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes this call throw, naming the field in the
        // message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.edValue = Utils.findRequiredViewAsType(source, R.id.ed_value, "field 'edValue'", EditText.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.llStateTip = Utils.findRequiredViewAsType(source, R.id.ll_state_tip, "field 'llStateTip'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.rlTip = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTip'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
        // Kept so that unbind can detach the listener.
        deleteView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.delete();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FTeacherHonorActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.edValue = null;
        target.tvSize = null;
        target.llStateTip = null;
        target.tvText = null;
        target.rlTip = null;

        // The listener captures the activity, so detaching it stops the view from keeping the
        // activity reachable.
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
