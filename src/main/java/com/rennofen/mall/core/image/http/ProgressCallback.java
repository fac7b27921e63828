package com.rennofen.mall.core.image.http;

/**
 * 处理进度的回调
 */
public interface ProgressCallback {
    /**
     * <p>
     * 更新进度
     * </p>
     * @param progress
     * @param bFinish
     */
    void onUpdate(String url, int progress, boolean bFinish);
}
