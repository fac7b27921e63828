/* Stand-in for the SmartRefreshLayout library (not served for the support library): the classic
   pull-down header. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics {
    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String textFor(int state) {
        // Only this line of text changes here, while the library's header also shows arrow and
        // progress images and a last-update time.
        switch (state) {
            case STATE_RELEASE:
                return "释放立即刷新";
            case STATE_WORKING:
                return "正在刷新...";
            case STATE_FINISHED:
                return "刷新完成";
            case STATE_FAILED:
                return "刷新失败";
            default:
                return "下拉可以刷新";
        }
    }
}
