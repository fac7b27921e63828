/* Stand-in for the LoadSir library (not served for the support library): one state page (loading, empty,
   error...) shown over a registered view. A subclass names its layout in onCreateView(); a tap on the page
   calls the reload listener unless onReloadEvent handles it. */
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public abstract class Callback implements Serializable {
    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    public Callback() {
    }

    /** The layout resource of this state page. */
    protected abstract int onCreateView();

    /** A page built in code instead of from a layout; null uses onCreateView(). */
    protected View onBuildView(Context context) {
        return null;
    }

    /** True when the tap is handled here and the reload listener is not called. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Whether the registered view stays visible under this page. */
    public boolean getSuccessVisible() {
        return false;
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** Builds the page view; used by the load layout. */
    public View createView(Context context) {
        View view = onBuildView(context);
        if (view == null) {
            view = View.inflate(context, onCreateView(), null);
        }
        return view;
    }

    /** Called by the load layout on a tap on the page. */
    public boolean handleReload(Context context, View view) {
        return onReloadEvent(context, view);
    }
}
