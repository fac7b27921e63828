package com.rennofen.mall.ui.life.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;

public class BreakfastPackageHolder extends VBaseHolder {
    public BreakfastPackageHolder(View view) {
        super(view);
    }

    @Override
    public void setData(int i, Object obj) {
        bindBreakfast(i, (BreakfastLifePackageModel.BreakfastsBean) obj);
    }

    public void bindBreakfast(int position, BreakfastLifePackageModel.BreakfastsBean model) {
        super.setData(position, model);
        // The amount is formatted by ViewUtils.formatTwoDecimalsFloor and then inserted into the
        // cart_money string template.
        setText(R.id.tv_price, itemView.getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsFloor(model.getAmount())));
        ImageLoaderUtil.loadRoundImage(model.getImgUrl(), (ImageView) getView(R.id.iv_pic), 2, R.mipmap.default_load);
        setText(R.id.tv_title, model.getBreakfastName());
        // Java string concatenation turns a null abbreviation or content into the text "null", for
        // example "null：rice porridge".
        setText(R.id.tv_subtitle, model.getBreakfastAbbreviation() + "：" + model.getContent());
        setText(R.id.tv_old_price, ViewUtils.formatStrikePrice(model.getOriginalPrice()));
    }
}
