/* Stand-in for the Tencent super player: what to play. */
package com.tencent.liteav.demo.play;

public class SuperPlayerModel {
    public String url;
}
