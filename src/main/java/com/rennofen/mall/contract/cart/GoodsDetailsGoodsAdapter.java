/*
 * Binds the top block of a goods detail page: a square image/video banner, a title with badges,
 * the price area, shop and shipping info, the selected spec, tags, guarantees, coupons,
 * live-stream and teacher entries. Everything it shows is read from the shared presenter (goods
 * model, selected spec, coupon entity, credit models and flags) rather than from the bound item.
 * The price area is written in layers during one bind: goods-level prices first, then spec-level
 * prices and flash-sale views, then live-stream prices on top. Most taps are routed to the view's
 * shared click listener, so the activity decides what each tapped view does.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.GoodsDetailsContract.Presenter.GoodsViewHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsGuaranteeModel;
import com.rennofen.mall.model.cart.GoodsShowModel;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.ui.cart.activity.FamousTeacherInfoActivity;
import com.rennofen.mall.ui.cart.fragment.ProductImgFragment;
import com.rennofen.mall.ui.cart.fragment.ProductVideoFragment;
import com.rennofen.mall.ui.main.adpater.GenericDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.BeautyDialog;
import com.rennofen.mall.weight.CountDownView;
import com.rennofen.mall.weight.GuaranteeDialog;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Single delegate block of a virtual-layout list; it inflates the adapter_goodsdetails layout and
 * fills it through a GoodsViewHolder whose views are read as fields and by id.
 */
class GoodsDetailsGoodsAdapter extends GenericDelegateAdapter<GoodsDetailsModel, GoodsViewHolder> {

    /**
     * Pager adapter for the banner; once set it stops initBanner from building the banner again on
     * later binds.
     */
    FragmentTabPagerAdapter bannerAdapter;
    /**
     * Display entries parsed from the goods JSON by initBannerData; changeViewIndex reads its size
     * for the page counter, so it must be filled before the counter is first written.
     */
    List<GoodsShowModel> goodsShowlList;

    /**
     * The presenter supplies all displayed data and the view callbacks; the data argument is only
     * handed on to the generic adapter.
     */
    GoodsDetailsGoodsAdapter(GoodsDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, GoodsDetailsModel data, int layoutId) {
        super(context, layoutHelper, data, layoutId);
        this.presenter = presenter;
    }

    /**
     * Shared source of model, selected spec, coupon and credit state; every init method
     * dereferences it without a null check.
     */
    GoodsDetailsContract.Presenter presenter;
    @Override
    public GoodsViewHolder getHolder(View v) {
        return new GoodsViewHolder(v);
    }

    /**
     * Runs the init steps in a fixed order; the model parameter is not used, all values come from
     * the presenter.
     */
    @Override
    public void onViewHolder(final GoodsViewHolder holder, final GoodsDetailsModel model, int position) {
        // Without goods details there is nothing to draw, so the holder keeps whatever it showed
        // before.
        if (presenter.goodsDetailsModel == null) {
            return;
        }
        initBanner(holder, presenter.getView().getFragManager());
        initTitle(holder);
        // Points goods show the points layout; other goods get the goods-level price, market price
        // and share reward range here, which initSku may overwrite with the selected spec's
        // values.
        if (presenter.isIntegralGoods) {
            initIntegral(holder);
        } else {
            initPrice(holder, presenter.goodsDetailsModel.getPrice(),
                    presenter.goodsDetailsModel.getMarketPrice(), presenter.goodsDetailsModel.getShareRewardStart(), presenter.goodsDetailsModel.getShareRewardEnd());
        }
        initInfo(holder);
        // Must run after the price step, because a selected spec replaces the goods-level price
        // and then applies flash-sale views on top of it.
        initSku(holder);
        initTags(holder);
        initGuarantee(holder);
        initCoupon(holder);
        presenter.getView().changeCollect(presenter.goodsDetailsModel.isCollect());
        // Runs after initSku so a live-stream price replaces whatever price the earlier steps
        // wrote into tvPrice and tvPriceOld.
        initLive(holder);
        initFamousTeacher(holder);
        // Shop row, enter-store button and spec row all share the view's listener, which tells
        // them apart by the tapped view.
        holder.getView(R.id.rl_shop).setOnClickListener(presenter.getView().getClickListener());
        holder.tvEnterstore.setOnClickListener(presenter.getView().getClickListener());
        holder.llSku.setOnClickListener(presenter.getView().getClickListener());

    }

