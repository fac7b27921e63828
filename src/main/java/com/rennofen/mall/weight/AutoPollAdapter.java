/*
 * An adapter that reports Integer.MAX_VALUE items and maps each position onto the real list with a
 * modulo, so the list scrolls as if endless.
 */
package com.rennofen.mall.weight;

import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

/*
 * 无限序列adapter
 * */
public abstract class AutoPollAdapter<T> extends BaseAdapter<T> {
    public AutoPollAdapter(List infos) {
        super(infos);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if(CollectionUtils.isEmpty(mInfos)){
            return;
        }
        // With three items, position 7 binds item 1; an empty list binds nothing.
        int realPosition = position % mInfos.size();
        convert(holder, mInfos.get(realPosition));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
