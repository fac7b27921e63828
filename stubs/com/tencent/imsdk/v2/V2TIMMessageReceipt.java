/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): a peer's read receipt. */
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    private final String userID;
    private final long timestamp;

    public V2TIMMessageReceipt(String userID, long timestamp) {
        this.userID = userID;
        this.timestamp = timestamp;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
