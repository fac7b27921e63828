/*
 * Serializable page data for one community post: the post itself in CommunityBean, its author,
 * media files, linked goods, combos, commodities, related content and labels, plus the int flags
 * isAttention, isCollection, isUpvote and isOwnMember. Most fields are read-only; setters exist
 * only for the post object, three of the int flags, and some counters and file fields inside the
 * nested beans. hasVideo is the one computed method: it scans communityFileList for a file of type
 * 1 and needs no other state.
 */
package com.rennofen.mall.model.discovery;

import com.rennofen.mall.model.famousteacher.FTSpecialContentModel;
import java.io.Serializable;
import java.util.List;

public class GrowgrassPageModel implements Serializable {

    /**
     * Primitive int, so it reads 0 when not filled.
     */
    private int ancestorMemberId;
    private List<CommoditiesBean> commodities;
    /**
     * CommunityBean keeps its own isAttention and upvoteAmount; setCommunity replaces the whole
     * nested object, and neither it nor the outer setters keep those nested values in step with
     * the outer flags.
     */
    private GrowgrassPageModel.CommunityBean community;
    private List<GrowgrassPageModel.CommunityCombos> communityCombos;
    /**
     * Element type comes from the famousteacher package; Java serialization of this page needs it
     * to be Serializable whenever the list is non-empty.
     */
    private List<FTSpecialContentModel> communityContents;
    private List<GrowgrassPageModel.FileBean> communityFileList;
    private List<GoodsBean> communityGoodsList;
    private int id;
    /**
     * The is-flags are ints, not booleans; setIsAttention, setIsCollection and setIsUpvote store
     * any int given, with no range check.
     */
    private int isAttention;
    /**
     * isCollection (int) and collection (boolean) are separate fields: getIsCollection() returns
     * the int and isCollection() returns the boolean, so setIsCollection changes what the first
     * reports but not the second.
     */
    private int isCollection;
    private int isOwnMember;
    private int isUpvote;
    private List<String> labels;
    private int memberId;
    private String memberName;
    private String memberUrl;
    private boolean collection;
    private boolean famous;

    public int getAncestorMemberId() {
        return ancestorMemberId;
    }

    public List<CommoditiesBean> getCommodities() {
        return commodities;
    }

    public GrowgrassPageModel.CommunityBean getCommunity() {
        return community;
    }

    public void setCommunity(GrowgrassPageModel.CommunityBean community) {
        this.community = community;
    }

    public List<GrowgrassPageModel.CommunityCombos> getCommunityCombos() {
        return communityCombos;
    }

    public List<FTSpecialContentModel> getCommunityContents() {
        return communityContents;
    }

    public List<GrowgrassPageModel.FileBean> getCommunityFileList() {
        return communityFileList;
    }

    public List<GoodsBean> getCommunityGoodsList() {
        return communityGoodsList;
    }

