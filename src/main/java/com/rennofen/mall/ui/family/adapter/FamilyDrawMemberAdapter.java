/*
 * Binds each FamilyDrawMemberListModel to a row of avatar and nickname, using the
 * adp_family_draw_member layout. convert casts the item. bindItem passes getAvatarUrl(), the
 * iv_pic view and default_head to ImageLoaderUtil, then writes the nickname to tv_name.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyDrawMemberListModel;

import java.util.List;

public class FamilyDrawMemberAdapter extends BaseAdapter {

    public FamilyDrawMemberAdapter(List list) {
        super(list, R.layout.adp_family_draw_member);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        // Every element must be a FamilyDrawMemberListModel, or this cast throws
        // ClassCastException.
        bindItem(holder, (FamilyDrawMemberListModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyDrawMemberListModel model) {
        ImageLoaderUtil.loadImage(model.getAvatarUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_head);
        holder.setText(R.id.tv_name, model.getNickName());
    }

}
