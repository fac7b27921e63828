/*
 * Binds FamilyCompositionModel items to rows of avatar, a main name and a secondary line, using
 * adp_family_transfer. convert casts each item. bindItem loads the avatar and picks which name
 * goes where from getRoleId().
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyCompositionModel;

import java.util.List;

public class FamilyTransferAdapter extends BaseAdapter {
    public FamilyTransferAdapter(List list) {
        super(list, R.layout.adp_family_transfer);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyCompositionModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyCompositionModel model) {
        ImageLoaderUtil.loadImage(model.getAvatalUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_head);
        // A member with getRoleId() > 0 shows the role name as the title and the nickname beneath
        // it. Otherwise the nickname is the title and tv_desc is cleared, so roleId 0 gives an
        // empty second line.
        if (model.getRoleId() > 0) {
            holder.setText(R.id.tv_name, model.getRoleName());
            holder.setText(R.id.tv_desc, model.getNickName());
        } else {
            holder.setText(R.id.tv_name, model.getNickName());
            holder.setText(R.id.tv_desc, "");
        }
    }

}
