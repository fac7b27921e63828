/*
 * Holds the state of one live room: the broadcast shown, whether it is followed, a draft message,
 * chat history, and a page of goods with its paging settings. The broadcast and the goods list are
 * created on first read, so their getters never return null, while the history list and the
 * message can be null.
 */
package com.rennofen.mall.model.live;

import com.rennofen.mall.contract.tim.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomModel {

    private boolean attention;

    private String sendMsg;
    private LiveListModel activityLiveBroadcast;
    private int totalGoods;
    private List<LiveGoodsModel> liveGoodsList;
    /**
     * Paging starts at page 1 with 20 goods per page, and this class never changes these values
     * itself.
     */
    private int goodsPageNum = 1;
    private int goodsPageSize = 20;

    /**
     * This list is separate from the list inside activityLiveBroadcast, and setting one does not
     * update the other.
     */
    private List<MessageInfo> groupHistoryMsgList;

    public List<MessageInfo> getGroupHistoryMsgList() {
        return groupHistoryMsgList;
    }

    public void setGroupHistoryMsgList(List<MessageInfo> groupHistoryMsgList) {
        this.groupHistoryMsgList = groupHistoryMsgList;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    public LiveListModel getActivityLiveBroadcast() {
        // The empty LiveListModel is stored, so later calls return that same object and changes
        // made through it persist.
        if (activityLiveBroadcast == null) {
            activityLiveBroadcast = new LiveListModel();
        }
        return activityLiveBroadcast;
    }

    public void setActivityLiveBroadcast(LiveListModel activityLiveBroadcast) {
        this.activityLiveBroadcast = activityLiveBroadcast;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }


    public int getGoodsPageNum() {
        return goodsPageNum;
    }

    public void setGoodsPageNum(int goodsPageNum) {
        this.goodsPageNum = goodsPageNum;
    }

    public List<LiveGoodsModel> getLiveGoodsList() {
        // A null set through setLiveGoodsList is replaced by a new empty ArrayList on the next
        // read.
        if (liveGoodsList == null) {
            liveGoodsList = new ArrayList<>();
        }
        return liveGoodsList;
    }

    public void setLiveGoodsList(List<LiveGoodsModel> liveGoodsList) {
        this.liveGoodsList = liveGoodsList;
    }

    public int getTotalGoods() {
        return totalGoods;
    }

    public void setTotalGoods(int totalGoods) {
        this.totalGoods = totalGoods;
    }

    public int getGoodsPageSize() {
        return goodsPageSize;
    }

    public void setGoodsPageSize(int goodsPageSize) {
        this.goodsPageSize = goodsPageSize;
    }

}
