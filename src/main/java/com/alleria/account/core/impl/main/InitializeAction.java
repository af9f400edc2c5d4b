/*
 * An account-main action holding one boolean. Equality and hashing use only forMileRoDeepLink, so
 * new InitializeAction(true) equals any other InitializeAction(true).
 */
package com.alleria.account.core.impl.main;

import androidx.fragment.app.L0_2;

public final class InitializeAction implements AccountMainAction {
    public final boolean forMileRoDeepLink;

    public InitializeAction(boolean forMileRoDeepLink) {
        this.forMileRoDeepLink = forMileRoDeepLink;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializeAction)) {
            return false;
        }
        return this.forMileRoDeepLink == ((InitializeAction) obj).forMileRoDeepLink;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives one fixed value for every true instance and another for every
        // false one, which matches equals.
        return Boolean.hashCode(this.forMileRoDeepLink);
    }

    @Override
    public final String toString() {
        return L0_2.p("Initialize(forMileRoDeepLink=", ")", this.forMileRoDeepLink);
    }
}
