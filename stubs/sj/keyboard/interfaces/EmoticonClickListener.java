/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): a tap on an
   emoticon cell (or on the delete cell). */
package sj.keyboard.interfaces;

public interface EmoticonClickListener {
    void onEmoticonClick(String emoticon, boolean isDelBtn);
}
