/* Stand-in for XUpdate's UpdateError (not served for the support library): an error code of the
 * update flow with its message. */
package com.xuexiang.xupdate.entity;

public class UpdateError extends Throwable {

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int CHECK_IGNORED_VERSION = 2007;
    public static final int CHECK_APK_CACHE_DIR_EMPTY = 2008;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    private final int code;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, String detail) {
        super(detail == null ? message(code) : message(code) + ": " + detail);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only some of the library's error codes exist here; the library also defines codes for cases
     * such as no network, which here would fall to the default message that shows the number.
     */
    private static String message(int code) {
        switch (code) {
            case CHECK_NET_REQUEST:
                return "查询更新失败";
            case CHECK_NO_NEW_VERSION:
                return "已经是最新版本啦~";
            case CHECK_JSON_EMPTY:
                return "查询更新的结果为空";
            case CHECK_PARSE:
                return "版本信息解析失败";
            case CHECK_IGNORED_VERSION:
                return "该版本已被忽略";
            case CHECK_APK_CACHE_DIR_EMPTY:
                return "安装包的下载目录为空";
            case DOWNLOAD_FAILED:
                return "安装包下载失败";
            case INSTALL_FAILED:
                return "安装失败";
            default:
                return "更新出错(" + code + ")";
        }
    }

    /** The message, for showing to the user. */
    @Override
    public String toString() {
        return getMessage();
    }
}
