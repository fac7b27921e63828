/*
 * Shows each goods spec as a row of selectable value tags and records the user's picks in a map
 * shared with the caller. The map key is the spec row's adapter position, and the value is the
 * chosen value's getSpecIdX id. Selecting a tag stores the id and unselecting it removes the
 * entry. Either change then calls the listener the caller supplied. On each bind, the stored id is
 * turned back into a tag index to preselect that tag.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.blankj.utilcode.util.MapUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.Map;

public class SpecStandardsAdapter extends BaseAdapter<GoodsDetailsModel.SpecBean> {

    /**
     * The same map instance the constructor received is also handed back by getSelectedValues, so
     * both sides see every pick.
     */
    private Map<Integer, Integer> selectedValues;
    /**
     * This listener is called with the tag view after every select and unselect, so the caller can
     * react to the changed map.
     */
    private View.OnClickListener selectionListener;

    public SpecStandardsAdapter(List<GoodsDetailsModel.SpecBean> datas,View.OnClickListener listener, Map<Integer, Integer> selectedValues) {
        super(datas);
        this.selectedValues = selectedValues;
        this.selectionListener = listener;
    }

    @Override
    protected void convert(BaseHolder holder, GoodsDetailsModel.SpecBean data) {
        bindSpec(holder, data);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_standards;
    }

    protected void bindSpec(BaseHolder holder, final GoodsDetailsModel.SpecBean data) {
        // This captured row position is the map key used by the tag callbacks. The getView
        // parameter also called position is a different value: it is the tag index within the row.
        final int position = holder.getAdapterPosition();
        TextView nameView = (TextView) holder.getView(R.id.tv_name);
        final TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        nameView.setText(data.getSpecName());
        flowlayout.setAdapter(new TagAdapter<GoodsDetailsModel.SpecBean.SpecValueBean>(data.getSpecValue()) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsDetailsModel.SpecBean.SpecValueBean specValueBean) {
                LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
                // Each tag is inflated against flowlayout for its layout parameters but is not
                // attached, and TagFlowLayout adds it itself.
                TextView vv = (TextView) mInflater.inflate(R.layout.adapter_flow_standards, flowlayout, false);
                vv.setText(specValueBean.getSpecValueName());
                return vv;
            }

            @Override
            public void onSelected(int index, View view) {
                super.onSelected(index, view);
                // keyed by the spec row, value is the chosen spec value's id
                selectedValues.put(position, data.getSpecValue().get(index).getSpecIdX());
                // The listener runs after the map update, so the map already holds the new pick
                // when the listener reads it.
                selectionListener.onClick(view);
            }

            @Override
            public void unSelected(int index, View view) {
                super.unSelected(index, view);
                selectedValues.remove(Integer.valueOf(position));
                selectionListener.onClick(view);
            }
        });
        int select;
        try {
            // If the map has entries but none for this row, get returns null, and unboxing it for
            // indexOfSpecId throws a NullPointerException. The catch below turns that into index
            // 0.
            select = MapUtils.isNotEmpty(selectedValues) ? indexOfSpecId(data, selectedValues.get(position)) : 0;
        } catch (Exception e) {
            select = 0;
            e.printStackTrace();
        }
        // The tag holding the stored spec id is preselected, so the first tag is preselected
        // when nothing was chosen.
        flowlayout.getAdapter().setSelectedList(select);
    }

    /**
     * This returns the index of the first value whose getSpecIdX equals specId, or 0 when none
     * does. For value ids 11, 12, 13 and a specId of 13, it returns 2, and for a specId of 99 it
     * returns 0.
     */
    private int indexOfSpecId(GoodsDetailsModel.SpecBean data, int specId) {
        List<GoodsDetailsModel.SpecBean.SpecValueBean> values = data.getSpecValue();
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getSpecIdX() == specId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The returned map is the live instance, so changes made through it affect later binds.
     */
    public Map<Integer, Integer> getSelectedValues() {
        return selectedValues;
    }
}
