/*
 * Fills one row of a draw-result list from a FamilyDrawResultModel, using the
 * adp_family_lottery_record layout for each row. BaseAdapter calls convert for each bound row, and
 * convert passes the work to fillRecord so a subclass can override only the row filling.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyDrawResultModel;
import com.rennofen.mall.util.UserSpHelper;

import java.util.List;

public class FamilyWinningRecordAdapter extends BaseAdapter<FamilyDrawResultModel> {
    public FamilyWinningRecordAdapter(List<FamilyDrawResultModel> data) {
        super(data, R.layout.adp_family_lottery_record);
    }

    @Override
    protected void convert(BaseHolder holder, FamilyDrawResultModel model) {
        fillRecord(holder, model);
    }

    protected void fillRecord(BaseHolder holder, FamilyDrawResultModel model) {
        ImageLoaderUtil.loadImageWithPlaceholder(model.getAvatarUrl(), (ImageView) holder.getView(R.id.iv_head), R.mipmap.default_head);
        // The name line reads as the current user's own entry when the member id equals the id of
        // the user held by UserSpHelper; otherwise the member's nickname comes before the same
        // suffix.
        holder.setText(R.id.tv_name, model.getMemberId() == UserSpHelper.getUser().getId() ? "我参与的" : model.getNickName() + "参与的");
        // A received prize gets the grey color_333333 label and a pending one the red color_DF313A
        // label. Both branches set the text and the color together, so a reused row never keeps
        // the previous row's color.
        if (model.isReceive()) {
            holder.setText(R.id.tv_result, "已领奖");
            holder.setTextColor(R.id.tv_result, R.color.color_333333);
        } else {
            holder.setText(R.id.tv_result, "中奖");
            holder.setTextColor(R.id.tv_result, R.color.color_DF313A);
        }
        ImageLoaderUtil.loadImageWithPlaceholder(model.getDrawMainPicture(), (ImageView) holder.getView(R.id.iv_goods_img), R.drawable.default_loading);
        holder.setText(R.id.tv_goods_name, model.getPrizeName());
        holder.setText(R.id.tv_time, model.getCreateTime());
    }
}
