/* Stand-in for the contrarywind WheelView library (not served for the support library): called when a
   wheel settles on an item. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
