/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): a voice element; its file stays
   at the sender's path. */
package com.tencent.imsdk.v2;

import java.io.File;
import java.util.UUID;

public class V2TIMSoundElem extends V2TIMElem {
    private final String path;
    private final int duration;
    private final String uuid = UUID.randomUUID().toString();

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    public int getDataSize() {
        return (int) new File(path).length();
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        download(this.path, path, callback);
    }
}
