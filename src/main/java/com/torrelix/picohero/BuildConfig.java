package com.torrelix.picohero;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
