/* Stand-in for the Umeng share SDK: look of the share board. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    private int backgroundColor;

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }
}
