/*
 * Holds fixed constants for the release build: debugging off, an empty flavor, and a numeric
 * version code alongside its display name.
 */
package com.cydavo.umeng;

/**
 * 自动生成的构建信息类。
 */
public final class BuildInfo {

    // Fields from build type: release
    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.cydavo.umeng";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 7092;

    public static final String VERSION_NAME = "7.9.2";
}
