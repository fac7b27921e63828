/* Stand-in for the zhy flowlayout library (not served for the support library): a FlowLayout whose tags
   come from a TagAdapter. Each tag sits in a checkable frame, so a tapped tag toggles its checked state
   (state_checked reaches the tag view), within the maximum set by setMaxSelectCount or the max_select
   attribute (-1: no limit). */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private int maxSelectCount = -1;
    /**
     * The selection lives only in this set, so it is lost when the view is recreated; the real
     * TagFlowLayout also saves the chosen positions in its instance state and restores them.
     */
    private final Set<Integer> selected = new HashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The app attribute max_select, by name since the stand-in has no R.
        int id = context.getResources().getIdentifier("max_select", "attr", context.getPackageName());
        if (attrs != null && id != 0) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{id});
            maxSelectCount = array.getInt(0, -1);
            array.recycle();
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        removeAllViews();
        selected.clear();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView frame = new TagView(getContext());
            tag.setDuplicateParentStateEnabled(true);
            if (tag.getLayoutParams() != null) {
                frame.setLayoutParams(tag.getLayoutParams());
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(MarginLayoutParams.WRAP_CONTENT, MarginLayoutParams.WRAP_CONTENT);
                int margin = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(margin, margin, margin, margin);
                frame.setLayoutParams(lp);
            }
            frame.addView(tag, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            addView(frame);
            if (preChecked.contains(i)) {
                setChecked(i, frame, true);
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle((TagView) v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    private void setChecked(int position, TagView frame, boolean checked) {
        frame.setChecked(checked);
        if (checked) {
            selected.add(position);
            adapter.onSelected(position, frame.getChildAt(0));
        } else {
            selected.remove(position);
            adapter.unSelected(position, frame.getChildAt(0));
        }
    }

    private void toggle(TagView frame, int position) {
        if (frame.isChecked()) {
            setChecked(position, frame, false);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            setChecked(previous, (TagView) getChildAt(previous), false);
            setChecked(position, frame, true);
        } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
            return;
        } else {
            setChecked(position, frame, true);
        }
    }

    /** The frame around each tag; its checked state shows as state_checked on the tag. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECKED = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        protected int[] onCreateDrawableState(int extraSpace) {
            int[] state = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(state, CHECKED);
            }
            return state;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
