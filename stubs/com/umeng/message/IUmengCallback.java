/* Stand-in for the Umeng push SDK: result callback of PushAgent.enable/disable. */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
