/*
 * Binds each live-room message to an adp_live_room_msg row as one styled line. The sender's
 * nickname and a colon are drawn in color_FFAB2D, followed by the message's extra text in
 * color_ffffff.
 */
package com.rennofen.mall.ui.live.adapter;

import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

/**
 * 直播间消息
 */
public class LiveRoomMsgAdapter extends BaseAdapter {

    public LiveRoomMsgAdapter(List data) {
        super(data, R.layout.adp_live_room_msg);
    }

    @Override
    protected void convert(BaseHolder helper, Object item) {
        // Items are cast to MessageInfo, so the list must hold only messages.
        bindMessageItem(helper, (MessageInfo) item);
    }

    protected void bindMessageItem(BaseHolder helper, MessageInfo data) {
        String nickname = data.getTimMessage().getNickName();
        TextView content = (TextView) helper.getView(R.id.tv_context);
        // Each setForegroundColor applies to the segment appended just before it, so the nickname
        // and the body get separate colors. The nickname is read from the message's TIM payload.
        SpanUtils.with(content).append(nickname + ":")
                .setForegroundColor(helper.itemView.getResources().getColor(R.color.color_FFAB2D))
                .append(data.getExtra().toString())
                .setForegroundColor(helper.itemView.getResources().getColor(R.color.color_ffffff)).create();
    }
}