    public int getId() {
        return id;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public int getIsOwnMember() {
        return isOwnMember;
    }

    public int getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(int isUpvote) {
        this.isUpvote = isUpvote;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public boolean isCollection() {
        return collection;
    }

    public boolean isFamous() {
        return famous;
    }

    /**
     * True when any of the post's files is a video (file type 1).
     */
    public boolean hasVideo() {
        // A missing file list counts as having no video rather than throwing.
        if (communityFileList == null) {
            return false;
        }
        for (FileBean file : communityFileList) {
            // Null entries are skipped and the scan stops at the first match, so file types [0, 1,
            // 1] return true after two checks, while an empty list returns false.
            if (file != null && file.getCommunityFileType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * price is a String here, unlike the double prices in GoodsBean, so comparing it numerically
     * needs parsing first.
     */
    public static class CommoditiesBean implements Serializable {

        private String name;
        private String price;
        private String suppliesName;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getSuppliesName() {
            return suppliesName;
        }
    }

    /**
     * Nested post record with text, author, media strings, counters and status codes; only
     * collectionAmount, id, isAttention and upvoteAmount have setters, and every other field is
     * read-only.
     */
    public static class CommunityBean implements Serializable {

        private String areaAddress;
        private String certInfo;
        /**
         * Counters are plain ints; setCollectionAmount and setUpvoteAmount store whatever int they
         * are given.
         */
        private int collectionAmount;
        private int commentAmount;
        private String communityText;
        private int communityType;
        private String createTime;
        private String doctorName;
        private String facePath;
        /**
         * fileByte and infoByte are kept as strings; no decoding happens in this class.
         */
        private String fileByte;
        private int id;
        /**
         * Image address strings, separate from the outer communityFileList of FileBean entries;
         * hasVideo looks only at the outer list.
         */
        private List<String> imgUrls;
        private String infoByte;
        private int isAttention;
        private int memberId;
        private String memberName;
        private int memberType;
        private int praiseAmount;
        private int recommendStatus;
        private String remark;
        private int shareAmount;
        private int status;
        private String title;
        private int upvoteAmount;
        private int viewAmount;
        /**
         * Primitive boolean, false when unset, read through isShow().
         */
        private boolean show;

        public String getAreaAddress() {
            return areaAddress;
        }

        public String getCertInfo() {
            return certInfo;
        }

        public int getCollectionAmount() {
            return collectionAmount;
        }

        public void setCollectionAmount(int collectionAmount) {
            this.collectionAmount = collectionAmount;
        }

        public int getCommentAmount() {
            return commentAmount;
        }

        public String getCommunityText() {
            return communityText;
        }

        public int getCommunityType() {
            return communityType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getFacePath() {
            return facePath;
        }

        public String getFileByte() {
            return fileByte;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getInfoByte() {
            return infoByte;
        }

        public int getIsAttention() {
            return isAttention;
        }

        public void setIsAttention(int isAttention) {
            this.isAttention = isAttention;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public int getMemberType() {
            return memberType;
        }

        public int getPraiseAmount() {
            return praiseAmount;
        }

        public int getRecommendStatus() {
            return recommendStatus;
        }

        public String getRemark() {
            return remark;
        }

        public int getShareAmount() {
            return shareAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getUpvoteAmount() {
            return upvoteAmount;
        }

        public void setUpvoteAmount(int upvoteAmount) {
            this.upvoteAmount = upvoteAmount;
        }

        public int getViewAmount() {
            return viewAmount;
        }

        public boolean isShow() {
            return show;
        }
    }

    /**
     * Groups a combo name with its goods; its nested goods type has originalPrice but no price or
     * imgUrl, unlike CombinationModel.CommunityComboGoodsListBean.
     */
    public static class CommunityCombos implements Serializable {

        private String comboName;
        private List<CommunityComboGoodsListBean> communityComboGoodsList;

        public String getComboName() {
            return comboName;
        }

        public List<CommunityComboGoodsListBean> getCommunityComboGoodsList() {
            return communityComboGoodsList;
        }

        /**
         * Getters only; every field reads 0, 0.0 or null unless filled by a means outside these
         * methods.
         */
        public static class CommunityComboGoodsListBean implements Serializable {

            private int communityId;
            private int goodsId;
            private String goodsImageUrl;
            private String goodsName;
            private double originalPrice;
            private int shopId;
            private int skuId;

            public int getCommunityId() {
                return communityId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsImageUrl() {
                return goodsImageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public int getShopId() {
                return shopId;
            }

            public int getSkuId() {
                return skuId;
            }
        }
    }

    public static class FileBean implements Serializable {

        /**
         * The value hasVideo tests: calling setCommunityFileType(1) on any file in the outer list
         * makes hasVideo return true for that post.
         */
        private int communityFileType;
        private String communityPath;
        /**
         * Height and width read 0 when unknown, so dividing one by the other for an aspect ratio
         * needs a zero check first.
         */
        private int imageHeight;
        private int imageWidth;
        /**
         * communityPath, localPath and previewPath are separate strings; setLocalPath changes only
         * localPath, and previewPath has no setter.
         */
        private String localPath;
        private String previewPath;

        public int getCommunityFileType() {
            return communityFileType;
        }

        public void setCommunityFileType(int communityFileType) {
            this.communityFileType = communityFileType;
        }

        public String getCommunityPath() {
            return communityPath;
        }

        public void setCommunityPath(String communityPath) {
            this.communityPath = communityPath;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public String getPreviewPath() {
            return previewPath;
        }
    }

    /**
     * Goods linked to the post, with three double prices (market, original, current) and int state
     * and type codes; nothing here derives one price from another.
     */
    public static class GoodsBean implements Serializable {

        private int communityId;
        private int goodsId;
        private String goodsName;
        private String goodsPath;
        private int goodsState;
        private String goodsUrl;
        private double marketPrice;
        private double originalPrice;
        private double price;
        private int goodsType;

        public int getCommunityId() {
            return communityId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPath() {
            return goodsPath;
        }

        public int getGoodsState() {
            return goodsState;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getPrice() {
            return price;
        }

        public int getGoodsType() {
            return goodsType;
        }
    }
}
