/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): shows a text with
   its emoticons (as b_2.a(TextView, CharSequence)). */
package sj.keyboard.common;

import android.widget.TextView;

public class b {
    public static void a(TextView textView, CharSequence content) {
        b_2.a(textView, content);
    }
}
