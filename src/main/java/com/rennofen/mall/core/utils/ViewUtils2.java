/*
 * Holds one static method, prepareView, which takes a View and returns without acting on it.
 */
package com.rennofen.mall.core.utils;

import android.annotation.SuppressLint;
import android.view.View;

public class ViewUtils2 {
    @SuppressLint("NewApi")
    public static void prepareView(View view) {
    }
}
