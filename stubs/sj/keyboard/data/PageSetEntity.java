/* Stand-in for the XhsEmoticonsKeyboard library (not served for the support library): one emoticon set,
   shown as pages of rows x columns cells (the last cell of a page deletes). */
package sj.keyboard.data;

import java.util.List;
import java.util.UUID;

public class PageSetEntity {
    private final String uuid = UUID.randomUUID().toString();
    private final String iconText;
    private final List<String> emoticons;
    private final int rows;
    private final int columns;

    public PageSetEntity(String iconText, List<String> emoticons, int rows, int columns) {
        this.iconText = iconText;
        this.emoticons = emoticons;
        this.rows = rows;
        this.columns = columns;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIconText() {
        return iconText;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    /** Emoticons on one page: every cell but the last, which deletes. */
    public int getPerPage() {
        return rows * columns - 1;
    }

    public int getPageCount() {
        return Math.max(1, (emoticons.size() + getPerPage() - 1) / getPerPage());
    }

    public List<String> getPage(int page) {
        int from = page * getPerPage();
        return emoticons.subList(Math.min(from, emoticons.size()), Math.min(from + getPerPage(), emoticons.size()));
    }
}
