/*
 * Fills a live or replay card from a LiveListModel. When the item carries group history messages,
 * it renders them as colored lines in one text view. Every state-dependent view starts hidden;
 * state 1 shows the live controls and badge, state 0 shows the replay badge and a start-to-end
 * time range, and any other value shows neither. Both watch-count texts are set on every bind,
 * whichever group is visible.
 */
package com.rennofen.mall.ui.live.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.DateUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;

public class LiveReplayHolder extends VBaseHolder {

    @Override
    public void setData(int position, Object value) {
        // The cast means any item that is not a LiveListModel throws ClassCastException.
        bindReplayItem(position, (LiveListModel)value);
    }

    public LiveReplayHolder(View itemView) {
        super(itemView);
    }

    public void bindReplayItem(int position, LiveListModel item){
        super.setData(position, item);
        ImageLoaderUtil.loadImage(item.getMainPicture(),(ImageView) getView(R.id.iv_live), R.mipmap.default_live_bg);
        setText(R.id.tv_title, item.getLiveBroadcastName());
        // All four state views are hidden first so a reused holder does not keep the previous
        // row's state.
        setVisible(R.id.ll_liveback, false);
        setVisible(R.id.rl_liveing_oper, false);
        setVisible(R.id.ll_liveing, false);
        setVisible(R.id.tv_live_time, false);
        switch (item.getState()) {
            case 1://直播中
                setVisible(R.id.rl_liveing_oper, true);
                setVisible(R.id.ll_liveing, true);
                break;
            case 0://直播回放
                setVisible(R.id.ll_liveback, true);
                setVisible(R.id.tv_live_time, true);
                // The start and actual end times each pass through DateUtils.formatTime and are
                // joined by a spaced dash.
                setText(R.id.tv_live_time, DateUtils.formatTime(item.getStartTime()) + " - " + DateUtils.formatTime(item.getActualEndTime()));
                break;
        }
        // Both labels use the same count: watched_count for the replay group and watch_count for
        // the live group.
        setText(R.id.tv_liveback_watch, itemView.getResources().getString(R.string.watched_count, String.valueOf(item.getWatchSumCount())));
        setText(R.id.tv_liveing_watch, itemView.getResources().getString(R.string.watch_count, String.valueOf(item.getWatchSumCount())));

        // When the history list is empty the message view is cleared, so a recycled holder
        // does not keep the previous row's text.
        if (CollectionUtils.isNotEmpty(item.getGroupHistoryMsgList())) {
            // The builder is tied to tv_msglist, so the create() call after the loop puts the
            // styled result on that view.
            SpanUtils spanUtils = SpanUtils.with((TextView)getView(R.id.tv_msglist));
            for (MessageInfo messageInfo : item.getGroupHistoryMsgList()) {
                // Each message is added as the nickname plus a colon in one color, then the extra
                // text in another, then appendLine() is called between entries; create() is
                // applied once after the loop.
                spanUtils.append(messageInfo.getTimMessage().getNickName() + ":")
                        .setForegroundColor(itemView.getResources().getColor(R.color.color_FFAB2D))
                        .append(messageInfo.getExtra().toString())
                        .setForegroundColor(itemView.getResources().getColor(R.color.color_ffffff))
                        .appendLine();
            }
            spanUtils.create();
        } else {
            setText(R.id.tv_msglist, "");
        }
    }
}
