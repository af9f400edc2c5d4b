/*
 * Action that asks for auto contributions to be turned off. It carries one flag telling whether
 * the request came from a confirm dialog. Equality and hash depend on that flag alone, so any two
 * instances with the same flag are interchangeable. AdjustClickHandler variant 3 sends one with
 * the flag false.
 */
package com.alleria.wallet.savings.impl.autocontributions;

import androidx.fragment.app.L0_2;

public final class HandleTurnOffAutoContributionsClick implements AutoContributionsAction {
    public final boolean fromConfirmDialog;

    public HandleTurnOffAutoContributionsClick(boolean fromConfirmDialog) {
        this.fromConfirmDialog = fromConfirmDialog;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HandleTurnOffAutoContributionsClick)) {
            return false;
        }
        HandleTurnOffAutoContributionsClick handleTurnOffAutoContributionsClick = (HandleTurnOffAutoContributionsClick) obj;
        return this.fromConfirmDialog == handleTurnOffAutoContributionsClick.fromConfirmDialog;
    }

    public int hashCode() {
        return Boolean.hashCode(this.fromConfirmDialog);
    }

    public String toString() {
        // Text form is the class name with the flag, as in
        // HandleTurnOffAutoContributionsClick(fromConfirmDialog=false).
        return L0_2.p("HandleTurnOffAutoContributionsClick(fromConfirmDialog=", ")", this.fromConfirmDialog);
    }
}
