package com.cyvivio.ramboat;

/** Мини-конфиг сборки для ramboat. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cyvivio.ramboat";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1450000117;
    public static final String VERSION_NAME = "4.3.9";
}
