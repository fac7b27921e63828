/* Stand-in for the Umeng push SDK: called when an in-app card message closes. */
package com.umeng.message.inapp;

public interface IUmengInAppMsgCloseCallback {
    void onClose();
}
