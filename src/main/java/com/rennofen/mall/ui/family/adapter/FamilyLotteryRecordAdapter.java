/*
 * Renders draw-entry records: who took part, when, which prize, the credit spent and whether the
 * draw has run. Each FamilyLuckDrawModel passes through convert to bindItem. The nested
 * getFamilyDraw() object supplies the prize image and name when it is present.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

public class FamilyLotteryRecordAdapter extends BaseAdapter {

    public FamilyLotteryRecordAdapter(List list) {
        super(list, R.layout.adp_family_lottery_record);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyLuckDrawModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyLuckDrawModel model) {
        ImageLoaderUtil.loadImageWithPlaceholder(model.getAvatarUrl(), (ImageView) holder.getView(R.id.iv_head), R.mipmap.default_head);
        // The current user's own entries read "我参与的"; other entries append "参与的" to the nickname.
        // A null nickname would print as "null参与的" through string concatenation.
        holder.setText(R.id.tv_name, model.isMine() ? "我参与的" : model.getNickName() + "参与的");
        holder.setText(R.id.tv_time, model.getCreateTime());
        // Without a familyDraw, both the goods name and the time are cleared, which overwrites the
        // time set just above. iv_goods_img is not reloaded in that case and is left as it was.
        if (model.getFamilyDraw() != null) {
            ImageLoaderUtil.loadImage(model.getFamilyDraw().getDrawMainPicture(), (ImageView) holder.getView(R.id.iv_goods_img), R.drawable.default_loading);
            holder.setText(R.id.tv_goods_name, model.getFamilyDraw().getDrawName());
        } else {
            holder.setText(R.id.tv_goods_name, "");
            holder.setText(R.id.tv_time, "");
        }
        // tv_result has two lines: the credit with a leading minus, such as credit 50 giving
        // "-50家庭积分", then the draw state chosen by isState().
        SpanUtils.with((TextView) holder.getView(R.id.tv_result))
                .append("-" + model.getCredit() + "家庭积分").appendLine()
                .append(model.isState() ? "已开奖" : "未开奖").create();
    }

}
