/* Stand-in for Matisse's OnSelectedListener (not served for the support library): told the
 * picked items (content uris and file paths) whenever the selection changes. */
package com.zhihu.matisse.listener;

import android.net.Uri;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
