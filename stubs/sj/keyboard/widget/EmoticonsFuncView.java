/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): the pager of
   emoticon pages; on each page change it tells the listener which set and page are shown. */
package sj.keyboard.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends ViewPager {
    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }

    private OnEmoticonsPageViewListener listener;
    private int currentPosition = -1;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pageShown(position);
            }
        });
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        this.listener = listener;
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        currentPosition = -1;
        if (adapter != null && adapter.getCount() > 0) {
            pageShown(getCurrentItem());
        }
    }

    private void pageShown(int position) {
        if (!(getAdapter() instanceof PageSetAdapter) || listener == null) {
            currentPosition = position;
            return;
        }
        PageSetAdapter adapter = (PageSetAdapter) getAdapter();
        PageSetEntity set = adapter.setAt(position);
        PageSetEntity oldSet = currentPosition < 0 ? null : adapter.setAt(currentPosition);
        int page = adapter.pageInSet(position);
        if (oldSet != set) {
            listener.emoticonSetChanged(set);
            listener.playTo(page, set);
        } else {
            listener.playBy(adapter.pageInSet(currentPosition), page, set);
        }
        currentPosition = position;
    }
}