    /**
     * Hides both teacher views first so a recycled holder does not keep them from an earlier bind,
     * then shows them only for famous goods.
     */
    private void initFamousTeacher(GoodsViewHolder holder) {
        holder.setVisible(R.id.ll_famousteacher, false);
        holder.setVisible(R.id.ll_famous_goods, false);
        if (presenter.goodsDetailsModel.isFamous()) {
            holder.setVisible(R.id.ll_famous_goods, true);
            holder.setVisible(R.id.ll_famousteacher, true);
            // The click passes the famous goods data from the goods model as the "famousGoodsBean"
            // extra to the teacher info screen.
            holder.getView(R.id.ll_famousteacher).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FamousTeacherInfoActivity.class);
                    intent.putExtra("famousGoodsBean", presenter.goodsDetailsModel.getFamousInfo().getFamousGoods());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    /**
     * Resets the live state on every bind (view reinitialised, live flag false, live label hidden)
     * before checking the selected spec.
     */
    private void initLive(GoodsViewHolder holder) {
        presenter.getView().initLive();
        presenter.getView().setLiveGoods(false);
        holder.setVisible(R.id.tv_live_price, false);
        // Live prices belong to a spec, so with no spec chosen the reset state is final.
        if (presenter.selSkuBean == null) {
            return;
        }
        LiveGoodsModel liveGoodsModel = presenter.selSkuBean.getActivityGoodsBroadcastInfo();
        // Shows the activity price in tvPrice with a small currency sign, the original price
        // struck through, and flags the view as live goods.
        if (liveGoodsModel != null) {
            SpanUtils.with(holder.tvPrice).append(holder.tvPrice.getResources().getString(R.string.coupon_money)).setFontSize(11, true)
                    .append(ViewUtils.formatTwoDecimalsDown(liveGoodsModel.getActPrice())).create();
            holder.tvPriceOld.setText(holder.tvPriceOld.getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(liveGoodsModel.getOriginalPrice())));
            ViewUtils.applyStrikeThrough(holder.tvPriceOld);
            holder.setVisible(R.id.tv_live_price, true);
            presenter.getView().setLiveGoods(true);

        }
    }


