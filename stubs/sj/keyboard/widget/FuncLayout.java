/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): the panel area under
   an input bar that holds function panels (such as the emoticons) in place of the soft keyboard. */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FuncLayout extends LinearLayout {
    public interface OnFuncKeyBoardListener {
        void OnFuncPop(int height);

        void OnFuncClose();
    }

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub only stacks its children vertically; the library's FuncLayout also shows,
        // hides and sizes the panels.
        setOrientation(VERTICAL);
    }
}
