/*
 * Binds flash-sale goods into a delegate-adapter grid. For each row it sets the buy limit, a
 * status button and stock progress chosen by the adapter-wide seckillStatus, the optional
 * invite-member label, the image, old and current prices with a discount tag, the name with
 * optional overseas and self-pickup badges, and flow-layout tags. The status button's clicks go
 * through SeckillStatusClickListener, which reports to the listener set by setClickListener and
 * passes the status the adapter holds at click time. Because rows are recycled, each branch sets
 * both visibility and content, so nothing is left over from a previous item.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.ProgressView;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 秒杀专区商品列表
 */
public class SeckillGoodsAdapter extends BaseDelegateAdapter<SeckillGoodsModel> {

    /**
     * May be null. The status-button handler checks it before calling it.
     */
    SeckillGoodsAdapterClickListener clickListener;
    /**
     * One status shared by every row. It selects the button text, look and progress visibility in
     * onBindViewHolder.
     */
    int seckillStatus;
    int vipMode = 1; //2 显示邀请会员标签

    public SeckillGoodsAdapter(Context mContext, LayoutHelper layoutHelper,
                               int layoutResId,
                               List<SeckillGoodsModel> data,
                               int columnCount,
                               int seckillStatus) {
        // Defaults vipMode to 1, which hides the invite-member label.
        this(mContext, layoutHelper, layoutResId, data, columnCount, seckillStatus, 1);
    }

    public SeckillGoodsAdapter(Context mContext, LayoutHelper layoutHelper,
                               int layoutResId,
                               List<SeckillGoodsModel> data,
                               int columnCount,
                               int seckillStatus,
                               int vipMode) {
        super(mContext, layoutHelper, layoutResId, data, columnCount);
        this.seckillStatus = seckillStatus;
        this.vipMode = vipMode;
    }

    public void setSeckillStatus(int seckillStatus) {
        // This affects rows bound afterwards and any status click, because the click handler reads
        // the field when it runs. Rows already shown keep their old look until they are bound
        // again.
        this.seckillStatus = seckillStatus;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final SeckillGoodsModel data = mList.get(position);

        LinearLayout sl_buy_limit = holder.getView(R.id.ll_limit_buy);
        TextView tv_price_limit = holder.getView(R.id.tv_price_limit);
        sl_buy_limit.setVisibility(View.VISIBLE);
        // A limit of 3 reads "限购3件". A limit of zero or less clears the text, so a recycled row
        // does not keep an old limit.
        if (data.getBuyLimit() > 0) {
            tv_price_limit.setText(String.format("限购%s件", data.getBuyLimit()));
        } else {
            tv_price_limit.setText("");
        }


        Button btStatus = holder.getView(R.id.bt_seckill_status);
        RelativeLayout rlSeckillSuize = holder.getView(R.id.rl_seckill_suize);
        rlSeckillSuize.setVisibility(View.VISIBLE);
        ProgressView progress = holder.getView(R.id.progress);
        // Both views are resized through ViewLayoutUtil on every bind. The figures are handed to
        // it as given.
        ViewLayoutUtil.setRelativeLayout(btStatus, 134, 54, 0, 0, 0, 10, true);
        ViewLayoutUtil.setRelativeLayout(progress, 134, 20, 0, 0, 0, 20, true);

        switch (seckillStatus) {
            case 2:
                // Status 2 keeps the button clickable and hides progress. tipsState 0 shows the
                // remind text, and any other value shows the cancel-remind text.
                if (data.getTipsState() == 0) {
                    btStatus.setClickable(true);
                    btStatus.setAlpha(1f);
                    btStatus.setBackgroundResource(R.drawable.shape_corners2_green);
                    btStatus.setText(StringUtils.getString(R.string.seckill_remind_me));
                    progress.setVisibility(View.INVISIBLE);
                } else {
                    btStatus.setClickable(true);
                    btStatus.setAlpha(1f);
                    btStatus.setBackgroundResource(R.drawable.shape_corners2_green);
                    btStatus.setText(StringUtils.getString(R.string.seckill_cancel_remind_me));
                    progress.setVisibility(View.INVISIBLE);
                }
                break;
            case 3:
            case 0:
                // Statuses 3 and 0 share a branch. With stock left the button is active. At zero
                // stock it is unclickable and dimmed to 0.6 alpha, still red, with the sold-out
                // text.
                if (data.getActStock() > 0) {
                    btStatus.setClickable(true);
                    btStatus.setAlpha(1f);
                    btStatus.setBackgroundResource(R.drawable.shape_corners2_red);
                    btStatus.setText(StringUtils.getString(R.string.seckill_go_buy));
                    progress.setVisibility(View.VISIBLE);
                } else {
                    btStatus.setClickable(false);
                    btStatus.setAlpha(0.6f);
                    btStatus.setBackgroundResource(R.drawable.shape_corners2_red);
                    btStatus.setText(StringUtils.getString(R.string.seckill_loot_all));
                    progress.setVisibility(View.VISIBLE);
                }
                break;
            default:
                // Every other status shows the over text on an unclickable, undimmed button.
                btStatus.setClickable(false);
                btStatus.setAlpha(1f);
                btStatus.setBackgroundResource(R.drawable.shape_corners2_red);
                btStatus.setText(StringUtils.getString(R.string.seckill_over));
                progress.setVisibility(View.VISIBLE);
        }

        // The sold fraction is (total − remaining) / total, with the numerator cast to float
        // first. For example, total 100 and 25 remaining gives 0.75.
        progress.setProgress((float) (data.getTotalStock() - data.getActStock()) / data.getTotalStock());

        // A new handler on every bind holds this row's model and button. The status is taken from
        // the adapter at click time.
        btStatus.setOnClickListener(new SeckillStatusClickListener(this, data, btStatus));

        TextView tv_plantCommentNum = holder.getView(R.id.tv_plantCommentNum);
        tv_plantCommentNum.setVisibility(View.GONE);

        TextView tv_amk_vip = holder.getView(R.id.tv_amk_vip);
        // Only vipMode 2 shows the invite-member label. Any other value clears and hides it.
        if (this.vipMode == 2) {
            tv_amk_vip.setText(StringUtils.getString(R.string.invite_amguest_member));
            tv_amk_vip.setVisibility(View.VISIBLE);
        } else {
            tv_amk_vip.setText("");
            tv_amk_vip.setVisibility(View.GONE);
        }

        ImageView iv_pic = holder.getView(R.id.iv_pic);
        ViewLayoutUtil.setRelativeSize(iv_pic, 250, 250, true);
        ImageLoaderUtil.loadImage(data.getImgUrl(), iv_pic, R.mipmap.default_load);

        double double_dect_val = data.getOriginalPrice();
        double double_real_val = data.getActPrice();

        TextView tv_price_old = holder.getView(R.id.tv_price_old);
        TextView tv_discount = holder.getView(R.id.tv_discount);


        tv_price_old.setVisibility(View.VISIBLE);
        // String concatenation shows the double as Java prints it, so 99.0 appears as "99.0".
        tv_price_old.setText("" + double_dect_val);

        TextView iv_price_symbol = holder.getView(R.id.tv_price_symbol);
        int color = holder.itemView.getContext().getResources().getColor(R.color.color_F72E2E);
        iv_price_symbol.setTextColor(color);

        TextView tv_price = holder.getView(R.id.tv_price);
        tv_price.setTextColor(color);
        tv_price.setText("" + double_real_val);

        ViewUtils.applyStrikeThrough(tv_price_old);

        // The price ratio is multiplied by ten, passed through ViewUtils.formatIntegerHalfUp and
        // parsed back to an int. For example, 59 / 99 × 10 is 5.96 before formatting. The result
        // must parse as an integer or parseInt throws.
        int double_discount_val = Integer.parseInt(ViewUtils.formatIntegerHalfUp(double_real_val / double_dect_val * 10));

        // 折扣
        if (double_discount_val > 9 || double_discount_val <= 0) {
            tv_discount.setVisibility(View.GONE);
            tv_discount.setText("");
        } else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(double_discount_val + "折");
        }

