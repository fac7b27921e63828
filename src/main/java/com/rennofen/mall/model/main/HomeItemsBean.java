/*
 * Holds one home page entry: picture and background addresses, an action, goods and price,
 * breakfast coupon, flash sale, live stream and sharing fields, plus an optional list of child
 * entries of the same type. As a PageGridView item it fills a grid cell itself. setItemView puts
 * goodsName and the formatted originalPrice into text views and loads src and backSrc onto the
 * same picture view. A tap on that picture passes the whole bean to ActionRouter.dispatch. Because
 * it implements Serializable, every non-null object it refers to must also be serializable for the
 * bean to be written out.
 */
package com.rennofen.mall.model.main;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.PageGridView;

import java.io.Serializable;
import java.util.List;

public class HomeItemsBean implements PageGridView.ItemModel, Serializable {
    /**
     * backSrc	背景图片地址
     * subTitle	副标题
     * src	图片地址
     * actionType	类型
     * actionValue	值(传项目参数或跳转的url
     */
    private String backSrc;
    private String subTitle;
    private String src;
    private String actionType;
    private String actionValue;
    private String id;
    /**
     * Child entries of the same type, so one entry can hold a nested group. It stays null until
     * set, and no code in this class walks it.
     */
    private List<HomeItemsBean> items;

    /**
     * A plain int that is 0 when never set; nothing in this class orders entries by it.
     */
    private int sort;
    private String goodsName;
    /**
     * Shown by setItemView after passing through ViewUtils.formatTwoDecimalsFloor, behind the
     * coupon_money string prefix.
     */
    private double originalPrice;

    //早餐券参数
    private int breakfastCouponTypeId;
    private String breakfastCouponTypeName;//早餐券类型名
    private double breakfastCouponPrice;//面额
    private String breakfastCouponName;//早餐券名称

    //闪购信息
    private FlashSaleInfoModel flashSaleInfo;


    /**
     * Kept as floats and used only through the accessors; setItemView sizes its views with fixed
     * numbers instead of these.
     */
    private float width;
    private float height;


    private String descr;

    private String imgSmallMarkUrl;//图标url
    private String startTime;//开始时间
    private String endTime;//结束时间
    private int liveState;//直播状态
    private String liveBroadcastName;//直播宣传语
    private String liveShopName;//商铺名称
    private String liveShopAvatar;//店铺头像
    private String liveOneGoodsImgUrl;//第一个商品图
    private String liveTwoGoodsImgUrl;//第二个商品图


    private String shareDesc;


    /**
     * A nested model from the discovery package. As a field of a Serializable class, it and
     * flashSaleInfo must themselves be serializable when non-null, or writing this bean throws
     * NotSerializableException.
     */
    private GrowgrassPageModel ftSpecialDetails;

    public String getImgSmallMarkUrl() {
        return imgSmallMarkUrl;
    }

