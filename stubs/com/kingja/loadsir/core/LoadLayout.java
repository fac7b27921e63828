/* Stand-in for the LoadSir library (not served for the support library): the frame that holds the
   registered view and puts the current state page over it. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private View successView;
    private Class<? extends Callback> current = SuccessCallback.class;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    void setSuccessView(View view) {
        successView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /**
     * Runs on the calling thread, unlike LoadSir, which posts the switch to the main thread when
     * called off it.
     */
    public void showCallback(Class<? extends Callback> type) {
        Callback previous = callbacks.get(current);
        if (previous != null && current != type) {
            previous.onDetach();
        }
        for (View page : pages.values()) {
            removeView(page);
        }
        current = type;
        if (type == null || SuccessCallback.class.isAssignableFrom(type)) {
            successView.setVisibility(VISIBLE);
            return;
        }
        final Callback callback = callback(type);
        if (callback == null) {
            successView.setVisibility(VISIBLE);
            return;
        }
        View page = pages.get(type);
        if (page == null) {
            page = callback.createView(getContext());
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!callback.handleReload(getContext(), v) && onReloadListener != null) {
                        onReloadListener.onReload(v);
                    }
                }
            });
            pages.put(type, page);
        }
        successView.setVisibility(callback.getSuccessVisible() ? VISIBLE : INVISIBLE);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        callback.onAttach(getContext(), page);
    }

    /** The registered page of that type, or a new one when the type was not registered. */
    private Callback callback(Class<? extends Callback> type) {
        // A type that was never registered is created here by its no-argument constructor, unlike
        // LoadSir, which throws an IllegalArgumentException.
        Callback callback = callbacks.get(type);
        if (callback == null) {
            try {
                callback = type.newInstance();
                callbacks.put(type, callback);
            } catch (Exception e) {
                return null;
            }
        }
        return callback;
    }
}
