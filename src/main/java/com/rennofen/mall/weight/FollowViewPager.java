/*
 * Keeps two ViewPagers in step: each touch event and page change this pager gets is first replayed
 * on the linked pager, then handled by ViewPager itself. The forSuper flag is set on the linked
 * pager for the length of each replay, so a pair linked to each other does not bounce the event
 * back and forth. noScroll turns off touch handling and page changes for this pager.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 将触摸事件和翻页同步转发给关联的 FollowViewPager
 */
public class FollowViewPager extends ViewPager {

    FollowViewPager mFollowViewPager;
    /**
     * True only while this pager is replaying an event from its partner; while set, the pager
     * handles the event itself and skips forwarding.
     */
    private boolean forSuper;
    private boolean noScroll = false;

    public FollowViewPager(Context context) {
        super(context);
    }

    public FollowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, the pager neither intercepts nor consumes touches, and nothing is
        // forwarded to the linked pager.
        if (noScroll)
            return false;
        else {
            if (!forSuper && mFollowViewPager != null) {
                mFollowViewPager.forSuper(true);
                mFollowViewPager.onInterceptTouchEvent(ev);
                mFollowViewPager.forSuper(false);
            }
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else {
            if (!forSuper && mFollowViewPager != null) {
                mFollowViewPager.forSuper(true);
                mFollowViewPager.onTouchEvent(ev);
                mFollowViewPager.forSuper(false);
            }
            return super.onTouchEvent(ev);
        }
    }

    public void setFollowViewPager(FollowViewPager followViewPager) {
        mFollowViewPager = followViewPager;
    }

    public void forSuper(boolean flag) {
        forSuper = flag;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Page changes are dropped while noScroll is set, including those replayed from a partner.
        if (noScroll)
            return;
        else {
            if (!forSuper && mFollowViewPager != null) {
                mFollowViewPager.forSuper(true);
                mFollowViewPager.setCurrentItem(item, smoothScroll);
                mFollowViewPager.forSuper(false);
            }
            super.setCurrentItem(item, smoothScroll);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        if (noScroll)
            return;
        else {
            if (!forSuper && mFollowViewPager != null) {
                mFollowViewPager.forSuper(true);
                mFollowViewPager.setCurrentItem(item);
                mFollowViewPager.forSuper(false);
            }
            super.setCurrentItem(item);
        }
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

}
