package com.calnevel.marco;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
