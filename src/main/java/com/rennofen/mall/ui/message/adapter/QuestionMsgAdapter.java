/*
 * Shows each QuestionMsgModel's question text in a row of adapter_chat_item_rv. Items of any other
 * type make the cast in convert throw.
 */
package com.rennofen.mall.ui.message.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.message.QuestionMsgModel;

import java.util.List;

public class QuestionMsgAdapter extends BaseAdapter {
    public QuestionMsgAdapter(List infos) {
        super(infos);
    }

    @Override
    protected void convert(BaseHolder holder, Object infoBean) {
        convertQuestion(holder,(QuestionMsgModel) infoBean);
    }

    protected void convertQuestion(BaseHolder holder, QuestionMsgModel model) {
        holder.setText(R.id.tv_item, model.getQuestion());
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_chat_item_rv;
    }
}
