/*
 * Item holder that binds a String item. setData casts the Object to String and passes it back up
 * through bindText.
 */
package com.rennofen.mall.ui.cart.holder;

import android.view.View;

import com.rennofen.mall.ui.main.adpater.VBaseHolder;

public class TextHolder extends VBaseHolder {

    public TextHolder(View itemView) {
        super(itemView);
    }

    public void bindText(int position, String text) {
        super.setData(position, text);
    }

    @Override
    public void setData(int position, Object data) {
        bindText(position, (String) data);
    }
}
