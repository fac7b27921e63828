/*
 * Turns any Throwable from a request into a ResponeThrowable that carries a numeric code and a
 * user-facing message read from the app's string resources. handleException tests the cases in
 * order: retrofit HttpException, ServerException, JSON or parse errors, refused connection, SSL
 * handshake failure, connect or socket timeout, and then anything else. The ERROR codes run from
 * 1000 upward, while a ServerException keeps its own code and message.
 */
package com.rennofen.mall.core.http;

import android.net.ParseException;

import com.rennofen.mall.core.R;
import com.blankj.utilcode.util.Utils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    /**
     * These status codes serve only as switch labels below.
     */
    private static final int HTTP_UNAUTHORIZED = 401;//请求用户需要通过身份验证。
    private static final int HTTP_FORBIDDEN = 403;// 服务器已经理解请求，但是拒绝执行它。
    private static final int HTTP_NOT_FOUND = 404;//请求的资源不存在。
    private static final int HTTP_TIMEOUT = 408;// 请求超时
    private static final int HTTP_SERVER_ERROR = 500;// 服务器内部错误
    private static final int HTTP_BAD_GATEWAY = 502;// 上游服务器响应的HTTP响应状态码
    private static final int HTTP_UNAVAILABLE = 503;// 服务不可用
    private static final int HTTP_GATEWAY_TIMEOUT = 504; // 上游服务器没有及时的发出请求
    /**
     * 根据Throwable判断获取ResponeThrowable
     */
    public static ResponeThrowable handleException(Throwable e) {
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // Every branch just breaks, so a 404 and a 500, for example, both end with code
            // HTTP_ERROR (1003) and the same network message.
            switch (httpException.code()) {
                case HTTP_UNAUTHORIZED:
                    break;
                case HTTP_FORBIDDEN:
                    break;
                case HTTP_NOT_FOUND:
                    break;
                case HTTP_TIMEOUT:
                    break;
                case HTTP_GATEWAY_TIMEOUT:
                    break;
                case HTTP_SERVER_ERROR:
                    break;
                case HTTP_BAD_GATEWAY:
                    break;
                case HTTP_UNAVAILABLE:
                    break;
                default:
            }
            // The message is set separately because the (Throwable, int) constructor leaves it
            // null.
            ex.message = Utils.getApp().getString(R.string.http_error_net);
            return ex;
        } else if (e instanceof ServerException) {//服务器返回的错误
            ServerException resultException = (ServerException) e;
            // The server's own code and message are copied unchanged, so they can fall in the same
            // number range as the ERROR codes.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JSONException
                || e instanceof ParseException) {
            // The ParseException tested above is android.net.ParseException, as imported, not
            // java.text.ParseException.
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_parse);
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_connect);
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_ssl);
            return ex;
        } else if (e instanceof ConnectTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_timeout);
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = Utils.getApp().getString(R.string.http_error_timeout);
            return ex;
        } else {
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = Utils.getApp().getString(R.string.http_error_unknow);
            // Only this fallback prints a trace; the wrapper's trace includes the original
            // throwable as its cause.
            ex.printStackTrace();
            return ex;
        }
    }


    /**
     * 约定异常 可以根据后台进行定义
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;//HTTP

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;
        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

    }

    /**
     * Being an inner class, an instance needs an enclosing ExceptionHandle; code and message stay
     * 0 and null until assigned.
     */
    public class ServerException extends RuntimeException {
        public int code;
        public String message;
    }

    /**
     * The public message field is separate from Throwable's own message: getMessage() returns the
     * cause's toString() for the first constructor and null for the other two.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }

        /**
         * Code stays 0 with this constructor.
         */
        public ResponeThrowable(String message) {
            this.message = message;
        }

        public ResponeThrowable(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

}
