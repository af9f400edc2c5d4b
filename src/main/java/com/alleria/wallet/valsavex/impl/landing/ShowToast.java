/*
 * Landing action carrying a resource-backed text value; equality and hashing delegate entirely to
 * that value.
 */
package com.alleria.wallet.valsavex.impl.landing;

import com.alleria.androidextensions.api.util.StringOrResValue;

public final class ShowToast implements LandingAction {
    public final StringOrResValue.ResValue text;

    public ShowToast(StringOrResValue.ResValue stringOrResValue$ResValue) {
        this.text = stringOrResValue$ResValue;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            // text is dereferenced directly, so a ShowToast built with null throws when equals or
            // hashCode is called on it.
            return (obj instanceof ShowToast) && this.text.equals(((ShowToast) obj).text);
        }
        return true;
    }

    public int hashCode() {
        return this.text.hashCode();
    }

    public String toString() {
        return "ShowToast(text=" + this.text + ")";
    }
}
