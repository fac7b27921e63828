/* Stand-in for the TransformersLayout library (not served for the support library): a grid of cells, two
   rows of five across, that scrolls sideways when there are more, with a small bar under it showing how
   far it is scrolled. Reads no custom attributes. */
package com.ran.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out a sideways-scrolling grid with a scroll bar under it; the grid size, bar size and
 * colours are fixed in this stub, whereas the library lets callers set them through its options.
 */
public class TransformersLayout<T> extends LinearLayout {
    private static final int ROWS = 2;
    private static final int COLUMNS = 5;

    private final RecyclerView recyclerView;
    private final ScrollBar scrollBar;
    private final List<T> data = new ArrayList<>();
    private com.ran.transformerslayout.listener.OnTransformersItemClickListener clickListener;
    private com.ran.transformerslayout.holder.TransformersHolderCreator<T> creator;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, ROWS, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        scrollBar = new ScrollBar(context);
        LayoutParams lp = new LayoutParams((int) (40 * density), (int) (3 * density));
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.topMargin = (int) (6 * density);
        lp.bottomMargin = (int) (6 * density);
        addView(scrollBar, lp);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                scrollBar.invalidate();
            }
        });
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(com.ran.transformerslayout.listener.OnTransformersItemClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Shows these items in cells made by the creator. */
    public TransformersLayout<T> load(List<T> items, com.ran.transformerslayout.holder.TransformersHolderCreator<T> creator) {
        this.creator = creator;
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        scrollBar.setVisibility(data.size() > ROWS * COLUMNS ? VISIBLE : GONE);
        recyclerView.setAdapter(new CellAdapter());
        return this;
    }

    private class CellAdapter extends RecyclerView.Adapter<com.ran.transformerslayout.holder.Holder<T>> {
        @Override
        public com.ran.transformerslayout.holder.Holder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = width / COLUMNS;
            view.setLayoutParams(lp);
            return creator.createHolder(view);
        }

        @Override
        public void onBindViewHolder(com.ran.transformerslayout.holder.Holder<T> holder, int position) {
            final int index = position;
            holder.onBind(holder.itemView.getContext(), data, data.get(position), position);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(index);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /** The grey track with the part in view drawn darker. */
    private class ScrollBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = getHeight() / 2f;
            paint.setColor(0xffe5e5e5);
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), r, r, paint);
            int range = recyclerView.computeHorizontalScrollRange();
            int extent = recyclerView.computeHorizontalScrollExtent();
            if (range <= 0) {
                return;
            }
            float thumb = getWidth() * Math.min(1f, extent / (float) range);
            float left = (getWidth() - thumb) * recyclerView.computeHorizontalScrollOffset() / (float) Math.max(1, range - extent);
            paint.setColor(0xffff0d86);
            canvas.drawRoundRect(left, 0, left + thumb, getHeight(), r, r, paint);
        }
    }
}
