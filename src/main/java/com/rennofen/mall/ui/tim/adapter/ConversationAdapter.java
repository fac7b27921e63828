package com.rennofen.mall.ui.tim.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.TUIKitConstants;
import com.rennofen.mall.contract.tim.conversation.ConversationInfo;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

public class ConversationAdapter extends BaseAdapter {


    /**
     * The list is kept by reference; the fragment mutates the same list and then calls
     * notifyDataSetChanged.
     */
    public ConversationAdapter(List result) {
        super(result);
    }

    protected void bindConversation(BaseHolder holder, ConversationInfo info) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_time = holder.getView(R.id.tv_time);
        TextView tv_context = holder.getView(R.id.tv_context);
        TextView tv_unreadnum = holder.getView(R.id.tv_unreadnum);
        ImageView iv_store = holder.getView(R.id.iv_store);
        RelativeLayout rl = holder.getView(R.id.rl);
        // Only the first and last rows get rounded backgrounds; with a single row, position 0
        // wins, so it gets the top shape only.
        int position = holder.getAdapterPosition();
        if (position == 0){
            rl.setBackground(rl.getResources().getDrawable(R.drawable.shape_white_top10));
        }else if (position == mInfos.size() -1){
            rl.setBackground(rl.getResources().getDrawable(R.drawable.shape_white_bottom10));
        }else {
            rl.setBackgroundColor(rl.getResources().getColor(R.color.color_ffffff));
        }
        MessageInfo lastMessage = info.getLastMessage();
        // A revoked last message gets its display text rewritten in place, so the model itself
        // carries the replacement string afterward.
        if (lastMessage != null) {
            // 275: message has been revoked
            if (lastMessage.getStatus() == 275) {
                if (lastMessage.isSelf()) {
                    lastMessage.setExtra("您撤回了一条消息");
                } else if (lastMessage.isGroup()) {
                    // For group messages the sender's group name card is preferred, falling back
                    // to the sender id when the card is empty; the name is HTML-encoded because
                    // the text is later rendered with Html.fromHtml.
                    lastMessage.setExtra(TUIKitConstants.covert2HTMLString(TextUtils.isEmpty(lastMessage.getGroupNameCard()) ? lastMessage.getFromUser() : lastMessage.getGroupNameCard()) + "撤回了一条消息");
                } else {
                    lastMessage.setExtra("对方撤回了一条消息");
                }
            }
        }

        tv_name.setText(info.getTitle());
        // Reset first because holders are recycled; without it a row with no last message would
        // show the previous row's text and time.
        tv_context.setText("");
        tv_time.setText("");
        if (lastMessage!=null){
            if (lastMessage.getExtra()!=null){
                tv_context.setText(Html.fromHtml(lastMessage.getExtra().toString()));
            }
            // getMsgTime is in seconds; multiplying by 1000L as a long avoids int overflow, e.g.
            // 1600000000 s becomes 1600000000000 ms.
            tv_time.setText(TimeUtils.getFriendlyTimeSpanByNow(lastMessage.getMsgTime() * 1000L));
        }
        if (info.getUnRead() > 0) {
            tv_unreadnum.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the row layout stable whether or not there are
            // unread messages.
            tv_unreadnum.setVisibility(View.INVISIBLE);
        }
        List<String> iconUrlList = info.getIconUrlList();
        if (CollectionUtils.isNotEmpty(iconUrlList)){
            ImageLoaderUtil.loadImage(iconUrlList.get(0), iv_pic, R.drawable.default_loading);
        }else {
            iv_pic.setImageResource(R.drawable.default_loading);
        }

        // The user model overrides the avatar and, for groups, the title set above, so it must run
        // after the icon list step.
        if (info.getUserModel() != null) {
            if (info.isGroup()) {
                ImageLoaderUtil.loadImage(info.getUserModel().userAvatar, iv_pic, R.drawable.default_loading);
                tv_name.setText(info.getUserModel().userName);
                iv_store.setVisibility(View.GONE);
            } else {
                if (info.getUserModel().isShop()) {
                    iv_store.setVisibility(View.VISIBLE);
                } else {
                    iv_store.setVisibility(View.GONE);
                }
            }
        } else {
            iv_store.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_personalmsg;
    }

    @Override
    protected void convert(BaseHolder holder, Object data) {
        bindConversation(holder, (ConversationInfo) data);
    }
}
