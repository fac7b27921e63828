/*
 * Lists family lucky draws with image, sponsor, required credit and first prize, one
 * FamilyLuckDrawModel per row. convert casts the item. bindItem reads the draw details from
 * getFamilyDraw() and the prize details from getFamilyDrawPrizeList().
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyDrawPrizeModel;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

public class FamilyLuckyDrawListAdapter extends BaseAdapter {

    public FamilyLuckyDrawListAdapter(List list) {
        super(list, R.layout.adp_family_lucky_draw_list);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyLuckDrawModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyLuckDrawModel model) {
        ImageLoaderUtil.loadImage(model.getFamilyDraw().getDrawMainPicture(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // The shop name gets "赞助" appended, and the credit gets "家庭积分" appended; for example, 200
        // shows as "200家庭积分".
        holder.setText(R.id.tv_title, model.getFamilyDraw().getShopName() + "赞助");
        holder.setText(R.id.tv_integral, model.getFamilyDraw().getDrawNeedCredit() + "家庭积分");
        // A null or empty prize list clears only tv_money; tv_prize_name is not written in that
        // case.
        if (CollectionUtils.isEmpty(model.getFamilyDrawPrizeList())) {
            holder.setText(R.id.tv_money, "");
        } else {
            // Only the first prize is shown. Its count follows an "X", so a draw named "Cup" with
            // prize count 2 reads "奖品：CupX2".
            FamilyDrawPrizeModel familyDrawPrizeModel = model.getFamilyDrawPrizeList().get(0);
            holder.setText(R.id.tv_prize_name, "奖品：" + model.getFamilyDraw().getDrawName() + "X" + familyDrawPrizeModel.getPrizeNum());
            // The value line is struck through as a whole; for example, a price of 99 renders
            // "价值：99元" with a line through it.
            SpanUtils.with((TextView) holder.getView(R.id.tv_money)).append("价值：" + familyDrawPrizeModel.getGoodPrice() + "元").setStrikethrough().create();
        }

    }

}
