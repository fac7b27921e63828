/*
 * Lists family members as rows of avatar, nickname, an optional role label and a check box, one
 * FamilyCompositionModel per row. convert casts the item and bindItem writes each view. The check
 * box state comes from isSelect(), and its clicks are routed to the holder, which is registered as
 * the listener.
 */
package com.rennofen.mall.ui.family.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class FamilyAuthorizeAdapter extends BaseAdapter {

    public FamilyAuthorizeAdapter(List list) {
        super(list, R.layout.adp_family_authorize);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (FamilyCompositionModel) o);
    }

    protected void bindItem(BaseHolder holder, FamilyCompositionModel model) {
        ImageLoaderUtil.loadImage(model.getAvatalUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_head);
        holder.setText(R.id.tv_name, model.getNickName());
        // The label is hidden when the role name is null or empty, but its text is written either
        // way, so a visible label always shows the current model's role.
        holder.setVisible(R.id.tv_label, !StringUtils.isEmpty(model.getRoleName()));
        holder.setText(R.id.tv_label, model.getRoleName());
        holder.setCheck(R.id.cb_all, model.isSelect());
        CheckBox viewById = holder.getView(R.id.cb_all);
        // The listener is set on every bind, so a reused holder always has the box wired to
        // itself.
        viewById.setOnClickListener(holder);
    }

}
