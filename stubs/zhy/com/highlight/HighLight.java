/* Stand-in for the zhy HighLight library (not served for the support library): a guide over the activity:
   the screen is dimmed except for the target views, each with a tip layout placed by its position
   callback. show() shows it; in step mode (enableNext(true)) one target at a time, next() going to the next
   and the guide closing after the last; remove() removes it. intercept(boolean) says whether the guide
   takes taps (then a tap calls the click callback and, with autoRemove(true), removes the guide). */
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.view.HightLightView;

public class HighLight {
    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }

    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public static class ViewPosInfo {
        public int layoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    private final Context context;
    private final List<ViewPosInfo> infos = new ArrayList<>();
    private final ViewGroup anchor;
    private HightLightView hightLightView;
    private boolean intercept = true;
    private boolean autoRemove = true;
    private boolean stepMode;
    private int step;
    private HighLightInterface.OnClickCallback clickCallback;
    private HighLightInterface.OnShowCallback showCallback;
    private HighLightInterface.OnRemoveCallback removeCallback;

    public HighLight(Context context) {
        this.context = context;
        Context ctx = context;
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        anchor = ctx instanceof Activity ? (ViewGroup) ((Activity) ctx).findViewById(android.R.id.content) : null;
    }

    /** Whether the guide takes taps. */
    public HighLight intercept(boolean intercept) {
        this.intercept = intercept;
        return this;
    }

    /** Show the targets one at a time. */
    public HighLight enableNext(boolean stepMode) {
        this.stepMode = stepMode;
        return this;
    }

    /** A tap on the guide removes it. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        if (view == null) {
            return this;
        }
        ViewPosInfo info = new ViewPosInfo();
        info.layoutId = decorLayoutId;
        info.view = view;
        info.onPosCallback = onPosCallback;
        info.lightShape = lightShape;
        infos.add(info);
        return this;
    }

    /** By the id of a view in the anchor. */
    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        return addHighLight(anchor == null ? null : anchor.findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback callback) {
        clickCallback = callback;
        return this;
    }

    public HighLight setOnShowCallback(HighLightInterface.OnShowCallback callback) {
        showCallback = callback;
        return this;
    }

    public HighLight setOnRemoveCallback(HighLightInterface.OnRemoveCallback callback) {
        removeCallback = callback;
        return this;
    }

    public boolean isShowing() {
        return hightLightView != null;
    }

    /** Works out where each target is in the anchor and where its tip goes. */
    private void measure(ViewPosInfo info) {
        int[] target = new int[2];
        int[] base = new int[2];
        info.view.getLocationInWindow(target);
        anchor.getLocationInWindow(base);
        float left = target[0] - base[0];
        float top = target[1] - base[1];
        info.rectF = new RectF(left, top, left + info.view.getWidth(), top + info.view.getHeight());
        info.marginInfo = new MarginInfo();
        if (info.onPosCallback != null) {
            info.onPosCallback.getPos(anchor.getWidth() - info.rectF.right, anchor.getHeight() - info.rectF.bottom,
                    info.rectF, info.marginInfo);
        }
    }

    private void showCurrent() {
        List<ViewPosInfo> shown = stepMode ? Collections.singletonList(infos.get(step)) : infos;
        for (ViewPosInfo info : shown) {
            measure(info);
        }
        hightLightView.show(shown);
    }

    public HighLight show() {
        if (anchor == null || infos.isEmpty() || isShowing()) {
            return this;
        }
        hightLightView = new HightLightView(context);
        step = 0;
        if (intercept) {
            hightLightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (autoRemove) {
                        remove();
                    }
                    if (clickCallback != null) {
                        clickCallback.onClick();
                    }
                }
            });
        }
        anchor.addView(hightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        showCurrent();
        if (showCallback != null) {
            showCallback.onShow(hightLightView);
        }
        return this;
    }

    /** The next target in step mode; after the last one the guide is removed. */
    public HighLight next() {
        if (!isShowing()) {
            return this;
        }
        if (stepMode && step + 1 < infos.size()) {
            step++;
            showCurrent();
        } else {
            remove();
        }
        return this;
    }

    public HighLight remove() {
        if (hightLightView == null) {
            return this;
        }
        ViewGroup parent = (ViewGroup) hightLightView.getParent();
        if (parent != null) {
            parent.removeView(hightLightView);
        }
        hightLightView = null;
        if (removeCallback != null) {
            removeCallback.onRemove();
        }
        return this;
    }
}
