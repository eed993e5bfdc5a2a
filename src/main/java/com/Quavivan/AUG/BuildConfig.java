package com.Quavivan.AUG;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
