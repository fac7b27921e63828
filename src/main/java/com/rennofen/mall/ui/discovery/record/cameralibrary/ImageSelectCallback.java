package com.rennofen.mall.ui.discovery.record.cameralibrary;

import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.zhihu.matisse.listener.OnSelectedListener;

import java.util.List;

/**
 * Logs the picker's current selection; the picked paths reach the caller in the result intent.
 */
public class ImageSelectCallback implements OnSelectedListener {
    /**
     * Called after every pick and unpick with the whole selection; it only logs.
     */
    @Override
    public void onSelected(List<Uri> uriList, List<String> pathList) {
        LogUtils.e("onSelected", "pathList=" + pathList);
    }
}
