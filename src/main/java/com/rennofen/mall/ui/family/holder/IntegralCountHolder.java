/*
 * Row holder for a monthly family-points summary: setData casts the item to
 * FamilyIntegralCountModel and fills the period label and the gained and used counts. Rows whose
 * creation time falls in the current month show "本月" instead of the model's time text.
 */
package com.rennofen.mall.ui.family.holder;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.family.FamilyIntegralCountModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.TimeUtils;

public class IntegralCountHolder extends VBaseHolder {
    @Override
    public void setData(int position, Object object) {
        bindCount(position, (FamilyIntegralCountModel) object);
    }

    public IntegralCountHolder(View itemView) {
        super(itemView);
    }

    public void bindCount(int position, FamilyIntegralCountModel data) {
        // The base holder's binding runs first; the texts below are then set on this row.
        super.setData(position, data);
        // The parsed createTime only decides the label; the text shown otherwise is getTime().
        if (TimeUtils.isThisMonth(TimeUtils.string2Date(data.getCreateTime()))) {
            setText(R.id.tv_time, "本月");
        } else {
            setText(R.id.tv_time, data.getTime());
        }
        setText(R.id.tv_get, "获取 " + data.getGetCount());
        setText(R.id.tv_user, "使用 " + data.getUserCount());
    }
}
