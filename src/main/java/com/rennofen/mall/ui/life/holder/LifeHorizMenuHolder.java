/*
 * Hosts a horizontal list of text menu entries inside a row and keeps one entry highlighted. The
 * inner adapter and its backing list are built lazily when the base class asks for the adapter,
 * and bindList then replaces the list contents in place. Clicking an entry reports it to the
 * holder's item-child listener, moves the highlight, and redraws the whole inner list.
 */
package com.rennofen.mall.ui.life.holder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;

import java.util.ArrayList;
import java.util.List;

public class LifeHorizMenuHolder extends RvAdapterHolder {

    List<String> items;
    RecyclerBaseAdapter<String> adapter;

    /**
     * Index of the highlighted entry. It starts at 0, so the first entry is checked, and it is not
     * reset when new data is bound.
     */
    int selectedPosition = 0;

    public LifeHorizMenuHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected RecyclerView.Adapter getRvAdapter() {
        initAdapter();
        return adapter;
    }

    @Override
    public void setData(int position, Object value) {
        bindList(position, (List) value);
    }

    /**
     * items and adapter exist only after getRvAdapter has run, so this must be called after it.
     * The same list object is refilled, so the adapter keeps seeing it.
     */
    public void bindList(int position, List<String> data) {
        super.setData(position, data);
        items.clear();
        items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // The guard keeps one adapter and one items list per holder even if getRvAdapter is called
        // repeatedly.
        if (adapter != null) return;

        items = new ArrayList<>();
        adapter = new RecyclerBaseAdapter<String>(itemView.getContext(), items) {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.adp_life_horizmenu, viewGroup, false);
                return new ViewHolder(view);
            }

            @Override
            protected void bindDataForView(ViewHolder holder, String data, int position) {
                // Every row is first reset to unchecked grey, and then only the selected position
                // is switched to checked gold, so a reused row never keeps an old highlight.
                holder.setCheck(R.id.cb_txt, false);
                holder.setTextColor(R.id.cb_txt, R.color.color_333333);
                if (selectedPosition == position) {
                    holder.setCheck(R.id.cb_txt, true);
                    holder.setTextColor(R.id.cb_txt, R.color.color_C8A063);
                }
                holder.setText(R.id.cb_txt, data);
                holder.getView(R.id.cb_txt).setOnClickListener(new ItemClickListener(LifeHorizMenuHolder.this, position, data));
            }

            @Override
            public int getItemViewType(int position) {
                // All entries share one constant view type.
                return 49;
            }
        };
    }

    static class ItemClickListener implements View.OnClickListener {
        final int position;
        final String data;
        final LifeHorizMenuHolder holder;

        ItemClickListener(LifeHorizMenuHolder holder, int position, String data) {
            this.position = position;
            this.data = data;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (holder.getItemChildClickListener() != null) {
                holder.getItemChildClickListener().onItemClick(v, position, data);
            }
            holder.selectedPosition = position;
            holder.adapter.notifyDataSetChanged();
        }
    }
}
