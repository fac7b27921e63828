package com.blankj.utilcode;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.blankj.utilcode";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 7092;
    public static final String VERSION_NAME = "7.9.2";
}
