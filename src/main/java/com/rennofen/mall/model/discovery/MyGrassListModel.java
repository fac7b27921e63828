/*
 * Groups a member's post counts and identifiers with the GrowgrassPageModel entries listed for
 * them, as plain fields read and written through getters and setters.
 */
package com.rennofen.mall.model.discovery;

import java.util.List;

public class MyGrassListModel {

    /**
     * All counts are int and start at 0, so an unset count reads the same as a real zero.
     */
    private int communityFamous;
    private int collectFamous;
    private int communityTotal;
    private int liveTotal;
    /**
     * memberId and thisMemberId are two separate values; nothing here derives one from the other
     * or checks that they match.
     */
    private int memberId;
    private int thisMemberId;
    /**
     * type and clientChannel are bare codes, and this class defines no allowed values for them.
     */
    private int type;
    private int clientChannel;
    /**
     * Null until set; the setter keeps the caller's list rather than a copy, so later changes to
     * that list show here.
     */
    private List<GrowgrassPageModel> communityVoList;

    public int getCommunityFamous() {
        return communityFamous;
    }

    public void setCommunityFamous(int communityFamous) {
        this.communityFamous = communityFamous;
    }

    public int getCollectFamous() {
        return collectFamous;
    }

    public void setCollectFamous(int collectFamous) {
        this.collectFamous = collectFamous;
    }

    public int getCommunityTotal() {
        return communityTotal;
    }

    public void setCommunityTotal(int communityTotal) {
        this.communityTotal = communityTotal;
    }

    public int getLiveTotal() {
        return liveTotal;
    }

    public void setLiveTotal(int liveTotal) {
        this.liveTotal = liveTotal;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getThisMemberId() {
        return thisMemberId;
    }

    public void setThisMemberId(int thisMemberId) {
        this.thisMemberId = thisMemberId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getClientChannel() {
        return clientChannel;
    }

    public void setClientChannel(int clientChannel) {
        this.clientChannel = clientChannel;
    }

    public List<GrowgrassPageModel> getCommunityVoList() {
        return communityVoList;
    }

    public void setCommunityVoList(List<GrowgrassPageModel> communityVoList) {
        this.communityVoList = communityVoList;
    }

}