    public void setImgSmallMarkUrl(String imgSmallMarkUrl) {
        this.imgSmallMarkUrl = imgSmallMarkUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLiveState() {
        return liveState;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public String getLiveBroadcastName() {
        return liveBroadcastName;
    }

    public void setLiveBroadcastName(String liveBroadcastName) {
        this.liveBroadcastName = liveBroadcastName;
    }

    public String getLiveShopName() {
        return liveShopName;
    }

    public void setLiveShopName(String liveShopName) {
        this.liveShopName = liveShopName;
    }

    public String getLiveShopAvatar() {
        return liveShopAvatar;
    }

    public void setLiveShopAvatar(String liveShopAvatar) {
        this.liveShopAvatar = liveShopAvatar;
    }

    public String getLiveOneGoodsImgUrl() {
        return liveOneGoodsImgUrl;
    }

    public void setLiveOneGoodsImgUrl(String liveOneGoodsImgUrl) {
        this.liveOneGoodsImgUrl = liveOneGoodsImgUrl;
    }

    public String getLiveTwoGoodsImgUrl() {
        return liveTwoGoodsImgUrl;
    }

    public void setLiveTwoGoodsImgUrl(String liveTwoGoodsImgUrl) {
        this.liveTwoGoodsImgUrl = liveTwoGoodsImgUrl;
    }

    public GrowgrassPageModel getFtSpecialDetails() {
        return ftSpecialDetails;
    }

    public void setFtSpecialDetails(GrowgrassPageModel ftSpecialDetails) {
        this.ftSpecialDetails = ftSpecialDetails;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getBreakfastCouponTypeId() {
        return breakfastCouponTypeId;
    }

    public void setBreakfastCouponTypeId(int breakfastCouponTypeId) {
        this.breakfastCouponTypeId = breakfastCouponTypeId;
    }

    public String getBreakfastCouponTypeName() {
        return breakfastCouponTypeName;
    }

    public void setBreakfastCouponTypeName(String breakfastCouponTypeName) {
        this.breakfastCouponTypeName = breakfastCouponTypeName;
    }

    public double getBreakfastCouponPrice() {
        return breakfastCouponPrice;
    }

    public void setBreakfastCouponPrice(double breakfastCouponPrice) {
        this.breakfastCouponPrice = breakfastCouponPrice;
    }

    public String getBreakfastCouponName() {
        return breakfastCouponName;
    }

    public void setBreakfastCouponName(String breakfastCouponName) {
        this.breakfastCouponName = breakfastCouponName;
    }

    public FlashSaleInfoModel getFlashSaleInfo() {
        return flashSaleInfo;
    }

    public void setFlashSaleInfo(FlashSaleInfoModel flashSaleInfo) {
        this.flashSaleInfo = flashSaleInfo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }


    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBackSrc() {
        return backSrc;
    }

    public void setBackSrc(String backSrc) {
        this.backSrc = backSrc;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public List<HomeItemsBean> getItems() {
        return items;
    }

    public void setItems(List<HomeItemsBean> items) {
        this.items = items;
    }



    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    /**
     * Binds this bean to one grid cell view, wrapping the view in a new BaseHolder on each call.
     * The title and price come from goodsName and originalPrice. Picture loading, background and
     * click handling all target the ImageView with id iv_pic.
     */
    @Override
    public void setItemView(View view) {
        BaseHolder baseHolder = new BaseHolder(view);
        baseHolder.setText(R.id.tv_title, getGoodsName());
        // The prefix is read from the item view's own Resources, so it follows whichever string
        // resources the device configuration selects.
        baseHolder.setText(R.id.tv_price, baseHolder.getItemView().getResources().getString(R.string.coupon_money) + ViewUtils.formatTwoDecimalsFloor(getOriginalPrice()));
        ImageView imageView = (ImageView) baseHolder.getView(R.id.iv_pic);
        // The placeholder drawable shows until src finishes loading. The background call that
        // follows targets this same ImageView, so both images land on one view.
        ImageLoaderUtil.loadImageWithPlaceholder(getSrc(), imageView, R.drawable.default_loading);

        // 背景图叠加在同一个控件上
        ImageLoaderUtil.loadBackground(getBackSrc(), imageView);

        // The anonymous listener captures HomeItemsBean.this, so the view keeps this bean
        // reachable while the listener is attached. A tap routes the whole bean, not only its
        // action fields.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionRouter.dispatch(HomeItemsBean.this);
            }
        });
        // Fixed sizes: the container with id ll gets 230 by 300 and the picture 230 by 230,
        // leaving 70 units of the container's height beyond the square picture.
        ViewLayoutUtil.setSize(baseHolder.getView(R.id.ll), 230, 300, true);
        ViewLayoutUtil.setLinearSize(imageView, 230, 230, true);
    }

    @Override
    public void setIcon(ImageView imageView) {

    }

    @Override
    public String getItemName() {
        return null;
    }
}
