/*
 * Binds live-room goods to adp_live_room_goods rows: image, name, formatted price, monthly sales
 * and a 1-based rank label. It also attaches a buy listener that reports taps through the base
 * adapter's item-click listener. The buy button is disabled and greyed when the item's stock is
 * zero.
 */
package com.rennofen.mall.ui.live.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

public class LiveRoomGoodsAdapter extends BaseAdapter {

    public LiveRoomGoodsAdapter(List data) {
        super(data, R.layout.adp_live_room_goods);
    }

    @Override
    protected void convert(BaseHolder helper, Object item) {
        // Items are cast to LiveGoodsModel, so the list must hold only that type.
        bindGoodsItem(helper, (LiveGoodsModel) item);
    }

    protected void bindGoodsItem(BaseHolder helper, LiveGoodsModel data) {
        // The position is found with indexOf on the base list, which matches by equals and returns
        // the first match, rather than taken from the holder.
        int position = mInfos.indexOf(data);
        ImageLoaderUtil.loadImage(data.getImgUrl(), (ImageView) helper.getView(R.id.iv_pic), R.mipmap.default_load);
        helper.setText(R.id.tv_goods, data.getGoodsName());
        helper.setText(R.id.tv_price, ViewUtils.formatPrice(data.getActPrice()));
        helper.setText(R.id.tv_sales, "月销" + data.getCompleteOrder());
        // The label is the position plus one; for example, the item at index 2 shows 3.
        helper.setText(R.id.tv_label, String.valueOf(position + 1));
        // A new listener is made on each bind, so a recycled row reports the position of its
        // current item.
        helper.getView(R.id.tv_buy).setOnClickListener(new LiveRoomGoodsBuyListener(this, helper, position));
        // Each branch sets the text, enabled flag and background together, so a reused row never
        // keeps the other state's look.
        if (data.getActStock() == 0) {
            helper.setText(R.id.tv_buy, "已抢光");
            helper.setEnabled(R.id.tv_buy, false);
            helper.setBackgroundRes(R.id.tv_buy, R.drawable.bg_store_focus_c2c2c2);
        } else {
            helper.setText(R.id.tv_buy, "马上抢");
            helper.setEnabled(R.id.tv_buy, true);
            helper.setBackgroundRes(R.id.tv_buy, R.drawable.bg_store_focus);
        }
    }


}
