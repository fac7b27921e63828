package com.rennofen.mall.core.image.http;

/**
 * 进度回调
 */
public interface ProgressListener {
    /**
     * <p>
     *  下载过程中回调
     * </p>
     * @param progress
     * @param bFinish
     * @param e
     */
    void onProgress(String url, int progress, boolean bFinish, Exception e);
}
