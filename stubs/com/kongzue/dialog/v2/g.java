/* Stand-in for the kongzue dialog library (not served for the support library): the waiting box under its
   short name: a(context, text) shows it, f() closes it. */
package com.kongzue.dialog.v2;

import android.content.Context;

public class g extends WaitDialog {
    private g() {
    }

    public static g a(Context context, String text) {
        open(context, text);
        return new g();
    }

    public static void f() {
        close();
    }
}
