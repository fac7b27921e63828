/* Stand-in for the contrarywind WheelView library (not served for the support library): the items of a
   wheel. */
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
