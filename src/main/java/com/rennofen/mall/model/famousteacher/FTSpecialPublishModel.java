/*
 * Gathers what is needed to publish a column: its id, image file list, description text, type,
 * title and the list of content blocks. It is Serializable, so the whole model, including each
 * FTSpecialContentModel block, is written by Java serialization.
 */
package com.rennofen.mall.model.famousteacher;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * des   专栏发布模型
 */
public class FTSpecialPublishModel implements Serializable {

    /**
     * The fixed serial id keeps earlier serialized copies loadable after edits to the class.
     */
    private static final long serialVersionUID = -4895658871586017432L;
    //专栏id
    private int communityId;
    //图片列表
    private ArrayList<GrowgrassPageModel.FileBean> fileList;
    //文本描述
    private String communityText;
    //专栏类型
    private int communityType;
    //专栏标题
    private String title;
    //专栏内容版块列表
    private List<FTSpecialContentModel> communityContents;

    /**
     * communityId is an int here but a long in FTSpecialContentModel and DragTagModel. Copying it
     * across needs a cast, and values above Integer.MAX_VALUE would not fit.
     */
    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public ArrayList<GrowgrassPageModel.FileBean> getFileList() {
        return fileList;
    }

    public void setFileList(ArrayList<GrowgrassPageModel.FileBean> fileList) {
        this.fileList = fileList;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FTSpecialContentModel> getCommunityContents() {
        return communityContents;
    }

    /**
     * Stores the given list itself, so later edits to that list show up here.
     */
    public void setCommunityContents(List<FTSpecialContentModel> communityContents) {
        this.communityContents = communityContents;
    }
}
