package com.google.android.play.core;

/**
 * Resource identifiers for PlayCore.
 */
public final class R {

    private R() {}

    /** Style resource identifiers. */
    public static final class style {
        public static final int Theme_PlayCore_Transparent = 2131755310;

        private style() {}
    }
}
