/*
 * Action value for a primary-button press that carries only the isBusiness flag; equality, hash
 * and text all derive from that flag, so two instances with the same flag are interchangeable.
 */
package com.alleria.account.statements.impl.create;

public final class HandlePrimaryButtonClick implements CreateStatementAction {
    public final boolean isBusiness;

    public HandlePrimaryButtonClick(boolean isBusiness) {
        this.isBusiness = isBusiness;
    }

    @Override
    public final boolean equals(Object obj2) {
        if (this == obj2) {
            return true;
        }
        return (obj2 instanceof HandlePrimaryButtonClick) && this.isBusiness == ((HandlePrimaryButtonClick) obj2).isBusiness;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals: equal flags always give equal hashes.
        return Boolean.hashCode(this.isBusiness);
    }

    @Override
    public final String toString() {
        return "HandlePrimaryButtonClick(isBusiness=" + this.isBusiness + ")";
    }
}
