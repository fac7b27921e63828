/*
 * Builds a popup menu that lists icon-and-text rows in a vertical RecyclerView and reports which
 * row was tapped. Instances come only from Builder, which creates the window and then hands over
 * the row list and the click listener. The window keeps one list object and gives it to the
 * adapter in init. setLists refills that same list and notifies the adapter. A tap is forwarded to
 * the listener and then closes the popup.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseAdapter.OnRecyclerViewItemClickListener;
import com.rennofen.mall.core.base.BaseHolder;

import java.util.ArrayList;
import java.util.List;

public class SeckillMorePopWidow extends PopupWindow {
    List<DataModel> mLists = new ArrayList<>();
    OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    PopListAdapter popListAdapter;

    /**
     * Private so that windows are made through Builder. init runs here, before any rows or
     * listener are set.
     */
    private SeckillMorePopWidow(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_root_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rcv_pop);
        popListAdapter = new PopListAdapter(mLists);
        // The listener field is read at click time, so a listener set after init still receives
        // taps. The window dismisses on every tap, with or without a listener.
        popListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object model, int type) {
                if(onRecyclerViewItemClickListener!=null){
                    onRecyclerViewItemClickListener.onItemClick(view, position, model, type);
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(popListAdapter);
        // A transparent background with outside touch enabled lets the popup close when the user
        // touches outside it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setContentView(view);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    /**
     * Copies the given rows into the existing list rather than replacing it. Passing null throws a
     * NullPointerException from addAll.
     */
    public void setLists(List<DataModel> lists) {
        mLists.clear();
        mLists.addAll(lists);
        if (popListAdapter != null) {
            popListAdapter.notifyDataSetChanged();
        }
    }

    public static class PopListAdapter extends BaseAdapter<DataModel> {

        public PopListAdapter(List<DataModel> data) {
            super(data);
        }

        @Override
        protected void convert(BaseHolder holder, DataModel data) {
            holder.setBackgroundRes(R.id.iv_icon, data.resId);
            holder.setText(R.id.tv_content, data.name);
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.item_hint_popupwindow;
        }
    }

    /**
     * Holds the data for one row. Its package-private fields are read by PopListAdapter.convert,
     * which uses resId as the icon's background.
     */
    public static class DataModel {
        public DataModel(String name, int resId) {
            this.name = name;
            this.resId = resId;
        }

        String name;
        int resId;
    }

    public static class Builder {
        //上下文
        Context context;
        OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;
        List<DataModel> mLists;

        public Builder(Context context) {
            this.context = context;
        }


        public Builder setLists(List<DataModel> lists) {
            this.mLists = lists;
            return this;
        }

        /**
         * Replaces any list given to setLists with two fixed rows, a reminder entry and a share
         * entry. Whichever of the two methods is called last wins.
         */
        public Builder creatSeckillData() {
            mLists = new ArrayList<>();
            mLists.add(new DataModel("我的提醒", R.mipmap.icon_my_remind));
            mLists.add(new DataModel("分享", R.mipmap.more_share_icon));
            return this;
        }

        public Builder setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
            this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
            return this;
        }

        /**
         * A null list or listener is skipped, which leaves the window empty or without a click
         * callback.
         */
        public SeckillMorePopWidow build() {
            SeckillMorePopWidow morePopWidow = new SeckillMorePopWidow(context);
            if (mLists != null) {
                morePopWidow.setLists(mLists);
            }
            if (onRecyclerViewItemClickListener != null) {
                morePopWidow.setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener);
            }
            return morePopWidow;
        }

    }
}
