/*
 * A Runnable that passes its url and progress fields to a ProgressCallback; the run that sees 100
 * reports finished, and every later run returns at once.
 */
package com.rennofen.mall.core.image.http;

/**
 * 进度通知任务
 */
public class ProgressNotifier implements Runnable {

    public int progress;
    public ProgressCallback listener;// 每次运行时通知进度
    private boolean finished;
    public String url;

    public ProgressNotifier(ProgressCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (finished) {
            return;
        }
        finished = progress == 100;

        // 通知
        listener.onUpdate(url, progress, finished);
    }
}
