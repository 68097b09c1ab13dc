package com.telnolin.myutils;

/**
 * Build constants of the utils package: the same values as the app's build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = com.ixravo.app.BuildConfig.DEBUG;
    public static final String FLAVOR = com.ixravo.app.BuildConfig.FLAVOR;
    public static final int VERSION_CODE = com.ixravo.app.BuildConfig.VERSION_CODE;
    public static final String VERSION_NAME = com.ixravo.app.BuildConfig.VERSION_NAME;
}
