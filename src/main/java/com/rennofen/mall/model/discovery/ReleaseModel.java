/*
 * Collects the content of one community entry in a Serializable form so it can be passed as a
 * single object: title, text, type codes, linked goods, an order reference, files and
 * combinations.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;
import java.util.ArrayList;

public class ReleaseModel implements Serializable {

    /**
     * Every list field is a concrete ArrayList and starts null. The setters store the caller's
     * list and the getters return that same list, so edits through either side change this model.
     */
    private ArrayList<CombinationModel> communityCombos;
    private String title;
    /**
     * goodsOrderItemId and goodsOrderNo sit side by side with no check that they refer to the same
     * order.
     */
    private int goodsOrderItemId;
    private String goodsOrderNo;
    private int communityLabelType;
    private String communityText;
    private int communityType;
    /**
     * Holds boxed Integer ids, so an element may be null, and unboxing it into an int throws
     * NullPointerException.
     */
    private ArrayList<Integer> goodsIdList ;
    private ArrayList<ReleaseFileModel> fileList;

    public ArrayList<CombinationModel> getCommunityCombos() {
        return communityCombos;
    }

    public void setCommunityCombos(ArrayList<CombinationModel> communityCombos) {
        this.communityCombos = communityCombos;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGoodsOrderItemId() {
        return goodsOrderItemId;
    }

    public void setGoodsOrderItemId(int goodsOrderItemId) {
        this.goodsOrderItemId = goodsOrderItemId;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public void setGoodsOrderNo(String goodsOrderNo) {
        this.goodsOrderNo = goodsOrderNo;
    }

    public int getCommunityLabelType() {
        return communityLabelType;
    }

    public void setCommunityLabelType(int communityLabelType) {
        this.communityLabelType = communityLabelType;
    }

    public String getCommunityText() {
        return communityText;
    }

    public void setCommunityText(String communityText) {
        this.communityText = communityText;
    }

    public int getCommunityType() {
        return communityType;
    }

    public void setCommunityType(int communityType) {
        this.communityType = communityType;
    }

    public ArrayList<Integer> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(ArrayList<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public ArrayList<ReleaseFileModel> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<ReleaseFileModel> fileList) {
        this.fileList = fileList;
    }
}
