/* Stand-in for the SmartRefreshLayout library (not served for the support library): the classic
   pull-up footer. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsFooter extends InternalClassics {
    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String textFor(int state) {
        // Only this line of text changes here, while the library's footer also shows arrow and
        // progress images beside it.
        switch (state) {
            case STATE_RELEASE:
                return "释放立即加载";
            case STATE_WORKING:
                return "正在加载...";
            case STATE_FINISHED:
                return "加载完成";
            case STATE_FAILED:
                return "加载失败";
            case STATE_NO_MORE:
                return "没有更多数据了";
            default:
                return "上拉加载更多";
        }
    }
}
