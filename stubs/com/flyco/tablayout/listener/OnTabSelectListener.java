/* Stand-in for the FlycoTabLayout library (not served for the support library): tab tap callback. */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
