/*
 * Holds a request code, a mode and an immutable list of integer pairs, all set once by the
 * constructor in final fields; concrete subclasses must supply the Parcelable methods.
 */
package com.alleria.account.core.impl.main;

import android.os.Parcelable;

public abstract class AccountMainArguments implements Parcelable {
    public final int mode;
    public final kotlinx.collections.immutable.ImmutableList<kotlin.Pair<Integer, Integer>> navigationKey;
    public final int requestCode;

    public AccountMainArguments(int requestCode, int mode, kotlinx.collections.immutable.ImmutableList<kotlin.Pair<Integer, Integer>> navigationKey) {
        this.requestCode = requestCode;
        this.mode = mode;
        this.navigationKey = navigationKey;
    }
}
