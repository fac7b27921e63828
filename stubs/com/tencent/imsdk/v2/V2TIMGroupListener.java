/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): listener for group events; no group server pushes any here. */
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
