/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): the strip of buttons,
   one per emoticon set, the current set's button marked. */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sj.keyboard.data.PageSetEntity;

public class EmoticonsToolBarView extends HorizontalScrollView {
    private final LinearLayout items;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        addView(items, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(PageSetEntity pageSetEntity) {
        TextView item = new TextView(getContext());
        item.setText(pageSetEntity.getIconText());
        item.setTextSize(20);
        item.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(pad, 0, pad, 0);
        item.setTag(pageSetEntity.getUuid());
        items.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            item.setBackgroundColor(uuid != null && uuid.equals(item.getTag()) ? 0xffe5e5e5 : 0);
        }
    }
}
