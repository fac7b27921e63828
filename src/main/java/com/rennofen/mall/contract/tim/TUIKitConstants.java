package com.rennofen.mall.contract.tim;

import com.blankj.utilcode.util.Utils;

/**
 * Folders for downloaded chat media, and text helpers for the chat lists.
 */
public class TUIKitConstants {

    /**
     * Computed when the class loads, so Utils must already hold the application before any of
     * these constants is read.
     */
    private static final String MEDIA_DIR = Utils.getApp().getFilesDir().getPath() + "/tuikit/";
    /**
     * Downloaded chat pictures; a file is named by the picture's UUID.
     */
    public static final String IMAGE_DOWNLOAD_DIR = MEDIA_DIR + "image/download/";
    /**
     * Downloaded voice messages; a file is named by the sound's UUID.
     */
    public static final String RECORD_DOWNLOAD_DIR = MEDIA_DIR + "record/download/";

    private TUIKitConstants() {
    }

    /**
     * Escapes text for Html.fromHtml, so a name shows as typed.
     */
    public static String covert2HTMLString(String original) {
        if (original == null) {
            return "";
        }
        // & must be replaced first; replacing it later would turn "&lt;" into "&amp;lt;".
        return original.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace(" ", "&nbsp;");
    }
}
