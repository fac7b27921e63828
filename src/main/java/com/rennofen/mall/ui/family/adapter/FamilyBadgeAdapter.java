/*
 * Shows family badges. Each FamilyBadgeModel either renders a no-data placeholder or an icon with
 * a name. For real badges, getBadgeType() from 1 to 5 picks a pair of mipmap drawables.
 * setBadgeImage then chooses the unlit or lit drawable from getIsComplete().
 */
package com.rennofen.mall.ui.family.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.family.FamilyBadgeModel;

import java.util.List;

public class FamilyBadgeAdapter extends BaseAdapter {

    public FamilyBadgeAdapter(List list) {
        super(list, R.layout.adp_family_badge);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyBadgeModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyBadgeModel model) {
        // isNotPage marks a placeholder entry: only tv_no_data shows. The else branch shows iv and
        // tv again, so a holder that previously bound a placeholder is restored.
        if (model.isNotPage()) {
            holder.setVisible(R.id.tv_no_data, true);
            holder.setVisible(R.id.iv, false);
            holder.setVisible(R.id.tv, false);
        } else {
            holder.setVisible(R.id.tv_no_data, false);
            holder.setVisible(R.id.iv, true);
            holder.setVisible(R.id.tv, true);

            // A badge type outside 1 to 5 matches no case, so iv keeps whatever image it already
            // had; the name below is still set.
            switch (model.getBadgeType()) {
                case 1:
                    setBadgeImage(holder, model, R.mipmap.bg_badge_1, R.mipmap.bg_badge_1_success);
                    break;
                case 2:
                    setBadgeImage(holder, model, R.mipmap.bg_badge_2, R.mipmap.bg_badge_2_success);
                    break;
                case 3:
                    setBadgeImage(holder, model, R.mipmap.bg_badge_3, R.mipmap.bg_badge_3_success);
                    break;
                case 4:
                    setBadgeImage(holder, model, R.mipmap.bg_badge_4, R.mipmap.bg_badge_4_success);
                    break;
                case 5:
                    setBadgeImage(holder, model, R.mipmap.bg_badge_5, R.mipmap.bg_badge_5_success);
                    break;
            }

            holder.setText(R.id.tv, model.getBadgeName());
        }

    }

    /**
     * 设置标签背景 正常或点亮
     *
     * @param holder
     * @param model
     * @param unCompleteBadge
     * @param completeBadge
     */
    public void setBadgeImage(BaseHolder holder, FamilyBadgeModel model, int unCompleteBadge, int completeBadge) {
        // Only getIsComplete() == 0 selects unCompleteBadge. Any other value, for example 1 or -1,
        // selects completeBadge.
        if (model.getIsComplete() == 0) {
            holder.setImageResource(R.id.iv, unCompleteBadge);
        } else {
            holder.setImageResource(R.id.iv, completeBadge);
        }
    }

}
