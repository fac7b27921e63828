/*
 * Shows three side-by-side lists, inflated from one layout, that form a linked three-level picker
 * over a generic item type. Each level has its own adapter holding its data and a check id. The
 * owner fills a level with setDataListChanged, marks its selection with setCheckId and reads its
 * list back with getDataList. Clicks go to a single OnThreeLevelLinkListener, which also draws
 * every row's text, so the layout itself never inspects the items. A level-one click empties
 * levels two and three before calling the listener; a level-two click calls it and then empties
 * level three.
 */
package com.rennofen.mall.ui.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ThreeLevelLinkLayout<T> extends FrameLayout {
    private ThreeLevelLinkAdapter mAdapterOne, mAdapterTwo, mAdapterThree;

    /**
     * Level constants serve both as column identifiers and as the level argument of every method;
     * the switches ignore any other value.
     */
    public final static int REQ_LEVEL_ONE = 1;
    public final static int REQ_LEVEL_TWO = 2;
    public final static int REQ_LEVEL_THREE = 3;
    private OnThreeLevelLinkListener<T> mThreeLevelLinkListener;

    /**
     * This constructor calls init like the others.
     */
    public ThreeLevelLinkLayout(Context context) {
        super(context);
        init();
    }

    public ThreeLevelLinkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThreeLevelLinkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_three_level_link, this, true);
        RecyclerView rv_one = rootView.findViewById(R.id.rv_address_one);
        RecyclerView rv_two = rootView.findViewById(R.id.rv_address_two);
        RecyclerView rv_three = rootView.findViewById(R.id.rv_address_three);
        rv_one.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_two.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_three.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each adapter starts with its own empty list, and its level tells the listener which
        // column a row belongs to.
        mAdapterOne = new ThreeLevelLinkAdapter(getContext(), new ArrayList<T>(), REQ_LEVEL_ONE);
        mAdapterTwo = new ThreeLevelLinkAdapter(getContext(), new ArrayList<T>(), REQ_LEVEL_TWO);
        mAdapterThree = new ThreeLevelLinkAdapter(getContext(), new ArrayList<T>(), REQ_LEVEL_THREE);
        rv_one.setAdapter(mAdapterOne);
        rv_two.setAdapter(mAdapterTwo);
        rv_three.setAdapter(mAdapterThree);
        mAdapterOne.setOnItemClickListener((v, position) -> {
            // The lower levels are emptied before the listener runs, so data the listener puts
            // into them stays.
            if (mAdapterTwo!=null){
                mAdapterTwo.setDataListChanged(new ArrayList<T>());
            }
            if (mAdapterThree!=null){
                mAdapterThree.setDataListChanged(new ArrayList<T>());
            }
            if (mThreeLevelLinkListener != null) {
                // Level one passes the inflated root view to the listener, not the clicked row
                // view.
                mThreeLevelLinkListener.onItemClick(REQ_LEVEL_ONE, rootView, mAdapterOne.getItem(position));
            }
        });
        // Here the listener runs first, and level three is emptied after it returns.
        mAdapterTwo.setOnItemClickListener((v, position) -> {
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.onItemClick(REQ_LEVEL_TWO, v, mAdapterTwo.getItem(position));
            }
            if (mAdapterThree!=null){
                mAdapterThree.setDataListChanged(new ArrayList<T>());
            }
        });
        mAdapterThree.setOnItemClickListener((v, position) -> {
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.onItemClick(REQ_LEVEL_THREE, v, mAdapterThree.getItem(position));
            }
        });
    }

    /**
     * Only the named level's check id changes and the others keep theirs, so callers set the
     * deeper levels explicitly.
     */
    public void setCheckId(int level, int id) {
        switch (level) {
            case ThreeLevelLinkLayout.REQ_LEVEL_ONE:
                mAdapterOne.setCheckId(id);
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_TWO:
                mAdapterTwo.setCheckId(id);
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_THREE:
                mAdapterThree.setCheckId(id);
                break;
            default:
                break;
        }
    }

    /**
     * An unknown level is ignored.
     */
    public void setDataListChanged(int level, List<T> dataList) {
        switch (level) {
            case ThreeLevelLinkLayout.REQ_LEVEL_ONE:
                if (mAdapterOne != null) {
                    mAdapterOne.setDataListChanged(dataList);
                }
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_TWO:
                if (mAdapterTwo != null) {
                    mAdapterTwo.setDataListChanged(dataList);
                }
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_THREE:
                if (mAdapterThree != null) {
                    mAdapterThree.setDataListChanged(dataList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the list held by the level's adapter, or null for an unknown level.
     */
    public List<T> getDataList(int level) {
        List<T> dataList = null;

        switch (level) {
            case ThreeLevelLinkLayout.REQ_LEVEL_ONE:
                if (mAdapterOne != null) {
                    dataList = mAdapterOne.getDataList();
                }
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_TWO:
                if (mAdapterTwo != null) {
                    dataList = mAdapterTwo.getDataList();
                }
                break;
            case ThreeLevelLinkLayout.REQ_LEVEL_THREE:
                if (mAdapterThree != null) {
                    dataList = mAdapterThree.getDataList();
                }
                break;
            default:
                break;
        }
        return dataList;
    }

    /**
     * Takes a raw listener type, so its item type is not checked against T.
     */
    public void setOnThreeLevelLinkListener(OnThreeLevelLinkListener listener) {
        mThreeLevelLinkListener = listener;
    }

    public interface OnThreeLevelLinkListener<T> {
        public abstract void onItemClick(int level, View v, T entity);

        public abstract void bindDataForView(int level, TextView textView, T entity, int curSelId);
    }

    public class ThreeLevelLinkAdapter extends RecyclerBaseAdapter<T> {
        /**
         * Stays -1 until set, which marks no row as long as no item's id is -1.
         */
        private int mCheckId = -1;
        private int mLevel;

        ThreeLevelLinkAdapter(@NonNull Context context, @NonNull List<T> data, int level) {
            super(context, data);
            mLevel = level;
        }

        /**
         * Copies the incoming elements before clearing. If dataList is the same list object that
         * getDataList returns, clearing first would empty it too and nothing would be added back.
         */
        public void setDataListChanged(@NonNull List<T> dataList) {
            List<T> newData = new ArrayList<T>(dataList);
            getDataList().clear();
            getDataList().addAll(newData);
            notifyDataSetChanged();
        }

        /**
         * Rebinds the whole list only when the id actually changes, so setting the same id twice
         * redraws nothing.
         */
        public void setCheckId(int id) {
            if (mCheckId != id) {
                mCheckId = id;
                notifyDataSetChanged();
            }
        }

        @Override
        protected void bindDataForView(ViewHolder holder, T entity, int position) {
            if (entity == null) {
                return;
            }
            final TextView textView = (TextView) holder.getView(R.id.tv_item_title);
            if (mThreeLevelLinkListener != null) {
                mThreeLevelLinkListener.bindDataForView(mLevel, textView, entity, mCheckId);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without attaching to parent, because the RecyclerView attaches the row
            // itself.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_three_level_link, parent, false);
            return new ViewHolder(itemView);
        }
    }
}
