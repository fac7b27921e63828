/* Stand-in for the Android-PickerView library (not served for the support library): sets up an options
   picker (short name of OptionsPickerBuilder); a() makes it. */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.d.e;

public class a {
    private final PickerOptions options = new PickerOptions();

    public a(Context context, e listener) {
        options.context = context;
        options.optionsSelectListener = listener;
    }

    /** setItemVisibleCount */
    public a o(int count) {
        options.itemsVisibleCount = count;
        return this;
    }

    /** setTitleText */
    public a c(String title) {
        options.title = title;
        return this;
    }

    /** setTitleColor */
    public a g(int color) {
        options.titleColor = color;
        return this;
    }

    /** setSubmitColor */
    public a a(int color) {
        options.submitColor = color;
        return this;
    }

    /** setCancelColor */
    public a b(int color) {
        options.cancelColor = color;
        return this;
    }

    public <T> com.bigkoo.pickerview.view.b<T> a() {
        return new com.bigkoo.pickerview.view.b<>(options);
    }
}
