/* Stand-in for XUpdate's internal _XUpdate (not served for the support library): where the update
 * flow reports its errors (to the log). */
package com.xuexiang.xupdate;

import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;

public final class _XUpdate {

    private _XUpdate() {
    }

    public static void onUpdateError(int code) {
        onUpdateError(code, null);
    }

    public static void onUpdateError(int code, String message) {
        Log.e("XUpdate", new UpdateError(code, message).getMessage());
    }
}