    /**
     * Chooses one coupon line by priority: an activity coupon first, then a project ticket with
     * money above zero, then a spend-and-save ticket with money above zero.
     */
    private void initCoupon(GoodsViewHolder holder) {
        if (presenter.goodsCouponEntity != null) {
            // Coupon type 1 uses the goods_beauty_info text; every other type uses
            // goods_beauty_info3, both with the coupon money formatted by formatTwoDecimalsDown.
            if (presenter.goodsCouponEntity.getActivitySendCoupon() != null) {
                holder.setVisible(R.id.tv_beauty_value, true);
                GoodsDetailsVolumeEntity.ActivitySendCouponBean activitySendCoupon = presenter.goodsCouponEntity.getActivitySendCoupon();
                if (activitySendCoupon.getCouponType() == 1) {
                    holder.setText(R.id.tv_beauty_value, holder.getItemView().getResources().
                            getString(R.string.goods_beauty_info, ViewUtils.formatTwoDecimalsDown(activitySendCoupon.getCouponMoney())));
                } else {
                    holder.setText(R.id.tv_beauty_value, holder.getItemView().getResources().
                            getString(R.string.goods_beauty_info3, ViewUtils.formatTwoDecimalsDown(activitySendCoupon.getCouponMoney())));
                }
            } else if (presenter.goodsCouponEntity.getProjectTicketType() != null && presenter.goodsCouponEntity.getProjectTicketType().getMoney() > 0) {
                holder.setVisible(R.id.tv_beauty_value, true);
                holder.setText(R.id.tv_beauty_value, holder.getItemView().getResources().
                        getString(R.string.goods_beauty_info, ViewUtils.formatTwoDecimalsDown(presenter.goodsCouponEntity.getProjectTicketType().getMoney())));
            } else if (presenter.goodsCouponEntity.getTwoTicketByMoney() != null && presenter.goodsCouponEntity.getTwoTicketByMoney().getMoney() > 0) {
                holder.setVisible(R.id.tv_beauty_value, true);
                holder.setText(R.id.tv_beauty_value, holder.getItemView().getResources().
                        getString(R.string.goods_beauty_info2,
                                ViewUtils.formatTwoDecimalsDown(presenter.goodsCouponEntity.getTwoTicketByMoney().getActionMoney()),
                                ViewUtils.formatTwoDecimalsDown(presenter.goodsCouponEntity.getTwoTicketByMoney().getMoney())));
            }
            // The click handler is attached whenever a coupon entity exists, even if no branch
            // above matched, and opens a dialog built from the whole entity.
            holder.getView(R.id.tv_beauty_value).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BeautyDialog dialog = BeautyDialog.newInstance();
                    dialog.createAlertDialog(mContext, presenter.goodsCouponEntity);
                }
            });
        } else {
            // With no coupon entity the line is hidden.
            holder.setVisible(R.id.tv_beauty_value, false);
        }
    }

    /**
     * Guarantees arrive as a JSON array string; an empty string returns early and leaves the row
     * as it was.
     */
    private void initGuarantee(GoodsViewHolder holder) {
        if (StringUtils.isEmpty(presenter.goodsDetailsModel.getGoodsGuarantee())) {
            return;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<GoodsGuaranteeModel>>() {
        }.getType();
        // Gson parses the string into GoodsGuaranteeModel items, so the field must hold a JSON
        // list of objects.
        final List<GoodsGuaranteeModel> guaranteeModelList = gson.fromJson(presenter.goodsDetailsModel.getGoodsGuarantee(), type);
        if (guaranteeModelList != null && guaranteeModelList.size() != 0) {
            StringBuilder builder = new StringBuilder();
            // Joins the names with a bullet separator and none after the last, e.g. names A, B, C
            // give "A • B • C".
            for (int i = 0; i < guaranteeModelList.size(); i++) {
                builder.append(guaranteeModelList.get(i).getName());
                if (i != guaranteeModelList.size() - 1) {
                    builder.append(" • ");
                }
            }
            holder.setText(R.id.tv_guarantee, builder.toString());
            // Tapping the row opens a dialog that receives the full parsed list, not just the
            // names.
            holder.getView(R.id.ll_guarantee).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuaranteeDialog dialog = GuaranteeDialog.newInstance();
                    dialog.createAlertDialog(mContext, guaranteeModelList);
                }
            });
        }
    }

    /**
     * Fills two tag areas: plain goods tags split on commas, and activity tags with optional
     * remarks; the whole tag row is hidden for points goods.
     */
    private void initTags(final GoodsViewHolder holder) {
        if (!StringUtils.isEmpty(presenter.goodsDetailsModel.getGoodsTag())) {
            // 商品标签，以逗号分隔
            final String[] infos = presenter.goodsDetailsModel.getGoodsTag().split(",");
            // The tag adapter builds one selected text view per comma-separated piece, e.g.
            // "new,hot" gives two tags.
            holder.goodsTaglayout.setAdapter(new TagAdapter<String>(infos) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // A child count of zero means this is the first tag being built, so the select
                    // limit is set once to the tag count, letting every tag stay selected.
                    if (holder.goodsTaglayout.getChildCount() == 0) {
                        holder.goodsTaglayout.setMaxSelectCount(infos.length);
                    }
                    final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tags_detail,
                            holder.goodsTaglayout, false);
                    tv.setText(infos[position]);
                    tv.setSelected(true);
                    return tv;
                }
            });
        }
        // The activity tag area starts hidden and is shown only when at least one activity tag
        // exists.
        holder.flowlayout.setVisibility(View.GONE);
        // Points goods hide the tag row and skip activity tags entirely.
        if (presenter.isIntegralGoods) {
            holder.setVisible(R.id.ll_tag, false);
            return;
        }
        // Each activity tag shows its name; the remark view is hidden when the remark is empty.
        if (presenter.goodsDetailsModel.getActTag() != null &&
                presenter.goodsDetailsModel.getActTag().size() > 0) {
            holder.flowlayout.setVisibility(View.VISIBLE);
            holder.flowlayout.setAdapter(new TagAdapter<GoodsDetailsModel.ActTag>(presenter.goodsDetailsModel.getActTag()) {
                @Override
                public View getView(FlowLayout parent, int position, GoodsDetailsModel.ActTag data) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_tongyong_text,
                            holder.flowlayout, false);
                    TextView tvItem = (TextView) view.findViewById(R.id.tv_item);
                    TextView tvRemark = (TextView) view.findViewById(R.id.tv_remark);
                    tvItem.setText(data.getActName());
                    if (StringUtils.isEmpty(data.getActRemark())) {
                        tvRemark.setVisibility(View.GONE);
                    } else {
                        tvRemark.setText(data.getActRemark());
                    }
                    return view;
                }
            });
        }
        // The tag row is shown for every non-points goods, even with no tags of either kind.
        holder.setVisible(R.id.ll_tag, true);
    }

    /**
     * Applies flash-sale views for the selected spec; it only runs from initSku after initPrice,
     * so it can replace the normal price area.
     */
    private void initQGSku(GoodsViewHolder holder) {
        if (presenter.selSkuBean == null) {
            return;
        }
        GoodsDetailsModel.FlashSaleBean flashSaleModel = presenter.selSkuBean.getFlashSaleInfo();
        // Specs with no flash sale, or one marked off, tell the view through setQGView(false,
        // true).
        if (flashSaleModel != null && flashSaleModel.isFlashSale()) {
            int openStatus = flashSaleModel.getOpenStatus();
            // Status -1 keeps the normal price area visible and adds the pre-sale strip with start
            // time and sale price.
            if (openStatus == -1) {//预购
                holder.setVisible(R.id.ll_normal, true);
                holder.setVisible(R.id.ll_qg_goods, false);
                holder.setVisible(R.id.ll_qg_yg, true);
                holder.setTextColor(R.id.tv_price, R.color.color_ff3130);
                // Formats the start time as month, day, hour and minute in the default locale for
                // the pre-sale title.
                SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault());
                String data = TimeUtils.millis2String(flashSaleModel.getStartTimeMillis(), formatter);
                holder.tvQgYgTitle.setText(holder.tvQgYgTitle.getResources().getString(R.string.goods_qg_yg_title, data, ViewUtils.formatTwoDecimalsDown(flashSaleModel.getActPrice())));
                // Tips state 0 shows the remind-me label; any other value shows the
                // cancel-reminder label on the same view.
                if (flashSaleModel.getTipsState() == 0) {
                    holder.setText(R.id.tv_yg_remind, holder.getItemView().getResources().getString(R.string.qg_remind_me));
                } else {
                    holder.setText(R.id.tv_yg_remind, holder.getItemView().getResources().getString(R.string.seckill_cancel_remind_me));
                }
                holder.getView(R.id.tv_yg_remind).setOnClickListener(presenter.getView().getClickListener());
                presenter.getView().setQGView(false, true);
            } else {
                // Status 1 changes nothing here, so the normal price from initPrice stays; any
                // other status switches to the flash-sale layout.
                if (openStatus != 1) {
                    holder.setVisible(R.id.ll_normal, false);
                    holder.setVisible(R.id.ll_qg_goods, true);
                    holder.setText(R.id.tv_qg_price, ViewUtils.formatTwoDecimalsDown(flashSaleModel.getActPrice()));
                    initSharePrice(holder, presenter.selSkuBean.getShareRewardStart(), presenter.selSkuBean.getShareRewardEnd());
                    // Progress is the sold fraction of total stock, e.g. total 200 with 50 left
                    // gives 150 / 200 = 0.75.
                    holder.progress.setProgress((float) (flashSaleModel.getTotalStock() - flashSaleModel.getActStock()) / flashSaleModel.getTotalStock());
                    // When the countdown ends the view reloads data with true, so the page is
                    // rebuilt with the sale's new state.
                    holder.countDown.setCountDownListener(new CountDownView.CountDownListener() {
                        @Override
                        public void onFinsh() {
                            //商品活动结束
                            presenter.getView().loadData(true);
                        }
                    });
                    // The countdown length is the absolute gap between server time and end time,
                    // e.g. server 1000 ms and end 61000 ms give 60000 ms.
                    holder.countDown.timerStart(Math.abs(flashSaleModel.getServerTimeMillis() - flashSaleModel.getEndTimeMillis()));
                    // The discount figure is sale price over original price times ten, rounded,
                    // e.g. 59 / 100 * 10 = 5.9, shown as 6.
                    holder.setText(R.id.tv_qg_discount, holder.getItemView().getResources().getString(R.string.discount, Math.round(flashSaleModel.getActPrice() / presenter.selSkuBean.getOriginalPrice() * 10)));
                    // A buy limit above zero shows the per-user cap; zero or less hides it.
                    if (flashSaleModel.getBuyLimit() > 0) {
                        holder.setVisible(R.id.tv_qg_max, true);
                        holder.tvQgMax.setText(holder.tvQgMax.getResources().getString(R.string.goods_qg_max, flashSaleModel.getBuyLimit()));
                    } else {
                        holder.setVisible(R.id.tv_qg_max, false);
                    }
                    // User type 2 shows the amk discount label and the spec's original price
                    // struck through; other types hide both.
                    if (flashSaleModel.getUserType() == 2) {
                        holder.setVisible(R.id.tv_qg_amk_discount, true);
                        holder.setVisible(R.id.tv_qg_price_old, true);
                        holder.setText(R.id.tv_qg_price_old, ViewUtils.formatTwoDecimalsDown(presenter.selSkuBean.getOriginalPrice()));
                        ViewUtils.applyStrikeThrough(holder.tvQgPriceOld);
                    } else {
                        holder.setVisible(R.id.tv_qg_amk_discount, false);
                        holder.setVisible(R.id.tv_qg_price_old, false);
                    }
                    // The second argument is true exactly when the remaining sale stock is zero.
                    presenter.getView().setQGView(true, flashSaleModel.getActStock() == 0);
                }
            }
        } else {
            // Same call as a missing or inactive flash sale.
            presenter.getView().setQGView(false, true);
        }
    }

    /**
     * Re-enables the spec row first so a holder recycled from closed goods does not stay disabled.
     */
    private void initSku(GoodsViewHolder holder) {
        holder.llSku.setEnabled(true);
        // Goods not in sale state disable the row and show the not-open text; prices are then left
        // as the earlier steps set them.
        if (!presenter.goodsDetailsModel.isGoodsState()) {
            holder.llSku.setEnabled(false);
            holder.tvSku.setText(holder.tvSku.getResources().getString(R.string.goods_notopen));
        } else {
            // No spec chosen yet shows the choose-spec prompt and keeps the goods-level price.
            if (presenter.selSkuBean == null) {
                holder.tvSku.setText(holder.tvSku.getResources().getString(R.string.goods_standards_sel));
            } else {
                holder.tvSku.setText(presenter.selSkuBean.getSpecs());
                // With a spec chosen, the spec's values replace the goods-level price, and
                // non-points goods then get flash-sale handling.
                if (presenter.isIntegralGoods) {
                    initIntegral(holder);
                } else {
                    initPrice(holder, presenter.selSkuBean.getOriginalPrice(), presenter.selSkuBean.getMarketPrice(), presenter.selSkuBean.getShareRewardStart(), presenter.selSkuBean.getShareRewardEnd());
                    initQGSku(holder);
                }
            }
        }
    }



    /**
     * Fills the shop logo, name and three rating lines, each label, eight spaces, score, eight
     * spaces, then a level image from the goods model.
     */
    private void initInfo(GoodsViewHolder holder) {
        ImageLoaderUtil.loadImage(presenter.goodsDetailsModel.getShopLogo(), holder.ivStore, R.drawable.default_loading);
        holder.tvStorename.setText(presenter.goodsDetailsModel.getShopName());
        SpanUtils.with((TextView) holder.getView(R.id.tv_describe_value))
                .append(presenter.getResourcesString(R.string.store_describe)).appendSpace(8)
                .append(presenter.goodsDetailsModel.getShopDescribeGrade()).appendSpace(8)
                .appendImage(presenter.goodsDetailsModel.getShopDescribeGradeLevelRes()).create();
        SpanUtils.with((TextView) holder.getView(R.id.tv_sale_value)).append(presenter.getResourcesString(R.string.store_sale_service)).appendSpace(8)
                .append(presenter.goodsDetailsModel.getShopServiceGrade()).appendSpace(8)
                .appendImage(presenter.goodsDetailsModel.getShopServiceGradeLevelRes()).create();
        SpanUtils.with((TextView) holder.getView(R.id.tv_logistics_value)).append(presenter.getResourcesString(R.string.store_logistics_service)).appendSpace(8)
                .append(presenter.goodsDetailsModel.getShopLogisticsServiceGrade()).appendSpace(8)
                .appendImage(presenter.goodsDetailsModel.getShopLogisticsServiceGradeLevelRes()).create();
        holder.setText(R.id.tv_sales, holder.tvCarriage.getResources().getString(R.string.commodity_salesvolume)
                + " " + presenter.goodsDetailsModel.getGoodsSaleNum());
        // Freight above zero shows the formatted amount after the express label; zero or less
        // shows the free-shipping text instead.
        if (presenter.goodsDetailsModel.getFreight() > 0) {
            holder.tvCarriage.setText(holder.tvCarriage.getResources().getString(R.string.express_price)+ViewUtils.formatTwoDecimalsDown(presenter.goodsDetailsModel.getFreight()));
        } else {
            holder.tvCarriage.setText(holder.tvCarriage.getResources().getString(R.string.express_price)+holder.tvCarriage.getResources().getString(R.string.freight_free));
        }
        holder.tvCarriageCity.setText(presenter.goodsDetailsModel.getArea());
        // When the presenter reports no stock, a notice is shown whose tap asks the presenter to
        // request replenishment.
        if (presenter.isGoodsStorage()) {
            holder.setVisible(R.id.tv_storage_no, false);
        } else {
            holder.setVisible(R.id.tv_storage_no, true);
            holder.getView(R.id.tv_storage_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.notifyAddReplenishment();
                }
            });
        }
    }

    /**
     * Shows the points layout and hides the normal and flash-sale price areas.
     */
    private void initIntegral(GoodsViewHolder holder) {
        holder.setVisible(R.id.ll_normal, false);
        holder.setVisible(R.id.ll_qg_goods, false);
        holder.setVisible(R.id.ll_integral, true);
        double normalIntegral;
        double amkIntegral;
        double amkRate;

        // Base points come from the selected spec when there is one, otherwise from the goods.
        double itegral = presenter.selSkuBean == null ? presenter.goodsDetailsModel.getIntegral() : presenter.selSkuBean.getIntegral();
        // Without an amk credit model only the base points are shown, rounded up, and the amk
        // discount row is hidden.
        if (presenter.amkCreditModel == null) {
            holder.tvIntegral.setText(ViewUtils.formatIntegerCeil(itegral));
            holder.setVisible(R.id.ll_amk_discount, false);
        } else {
            holder.setVisible(R.id.ll_amk_discount, true);
            // Assumes normalCreditModel is set whenever amkCreditModel is; both points values
            // start from the models' own points.
            normalIntegral = presenter.normalCreditModel.getIntegral();
            amkIntegral = presenter.amkCreditModel.getIntegral();
            amkRate = presenter.amkCreditModel.getCreditRate();
            // A selected spec replaces both values with its original price times each credit rate,
            // e.g. price 100 at rate 1.5 gives 150 points.
            if (presenter.selSkuBean != null) {
                double price = presenter.selSkuBean.getOriginalPrice();
                normalIntegral = price * presenter.normalCreditModel.getCreditRate();
                amkIntegral = price * presenter.amkCreditModel.getCreditRate();
            }
            // Amk members see the amk points with the normal points struck through; others see
            // normal points with the amk figure as a hint.
            if (UserSpHelper.getUser().getAmGuestTypes() > 0) {//是amk会员
                holder.tvIntegral.setText(ViewUtils.formatIntegerCeil(amkIntegral));
                holder.tvIntegralDiscount.setText(holder.tvIntegralDiscount.getResources().getString(R.string.goods_integral_amk,
                        ViewUtils.formatIntegerCeil(normalIntegral)));
                ViewUtils.applyStrikeThrough(holder.tvIntegralDiscount);
            } else {
                holder.tvIntegral.setText(ViewUtils.formatIntegerCeil(normalIntegral));
                holder.tvIntegralDiscount.setText(ViewUtils.formatIntegerCeil(amkIntegral) + holder.tvIntegralDiscount.getResources().getString(R.string.integral));
            }
            // A positive amk rate shows the discount label with the rate rounded up; otherwise the
            // label is hidden.
            if (amkRate > 0) {
                holder.setVisible(R.id.tv_amk_discount, true);
                holder.tvAmkDiscount.setText(holder.tvAmkDiscount.getResources().getString(R.string.goods_amk_discount,
                        ViewUtils.formatIntegerCeil(amkRate)));
            } else {
                holder.setVisible(R.id.tv_amk_discount, false);
            }
        }
        // The reference line always uses the goods-level market price and sale count, even when a
        // spec is selected.
        holder.tvIntegralPrice.setText(holder.tvIntegralPrice.getResources().getString(R.string.goods_integral_price,
                ViewUtils.formatTwoDecimalsDown(presenter.goodsDetailsModel.getMarketPrice()),
                presenter.goodsDetailsModel.getGoodsSaleNum()));
    }

    /**
     * Writes the share reward range, both ends floored to two decimals and underlined, and routes
     * the amk row's tap to the view listener.
     */
    private void initSharePrice(GoodsViewHolder holder, double start, double end) {
        holder.tvAmk.setText(ViewUtils.underlineSpan(holder.tvAmk.getResources().getString(R.string.qg_amk_up1,
                ViewUtils.formatTwoDecimalsFloor(start), ViewUtils.formatTwoDecimalsFloor(end))));
        holder.tvAmkOpen.setText(holder.tvAmkOpen.getResources().getString(R.string.qg_amk_share));
        holder.llAmk.setOnClickListener(presenter.getView().getClickListener());
    }

    /**
     * Shows the normal price area and hides the flash-sale and points areas, so it undoes earlier
     * layouts on a recycled holder.
     */
    private void initPrice(GoodsViewHolder holder, double price, double marketPrice, double shareStart, double shareEnd) {
        holder.setVisible(R.id.ll_normal, true);
        holder.setVisible(R.id.ll_qg_goods, false);
        holder.setVisible(R.id.ll_integral, false);
        // Resets the price colour because the pre-sale branch of initQGSku sets a different colour
        // on the same view.
        holder.setTextColor(R.id.tv_price, R.color.color_EB8715);
        SpanUtils.with(holder.tvPrice).append(holder.tvPrice.getResources().getString(R.string.coupon_money)).setFontSize(11, true)
                .append(ViewUtils.formatTwoDecimalsDown(price)).create();
        holder.tvPriceOld.setText(holder.tvPriceOld.getResources().getString(R.string.cart_money,
                ViewUtils.formatTwoDecimalsDown(marketPrice)));
        ViewUtils.applyStrikeThrough(holder.tvPriceOld);
        initSharePrice(holder, shareStart, shareEnd);
        if (!presenter.isAmkGoods) {
            boolean isAMK = UserSpHelper.getUser().getAmGuestTypes() > 0;
        }
    }

    /**
     * Builds the title with optional badges: overseas and self-pickup, either one alone, or none.
     */
    private void initTitle(GoodsViewHolder holder) {
        // Each badge is padded with two spaces, drawn as a coloured 10-size block with white text,
        // and the name follows after two more spaces.
        if (presenter.goodsDetailsModel.isOverseasPurchase() && presenter.goodsDetailsModel.isSelfPickup()) {
            SpanUtils.with(holder.tvTitle).append("  " + holder.tvTitle.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(holder.tvTitle.getResources().getColor(R.color.color_F72E2E)).d(10).setForegroundColor(holder.tvTitle.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(10)
                    .append("  " + holder.tvTitle.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(holder.tvTitle.getResources().getColor(R.color.color_FF0D86)).d(10).setForegroundColor(holder.tvTitle.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + presenter.goodsDetailsModel.getGoodsName()).create();
        } else if (presenter.goodsDetailsModel.isOverseasPurchase()) {
            SpanUtils.with(holder.tvTitle).append("  " + holder.tvTitle.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(holder.tvTitle.getResources().getColor(R.color.color_F72E2E)).d(10).setForegroundColor(holder.tvTitle.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + presenter.goodsDetailsModel.getGoodsName()).create();
        } else if (presenter.goodsDetailsModel.isSelfPickup()) {
            SpanUtils.with(holder.tvTitle).append("  " + holder.tvTitle.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(holder.tvTitle.getResources().getColor(R.color.color_FF0D86)).d(10).setForegroundColor(holder.tvTitle.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + presenter.goodsDetailsModel.getGoodsName()).create();
        } else {
            holder.tvTitle.setText(presenter.goodsDetailsModel.getGoodsName());
        }

        // The delivery notice is shown only when its text is non-empty; otherwise it is removed
        // from layout.
        if (!StringUtils.isEmpty(presenter.goodsDetailsModel.getDeliverGoodsTips())) {
            holder.tvNotice.setVisibility(View.VISIBLE);
            holder.tvNotice.setText(presenter.goodsDetailsModel.getDeliverGoodsTips());
        } else {
            holder.tvNotice.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the banner only while bannerAdapter is null, so later binds leave pages and listeners
     * in place.
     */
    public void initBanner(final GoodsViewHolder holder, FragmentManager fm) {
        if (bannerAdapter == null) {
            ViewTreeObserver vto = holder.vp.getViewTreeObserver();
            // After first layout the pager's height is set to its width to make it square, e.g.
            // 1080 px wide gives 1080 px tall.
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so the resize runs once and setting the
                    // layout params does not trigger it again.
                    holder.vp.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int w = holder.vp.getWidth();
                    ViewGroup.LayoutParams lp = holder.vp.getLayoutParams();
                    lp.height = w;
                    holder.vp.setLayoutParams(lp);
                }
            });

            // Only page selection is handled, updating the index label.
            holder.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    changeViewIndex(position, holder.tvImgIndex);
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // A null list means no display data, so no adapter is set, but the label is still
            // written as 0 of 0.
            ArrayList<Fragment> fragments = initBannerData();
            if (fragments != null) {
                bannerAdapter = new FragmentTabPagerAdapter(fm, null, fragments);
                holder.vp.setAdapter(bannerAdapter);
                // The offscreen limit equals the page count so every image and video page is kept
                // alive while swiping.
                holder.vp.setOffscreenPageLimit(fragments.size());
                holder.vp.setCurrentItem(0);
            }
            // Writes the initial label, e.g. 1 of 5 for five entries.
            changeViewIndex(0, holder.tvImgIndex);
        }
    }

    /**
     * Turns the display JSON into one fragment per entry; returns null for an empty string or an
     * empty or null parsed list.
     */
    private ArrayList<Fragment> initBannerData() {
        if (StringUtils.isEmpty(presenter.goodsDetailsModel.getGoodsDisplay())) {
            return null;
        }
        Gson gson = new Gson();
        Type type = new TypeToken<List<GoodsShowModel>>() {
        }.getType();
        // Stored in the field so changeViewIndex can read the entry count.
        goodsShowlList = gson.fromJson(presenter.goodsDetailsModel.getGoodsDisplay(), type);

        if (goodsShowlList == null || goodsShowlList.size() == 0) {
            return null;
        }
        ArrayList<String> imgs = new ArrayList<>();
        // First pass collects all image URLs and notes whether any video entry exists.
        boolean hasVideo = false; // 是否存在视频
        for (GoodsShowModel goodsModel : goodsShowlList) {
            if ("video".equals(goodsModel.getType())) {
                hasVideo = true;
            } else {
                imgs.add(goodsModel.getText());
            }
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Second pass keeps list order: video entries become video pages, others become image
        // pages given the full image list.
        for (int i = 0; i < goodsShowlList.size(); i++) {
            GoodsShowModel goodsModel = goodsShowlList.get(i);
            if ("video".equals(goodsModel.getType())) {
                fragments.add(ProductVideoFragment.newInstance(goodsModel.getText()));
            } else {
                // When a video exists each image's index is its position minus one, e.g. video at
                // 0 and image at 1 gives index 0; otherwise the position is used.
                fragments.add(ProductImgFragment.newInstanceWithIndex(goodsModel.getText(), hasVideo ? (i - 1) : i, imgs));
            }
        }
        return fragments;
    }

    /**
     * Formats the counter as one-based page over entry count, e.g. page 2 of 5 for index 1; with
     * no entries it shows 0 of 0.
     */
    final void changeViewIndex(int pageIndex, TextView tvImgIndex) {
        if (goodsShowlList == null || goodsShowlList.size() == 0) {
            tvImgIndex.setText(tvImgIndex.getResources().getString(R.string.pic_index,0,0));
        } else {
            tvImgIndex.setText(tvImgIndex.getResources().getString(R.string.pic_index,
                    pageIndex+1 ,goodsShowlList.size()));
        }
    }


    /**
     * Layout inflated for this block's holder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.adapter_goodsdetails;
    }


    /**
     * Constant view type this block reports to the delegate adapter.
     */
    @Override
    public int getViewTypeItem() {
        return 9;
    }
}
