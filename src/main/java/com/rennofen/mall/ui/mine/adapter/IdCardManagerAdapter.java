/*
 * Binds ID card rows in one of two modes, fixed at construction. In choose mode each row shows a
 * selection icon that is wired to the holder's click handling, and the icon marks the row as
 * chosen when its list index equals selectedPosition. Otherwise each row shows an edit label
 * instead. Both modes fill the same name, card number and validity text. The selection is a plain
 * index that callers read and set; nothing in this adapter changes it.
 */
package com.rennofen.mall.ui.mine.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;

import java.util.List;

/**
 * 描述：身份证管理
 */
public class IdCardManagerAdapter extends BaseAdapter {
    /**
     * -1 matches no valid list index, so no card shows as chosen until a caller sets a position.
     * Setting it does not redraw rows by itself.
     */
    private int selectedPosition = -1;
    private boolean chooseMode;

    public IdCardManagerAdapter(List<GoodsOrderIdCardModel> orderIdCardModels, boolean chooseMode) {
        super(orderIdCardModels, R.layout.adp_idcard_manager);
        this.chooseMode = chooseMode;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    protected void fillCard(BaseHolder holder, GoodsOrderIdCardModel data) {
        // Both icons are hidden first because holders are reused. The mode branch then shows only
        // the one that applies.
        holder.setVisible(R.id.tv_edit, false);
        holder.setVisible(R.id.iv_choose, false);
        if (chooseMode) {
            holder.setVisible(R.id.iv_choose, true);
            holder.getView(R.id.iv_choose).setOnClickListener(holder);
            // The row's index is found with indexOf on the adapter's data list rather than taken
            // from the holder.
            int currentPosition = mInfos.indexOf(data);
            if (selectedPosition == currentPosition) {
                holder.setImageResource(R.id.iv_choose, R.mipmap.feedback_sel);
            } else {
                holder.setImageResource(R.id.iv_choose, R.mipmap.feedback_del);
            }
        } else {
            holder.setVisible(R.id.tv_edit, true);
        }
        // The first character of the name fills the round initial text of the card.
        holder.setText(R.id.tv_frist, data.getName().substring(0, 1));
        holder.setText(R.id.tv_name, "姓名：" + data.getName());
        holder.setText(R.id.tv_idcard, "身份证号码：" + data.getCardNo());
        holder.setText(R.id.tv_idcard_time, "有效期限：" + data.getStartDate() + "-" + data.getEndDate());
    }

    @Override
    protected void convert(BaseHolder holder, Object data) {
        fillCard(holder, (GoodsOrderIdCardModel) data);
    }

}