        TextView iv_name = holder.getView(R.id.iv_name);
        // With both flags set, the overseas badge comes first, then ten units of space, then the
        // self-pickup badge, and the name is prefixed with two spaces. With one flag, the single
        // badge is followed directly by the name.
        if (data.isOverseasPurchase() && data.isSelfPickup()) {
            SpanUtils
                    .with(iv_name)
                    .append(" " + iv_name.getResources().getString(R.string.overseas_purchase) + " ").l(-6).setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E)).d(10).setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true).appendSpace(10)
                    .append(" " + iv_name.getResources().getString(R.string.store_self) + " ").l(-6).setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86)).d(10).setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                    .append("  " + data.getGoodsName())
                    .create();
        } else if (data.isOverseasPurchase()) {
            SpanUtils
                    .with(iv_name)
                    .append(" " + iv_name.getResources().getString(R.string.overseas_purchase) + " ").l(-6).setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E)).d(10).setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                    .append(data.getGoodsName())
                    .create();
        } else if (data.isSelfPickup()) {
            SpanUtils
                    .with(iv_name)
                    .append(" " + iv_name.getResources().getString(R.string.store_self) + " ").l(-6).setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86)).d(10).setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                    .append(data.getGoodsName())
                    .create();
        } else {
            iv_name.setText(data.getGoodsName());
        }

        TagFlowLayout goodsTaglayout = holder.getView(R.id.goodsTaglayout);
        // The tag string is split on commas, so "a,b" gives two tag views, each inflated from the
        // tag layout. An empty tag string makes the layout INVISIBLE rather than GONE, so it still
        // takes up its space.
        if (!StringUtils.isEmpty(data.getGoodsTag())) {
            goodsTaglayout.setVisibility(View.VISIBLE);
            String[] tags = data.getGoodsTag().split(",");
            goodsTaglayout.setAdapter(new TagAdapter<String>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView textView = (TextView) LayoutInflater.from(goodsTaglayout.getContext())
                            .inflate(R.layout.adapter_flow_recommend_tags,
                                    goodsTaglayout, false);
                    textView.setText(tag);
                    return textView;
                }
            });
        } else {
            goodsTaglayout.setVisibility(View.INVISIBLE);
        }

    }


    public void setClickListener(SeckillGoodsAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface SeckillGoodsAdapterClickListener {
        /**
         * Receives the row's model, its status button and the adapter's current seckillStatus.
         */
        void OnClick(SeckillGoodsModel model, Button v, int status);
    }
}
