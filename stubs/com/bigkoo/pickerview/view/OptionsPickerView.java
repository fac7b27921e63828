/* Stand-in for the Android-PickerView library (not served for the support library): the options picker,
   one wheel of choices; submit hands the chosen index to the
   listener. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        ViewGroup host = buildContent();
        wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        wheel.setItemsVisibleCount(options.itemsVisibleCount);
        host.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setPicker(List<T> options1Items) {
        wheel.setAdapter(new ArrayWheelAdapter<>(options1Items));
    }

    public void setSelectOptions(int option1) {
        wheel.setCurrentItem(option1);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            // This stub builds only one wheel, so options2 and options3 are always 0, whereas the
            // library's picker also has setPicker overloads that drive a second and a third linked
            // wheel.
            options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }
}
