/*
 * Keeps a most-recent-first list of search words as a JSON array in a private SharedPreferences
 * file, one array per key. read and save take the key as a parameter, so SearchHistoryUtil keeps
 * its own list in the same file. Each save reads the array, moves the word to the front, trims the
 * list and writes it back.
 */
package com.rennofen.mall.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Search words of the e-store search page, newest first, at most MAX_SIZE, kept on the device.
 */
public class SearchHistory {

    static final int MAX_SIZE = 10;
    private static final String SP_NAME = "search_history";
    private static final String KEY = "estore_search";

    private SearchHistory() {
    }

    public static List<String> getAll() {
        return read(KEY);
    }

    /**
     * Moves the word to the front; blank words are not kept.
     */
    public static void save(String keyword) {
        save(KEY, keyword);
    }

    public static void clear() {
        prefs().edit().remove(KEY).apply();
    }

    static List<String> read(String key) {
        String json = prefs().getString(key, null);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        // If Gson reads the stored array as null, a fresh empty list is returned instead, so
        // callers never receive null.
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    static void save(String key, String keyword) {
        if (keyword == null || TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        String word = keyword.trim();
        List<String> list = read(key);
        // Removing first drops any duplicate: with ["a", "b"], saving " b " stores ["b", "a"].
        list.remove(word);
        list.add(0, word);
        // Drops the oldest words from the end until at most MAX_SIZE remain.
        while (list.size() > MAX_SIZE) {
            list.remove(list.size() - 1);
        }
        prefs().edit().putString(key, new Gson().toJson(list)).apply();
    }

    static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
