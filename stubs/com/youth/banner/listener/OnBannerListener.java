/* Stand-in for the youth banner library (not served for the support library): page tap callback. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
