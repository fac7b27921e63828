/* Stand-in for lzyzsd JsBridge's BridgeHandler (not served for the support library): handles a
 * call from the page's JavaScript and answers through the function. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
