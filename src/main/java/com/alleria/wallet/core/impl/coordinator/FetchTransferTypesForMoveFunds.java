/*
 * An immutable output value that carries one flag, with equality, hashing and text form all based
 * on that flag.
 */
package com.alleria.wallet.core.impl.coordinator;

import androidx.fragment.app.L0_2;

public final class FetchTransferTypesForMoveFunds implements CoordinatorOutput {
    public final boolean forAddBankDeepLink;

    public FetchTransferTypesForMoveFunds(final boolean forAddBankDeepLink) { this.forAddBankDeepLink = forAddBankDeepLink; }
    @Override public final boolean equals(final Object o) { if (this == o) return true; return o instanceof FetchTransferTypesForMoveFunds && forAddBankDeepLink == ((FetchTransferTypesForMoveFunds) o).forAddBankDeepLink; }
    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so instances with different flags
     * never share a hash.
     */
    @Override public final int hashCode() { return Boolean.hashCode(forAddBankDeepLink); }
    @Override public final String toString() { return L0_2.p("FetchTransferTypesForMoveFunds(forAddBankDeepLink=", ")", forAddBankDeepLink); }
}
