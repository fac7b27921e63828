package com.rennofen.mall.util;

import java.util.List;

/**
 * Search words of the e-store goods search, kept apart from SearchHistory's list.
 */
public class SearchHistoryUtil {

    /**
     * Its own key, so clearing here leaves SearchHistory's words in place.
     */
    private static final String KEY = "estore_goods_search";

    private SearchHistoryUtil() {
    }

    public static List<String> getSearchHistory() {
        return SearchHistory.read(KEY);
    }

    public static void saveSearchHistory(String keyword) {
        SearchHistory.save(KEY, keyword);
    }

    public static void clearSearchHistory() {
        SearchHistory.prefs().edit().remove(KEY).apply();
    }
}
