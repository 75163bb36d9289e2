package com.qk.batterycorelwfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
