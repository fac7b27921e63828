/*
 * A ViewPager whose height is forced to a per-page value registered through addHeight. onMeasure
 * measures with the exact height recorded for currentPage, and resetHeight switches currentPage
 * and writes that height into the layout params so a new layout pass runs. A page with no recorded
 * height measures 0 pixels tall.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * 解决 ViewPager 自适应高度问题
 */
public class AutoHeightViewPager extends ViewPager {

    /**
     * 用一个Map集合保存每个item的高度
     */
    private Map<Integer, Integer> map = new HashMap<>(2);
    private int currentPage;

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY pins the height to the recorded value whatever the parent offers or the children
        // need, falling back to 0 when none is recorded.
        int child = map.size() > 0 && map.containsKey(currentPage) ? map.get(currentPage) : 0;
        int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(child, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, childHeightMeasureSpec);
    }

    //根据切换的view重新设置viewpage的高度
    public void resetHeight(int position) {
        // currentPage changes even when no height is known for the position, so the next measure
        // uses 0 for it.
        currentPage = position;
        //获取布局参数，并设置高度(使用setLayoutParams设置高度时会刷新界面，重新布局)
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (map.size() > 0 && map.containsKey(currentPage)) {
            //如果布局参数为空则新建
            if (layoutParams == null) {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, map.get(position));
            } else {
                //直接设置高度
                layoutParams.height = map.get(position);
            }
            //重新设置布局
            setLayoutParams(layoutParams);
        }
    }

    //添加需要重新布局的view
    public void addHeight(int position, int height) {
        // A later call for the same position replaces the earlier height; it takes effect on the
        // next measure or resetHeight.
        map.put(position, height);
    }

}
