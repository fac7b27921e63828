/* Stand-in for lzyzsd JsBridge's BridgeWebView (not served for the support library): a platform
 * WebView with message passing between the page's JavaScript and Java handlers.
 * The page gets window.WebViewJavascriptBridge with callHandler(name, data, callback),
 * registerHandler(name, function(data, responseCallback)) and init(defaultHandler), and a
 * "WebViewJavascriptBridgeReady" event. Messages are JSON objects carried by a JavascriptInterface
 * (page -> app) and evaluateJavascript (app -> page): {handlerName, data, callbackId} for a call,
 * {responseId, responseData} for its answer. Data that is not a string is sent as JSON text. */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String INTERFACE = "AppJsBridgeTransport";
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function str(d){return (d===undefined||d===null)?'':(typeof d==='string'?d:JSON.stringify(d));}"
            + "function send(m){window." + INTERFACE + ".postMessage(JSON.stringify(m));}"
            + "function callHandler(name,data,cb){var m={handlerName:name,data:str(data)};"
            + "if(cb){var id='cb_'+(++uid)+'_'+Date.now();callbacks[id]=cb;m.callbackId=id;}send(m);}"
            + "function handle(m){if(m.responseId){var cb=callbacks[m.responseId];"
            + "if(cb){cb(m.responseData);delete callbacks[m.responseId];}return;}"
            + "var rc=function(d){if(m.callbackId){send({responseId:m.callbackId,responseData:str(d)});}};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(!h){h=defaultHandler;}"
            + "if(h){h(m.data,rc);}else{rc('');}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:callHandler,"
            + "send:function(d,cb){callHandler(null,d,cb);},"
            + "_handleMessageFromNative:function(j){handle(typeof j==='string'?JSON.parse(j):j);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Page-to-app messages travel over this JavascriptInterface in this stub; the library
        // instead loads its bridge script from assets and receives messages through a custom URL
        // scheme caught in shouldOverrideUrlLoading.
        addJavascriptInterface(new Transport(), INTERFACE);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Puts the bridge script into the loaded page (once per page). */
    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /** Calls a handler that the page registered; its answer comes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data == null ? "" : data);
            if (callBack != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                callbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sendToPage(message);
    }

    private void sendToPage(JSONObject message) {
        // A message sent before the bridge script is injected is dropped silently by this guard;
        // the library holds messages sent before the page has loaded and delivers them once it
        // has.
        evaluateJavascript("window.WebViewJavascriptBridge&&window.WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    /** A message from the page, on the main thread. */
    private void onPageMessage(String json) {
        final JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callBack = callbacks.remove(responseId);
            if (callBack != null) callBack.onCallBack(message.optString("responseData", ""));
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction answer = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) return;
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data == null ? "" : data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                sendToPage(response);
            }
        };
        // An unnamed or unregistered handler name gets an empty answer in this stub; the library
        // hands such messages to its default handler, which setDefaultHandler can replace.
        BridgeHandler handler = handlers.get(message.optString("handlerName", ""));
        if (handler != null) {
            handler.handler(message.optString("data", ""), answer);
        } else {
            answer.onCallBack("");
        }
    }

    public final class Transport {
        @JavascriptInterface
        public void postMessage(final String json) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    onPageMessage(json);
                }
            });
        }
    }
}
