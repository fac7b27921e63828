/*
 * Holds the profile shown for one member: avatar, nickname, job, labels, follow and collect flags,
 * state, and three reviewed sections. The sections cover an image, a main area and work
 * experience, and each has its value, rejection text, an int verify code and a matching Clear
 * string. Apart from plain accessors, two readers derive values: isFamous turns the int flag into
 * a boolean, and getLabelsList splits the comma-separated labels string. The class is
 * Serializable, so the whole profile can be passed as one object.
 */
package com.rennofen.mall.model.famousteacher;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FTHomePageModel implements Serializable {

    /**
     * 专家认证美容涉及及无关图片
     */
    private String famousImgClear;

    /**
     * 主营区域无关图片
     */
    private String proAreaClear;

    /**
     * 工作经验无关图片
     */
    private String perExperienceClear;

    // 是否名师，1为是
    private int isFamous;

    /**
     * avatarUrl : string
     * collectFamous : 0
     * createTime : string
     * failCause : string
     * famousImg : string
     * famousImgReject : string
     * famousImgVerify : 0
     * id : 0
     * isAttentionMember : 0
     * isDelete : 0
     * jobImage : string
     * jobName : string
     * labels : string
     * memberId : 0
     * mobile : string
     * nickName : string
     * perExperience : string
     * perExperienceReject : string
     * perExperienceVerify : 0
     * proArea : string
     * proAreaReject : string
     * proAreaVerify : 0
     * sex : string
     * state : 0
     */

    private String avatarUrl;
    private int collectFamous;
    private String createTime;
    private String failCause;
    /**
     * famousImg, famousImgReject and famousImgVerify form one reviewed section together with
     * famousImgClear; perExperience and proArea repeat the same four-field pattern below.
     */
    private String famousImg;
    private String famousImgReject;
    private int famousImgVerify;
    /**
     * Ids are ints here, while FTSpecialModel keeps its ids as long.
     */
    private int id;
    private int isAttentionMember;
    private int isDelete;
    private String jobImage;
    private String jobName;
    /**
     * Raw comma-separated string as received; getLabelsList is the parsed view and is rebuilt from
     * this string on every call.
     */
    private String labels;
    private int memberId;
    private String mobile;
    private String nickName;
    private String perExperience;
    private String perExperienceReject;
    private int perExperienceVerify;
    private String proArea;
    private String proAreaReject;
    private int proAreaVerify;
    private String sex;
    private int state;//美容导师状态

    public String getFamousImgClear() {
        return famousImgClear;
    }

    public void setFamousImgClear(String famousImgClear) {
        this.famousImgClear = famousImgClear;
    }

    public String getProAreaClear() {
        return proAreaClear;
    }

    public void setProAreaClear(String proAreaClear) {
        this.proAreaClear = proAreaClear;
    }

    public String getPerExperienceClear() {
        return perExperienceClear;
    }

    public void setPerExperienceClear(String perExperienceClear) {
        this.perExperienceClear = perExperienceClear;
    }

    /**
     * True only when the flag equals exactly 1; 0, 2 or -1 all read as false. getIsFamous exposes
     * the raw value.
     */
    public boolean isFamous() {
        return isFamous == 1;
    }

    public int getIsFamous() {
        return isFamous;
    }

    /**
     * Any int is stored; only 1 makes isFamous return true.
     */
    public void setIsFamous(int isFamous) {
        this.isFamous = isFamous;
    }

    /**
     * For "a,b,c" returns [a, b, c]; null or "" returns a new empty ArrayList. Items are not
     * trimmed, so "a, b" gives "a" and " b", and split drops trailing empty items, so "a,b," gives
     * two items. The non-empty result comes from Arrays.asList and is fixed-size: add or remove on
     * it throws UnsupportedOperationException, unlike the empty case.
     */
    public List<String> getLabelsList(){
        if(!TextUtils.isEmpty(labels)){
            return Arrays.asList(labels.split(","));
        }
        return new ArrayList<>();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getCollectFamous() {
        return collectFamous;
    }

    public void setCollectFamous(int collectFamous) {
        this.collectFamous = collectFamous;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFailCause() {
        return failCause;
    }

    public void setFailCause(String failCause) {
        this.failCause = failCause;
    }

    public String getFamousImg() {
        return famousImg;
    }

    public void setFamousImg(String famousImg) {
        this.famousImg = famousImg;
    }

    public String getFamousImgReject() {
        return famousImgReject;
    }

    public void setFamousImgReject(String famousImgReject) {
        this.famousImgReject = famousImgReject;
    }

    public int getFamousImgVerify() {
        return famousImgVerify;
    }

    public void setFamousImgVerify(int famousImgVerify) {
        this.famousImgVerify = famousImgVerify;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAttentionMember() {
        return isAttentionMember;
    }

    public void setIsAttentionMember(int isAttentionMember) {
        this.isAttentionMember = isAttentionMember;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public String getJobImage() {
        return jobImage;
    }

    public void setJobImage(String jobImage) {
        this.jobImage = jobImage;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getLabels() {
        return labels;
    }

    /**
     * Changing labels here changes what getLabelsList returns next. Lists handed out earlier are
     * unaffected, because each call splits the string again.
     */
    public void setLabels(String labels) {
        this.labels = labels;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPerExperience() {
        return perExperience;
    }

    public void setPerExperience(String perExperience) {
        this.perExperience = perExperience;
    }

    public String getPerExperienceReject() {
        return perExperienceReject;
    }

    public void setPerExperienceReject(String perExperienceReject) {
        this.perExperienceReject = perExperienceReject;
    }

    public int getPerExperienceVerify() {
        return perExperienceVerify;
    }

    public void setPerExperienceVerify(int perExperienceVerify) {
        this.perExperienceVerify = perExperienceVerify;
    }

    public String getProArea() {
        return proArea;
    }

    public void setProArea(String proArea) {
        this.proArea = proArea;
    }

    public String getProAreaReject() {
        return proAreaReject;
    }

    public void setProAreaReject(String proAreaReject) {
        this.proAreaReject = proAreaReject;
    }

    public int getProAreaVerify() {
        return proAreaVerify;
    }

    public void setProAreaVerify(int proAreaVerify) {
        this.proAreaVerify = proAreaVerify;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
