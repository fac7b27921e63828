/*
 * Binds a placeholder row: it stores its title as the holder's data and reports taps on the empty
 * view through the holder's click handling.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class EmptyHolder extends VBaseHolder {


    @Override
    public void setData(int position, Object data) {
        bindTitle(position, (String) data);
    }


    public EmptyHolder(View itemView) {
        super(itemView);
    }

    public void bindTitle(int position, String data) {
        super.setData(position, data);
        setClickListener(R.id.emptyView);
    }

}
