/*
 * Renders the conversation list: each MessageModel becomes a row with an image, a name, the
 * relative time of the last message, a preview of its content and an unread marker. The row
 * background depends on the row's position. The preview text is chosen by the last message's type.
 * Each view state is set again on every bind because rows are recycled.
 */
package com.rennofen.mall.ui.message.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.message.MessageModel;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

import sj.keyboard.common.SimpleCommonUtils;

public class PersonalMsgAdapter extends BaseAdapter {

    public PersonalMsgAdapter(List infos) {
        super(infos);
    }

    @Override
    protected void convert(BaseHolder holder, Object infoBean) {
        convertPersonal(holder, (MessageModel) infoBean);
    }

    protected void convertPersonal(BaseHolder holder, MessageModel messageModel) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_context = holder.getView(R.id.tv_context);
        TextView tvUnreadnum = holder.getView(R.id.tv_unreadnum);
        ImageView iv_store = holder.getView(R.id.iv_store);
        RelativeLayout rl_ = holder.getView(R.id.rl);

        // The first row gets shape_white_top10, the last gets shape_white_bottom10 and the rest
        // get color_ffffff. With a single item, position 0 wins, so that row gets only the top
        // drawable. mInfos is the item list held by BaseAdapter.
        int positon = holder.getAdapterPosition();
        if (positon == 0) {
            rl_.setBackground(rl_.getResources().getDrawable(R.drawable.shape_white_top10));
        } else if (positon == mInfos.size() - 1) {
            rl_.setBackground(rl_.getResources().getDrawable(R.drawable.shape_white_bottom10));
        } else {
            rl_.setBackgroundColor(rl_.getResources().getColor(R.color.color_ffffff));
        }

        // Reset to GONE first, so a recycled row that showed the store icon loses it when bound to
        // a relationship type 2 entry.
        iv_store.setVisibility(View.GONE);
        // Relationship type 2 shows the head image and nickname. Any other value shows the group
        // image and group name plus the store icon.
        if (messageModel.getRelationshipType() == 2) {
            ImageLoaderUtil.loadImageWithPlaceholder(messageModel.getHeadUrl(), iv_pic, R.drawable.default_loading);
            tv_name.setText(messageModel.getNickname());
        } else {
            ImageLoaderUtil.loadImageWithPlaceholder(messageModel.getGroupHeadUrl(), iv_pic, R.drawable.default_loading);
            tv_name.setText(messageModel.getGroupName());
            iv_store.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(messageModel.getLastMessageTime())) {
            tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(messageModel.getLastMessageTime()));
        } else {
            tv_time.setText("");
        }

        String content = "";
        if (!StringUtils.isEmpty(messageModel.getLastMessageContent())) {
            // The stored content marks line breaks with the AMEZ_LINE_SEPARATOR token; each one
            // becomes a real newline before display.
            content = messageModel.getLastMessageContent().replace("AMEZ_LINE_SEPARATOR", "\n");
        }

        if (messageModel.getUnreadCount() > 0) {
            tvUnreadnum.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike the GONE used by the other adapters, keeps the marker's space, so
            // the row layout is the same with or without unread messages.
            tvUnreadnum.setVisibility(View.INVISIBLE);
        }
        //根据不同的消息类型处理显示内容
        tv_context.setText("");
        // Types with no case, for example 2 or 5, leave the preview empty because of the reset
        // just above.
        switch (messageModel.getLastMessageType()) {
            case 1://文本
                SimpleCommonUtils.spannableEmoticonFilter(tv_context, content);
                break;
            case 3://图片
                tv_context.setText(R.string.chat_list_img);
                break;
            case 4:
                tv_context.setText(R.string.chat_list_voice);
                break;
            case 6://发送商品
                tv_context.setText(R.string.chat_list_goods);
                break;
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_personalmsg;
    }
}
