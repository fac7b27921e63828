/*
 * Lays out family members as avatar tiles for a management grid, one FamilyCompositionModel per
 * tile. A null list element is an add slot: it shows the family_add icon with a blank name and no
 * badges. Other elements show a rounded avatar, a display name and an admin badge. Every element
 * except the one at position 0 also shows iv_add.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class FamilyManagerAdapter extends BaseAdapter {
    FamilyCompositionModel owner;

    public FamilyManagerAdapter(List<FamilyCompositionModel> list, FamilyCompositionModel owner) {
        super(list, R.layout.adp_family_manager);
        this.owner = owner;
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyCompositionModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyCompositionModel model) {
        // The holder's adapter position drives iv_add below: position 0 hides it and every other
        // position shows it.
        int position = holder.getAdapterPosition();
        // A null element marks the add slot. Casting null in convert succeeds, so the list may
        // hold null entries.
        if (model == null) {
            //显示添加图标
            holder.setImageResource(R.id.iv_pic, R.mipmap.family_add);
            holder.setText(R.id.tv_name, "");
            holder.setVisible(R.id.tv_admin, false);
            holder.setVisible(R.id.iv_add, false);
        } else {
            // The corner radius is 4dp, converted to pixels by SizeUtils.dp2px.
            ImageLoaderUtil.loadRoundImage(model.getAvatalUrl(), (ImageView) holder.getView(R.id.iv_pic), SizeUtils.dp2px(4.0F), R.mipmap.default_head);
            // Display name priority: the signed-in user sees "我", then the role name when
            // getRoleId() > 0, then the nickname. For example, another member with roleId 0 shows
            // the nickname.
            if (model.getMemberId() == UserSpHelper.getUser().getId()) {
                holder.setText(R.id.tv_name, "我");
            } else if (model.getRoleId() > 0) {
                holder.setText(R.id.tv_name, model.getRoleName());
            } else {
                holder.setText(R.id.tv_name, model.getNickName());
            }

            if (model.isAdmin()) {
                holder.setVisible(R.id.tv_admin, true);
            } else {
                holder.setVisible(R.id.tv_admin, false);
            }


            if (position == 0) {
                holder.setVisible(R.id.iv_add, false);
            } else {
                holder.setVisible(R.id.iv_add, true);
            }
        }
    }

}
