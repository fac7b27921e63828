/*
 * Binds AddressModel rows into the address picker list: an avatar initial, the name, the phone and
 * an address line whose optional default and type badges are drawn as spans. Clicks on the row
 * body, the edit view and the family view all reach the one item listener given to the
 * constructor, each through its own listener class. Long presses go to the second listener. Every
 * callback gets the clicked view and the holder's adapter position as read at click time, so the
 * receiver tells the actions apart by the view.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.AddressModel;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AddressChooseAdapter extends BaseAdapter {
    /**
     * Package-private because the three click-listener classes read it directly each time one of
     * their clicks runs.
     */
    AdapterView.OnItemClickListener itemClickListener;
    private boolean showFamily;
    private AdapterView.OnItemClickListener longClickListener;
    @Override
    protected void convert(BaseHolder helper, Object item) {
        // The base adapter hands items over as Object, so every item in the list must be an
        // AddressModel or this cast fails.
        bindAddress(helper, (AddressModel) item);
    }

    public AddressChooseAdapter(List<AddressModel> data, boolean showFamily, AdapterView.OnItemClickListener clickListener, AdapterView.OnItemClickListener longClickListener) {
        super(data);
        itemClickListener = clickListener;
        this.showFamily = showFamily;
        this.longClickListener = longClickListener;
    }

    protected void bindAddress(final BaseHolder helper, AddressModel model) {
        // The avatar text is the first character of the user name, so the name must be non-empty.
        helper.setText(R.id.tv_frist, model.getUserName().substring(0,1));
        helper.setText(R.id.tv_name, model.getUserName());
        helper.setText(R.id.tv_mobile, model.getMobPhone());
        // Rows are recycled, so listeners are rebuilt on every bind. They hold the holder rather
        // than a position, which keeps the reported position current after items move.
        helper.getView(R.id.ll_item).setOnClickListener(new AddressChooseItemClickListener(this, helper));

        helper.getView(R.id.tv_edit).setOnClickListener(new AddressChooseEditClickListener(this, helper));
        TextView addressTv = (TextView) helper.getView(R.id.tv_address);
        SpanUtils spanUtils = SpanUtils.with(addressTv);
        // The default badge comes first and the type badge second, each added only when present,
        // then the address text; the call to create() applies the spans.
        if (model.isDefault()) {
            spanUtils.append("  " + addressTv.getResources().getString(R.string.address_default) + "  ").setBackgroundColor(addressTv.getResources().getColor(R.color.color_FDF3E8)).d(10).setForegroundColor(addressTv.getResources().getColor(R.color.color_EB8715)).setFontSize(11, true).appendSpace(5);
        }
        if (!StringUtils.isEmpty(model.getTypes())) {
            spanUtils.append("  " + model.getTypes() + "  ").setBackgroundColor(addressTv.getResources().getColor(R.color.color_E7E7E7)).d(10).setForegroundColor(addressTv.getResources().getColor(R.color.color_666666)).setFontSize(11, true).appendSpace(5);
        }

        spanUtils.append(model.getAreaInfo() + model.getAddress()).create();

        // Both views are hidden because the default and type tags are already drawn inline in the
        // address text.
        helper.getView(R.id.tv_default).setVisibility(View.GONE);
        helper.getView(R.id.tv_tags).setVisibility(View.GONE);

        if (showFamily) {
            helper.setVisible(R.id.tv_family, true);
            helper.getView(R.id.tv_family).setOnClickListener(new AddressChooseFamilyClickListener(this, helper));
        } else {
            helper.setInvisible(R.id.tv_family);
        }

        helper.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The position is passed as both position and id, with a null parent. Returning
                // false leaves the long press unconsumed.
                longClickListener.onItemClick(null, v, helper.getAdapterPosition(), helper.getAdapterPosition());
                return false;
            }
        });

    }

    @Override
    public int getLayoutId(int viewType) {
        // Every view type uses this same layout.
        return R.layout.adapter_addresschoose;
    }
}
