/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): emoticon helpers.
   The emoticons here are the Unicode emoji faces, which text views draw themselves. */
package sj.keyboard.common;

import android.content.Context;
import android.text.Editable;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

public class SimpleCommonUtils {
    private static final int FIRST_FACE = 0x1F600;
    private static final int FACE_COUNT = 80;

    /** Unicode emoticons need no filter, so the field is used as it is. */
    public static void initEmoticonsEditText(EmoticonsEditText editText) {
    }

    /** A tap types the emoticon at the cursor, or deletes before it. */
    public static EmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(String emoticon, boolean isDelBtn) {
                if (isDelBtn) {
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                Editable text = editText.getText();
                int start = Math.max(0, editText.getSelectionStart());
                int end = Math.max(0, editText.getSelectionEnd());
                text.replace(Math.min(start, end), Math.max(start, end), emoticon);
            }
        };
    }

    /** One set of emoji faces, three rows of seven a page. */
    public static PageSetAdapter getCommonAdapter(Context context, EmoticonClickListener listener) {
        List<String> faces = new ArrayList<>();
        for (int i = 0; i < FACE_COUNT; i++) {
            faces.add(new String(Character.toChars(FIRST_FACE + i)));
        }
        PageSetAdapter adapter = new PageSetAdapter(context, listener);
        adapter.add(new PageSetEntity(faces.get(0), faces, 3, 7));
        return adapter;
    }

    /** Shows the text with its emoticons. */
    public static void spannableEmoticonFilter(TextView textView, CharSequence content) {
        // Only sets the text as given; the library's version also turns the emoticons in it into
        // image spans.
        textView.setText(content);
    }
}
