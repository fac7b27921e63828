/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): the pages of all
   emoticon sets for EmoticonsFuncView, each a grid of emoticon cells. */
package sj.keyboard.adpater;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;

public class PageSetAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<PageSetEntity> pageSets = new ArrayList<>();
    private final EmoticonClickListener listener;

    public PageSetAdapter(Context context, EmoticonClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void add(PageSetEntity pageSet) {
        pageSets.add(pageSet);
        notifyDataSetChanged();
    }

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return pageSets;
    }

    /** The set that a pager position falls in. */
    public PageSetEntity setAt(int position) {
        for (PageSetEntity set : pageSets) {
            if (position < set.getPageCount()) {
                return set;
            }
            position -= set.getPageCount();
        }
        return null;
    }

    /** The page number inside its set of a pager position. */
    public int pageInSet(int position) {
        for (PageSetEntity set : pageSets) {
            if (position < set.getPageCount()) {
                return position;
            }
            position -= set.getPageCount();
        }
        return 0;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : pageSets) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PageSetEntity set = setAt(position);
        List<String> emoticons = set.getPage(pageInSet(position));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(set.getColumns());
        grid.setRowCount(set.getRows());
        int cells = set.getRows() * set.getColumns();
        for (int i = 0; i < cells; i++) {
            final boolean delete = i == cells - 1;
            final String emoticon = delete ? null : i < emoticons.size() ? emoticons.get(i) : null;
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(24);
            cell.setText(delete ? "\u232b" : emoticon);
            if (delete || emoticon != null) {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onEmoticonClick(emoticon, delete);
                        }
                    }
                });
            }
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(i / set.getColumns(), 1f),
                    GridLayout.spec(i % set.getColumns(), 1f));
            lp.width = 0;
            lp.height = 0;
            grid.addView(cell, lp);
        }
        container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
