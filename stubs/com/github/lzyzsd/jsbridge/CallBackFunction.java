/* Stand-in for lzyzsd JsBridge's CallBackFunction (not served for the support library): receives
 * the answer of the other side. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
