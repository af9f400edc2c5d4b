/*
 * Filled once in the static initializer and only read afterwards; slots that are never written
 * stay 0, a value no branch uses.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

// Lookup table that maps action ordinals to branch indices of a switch over ConnectedAccountsAction.
public abstract class ConnectedAccountsActionMapping {
    public static final int[] $SwitchMap$com$alleria$account$connectedaccounts$impl$connectedaccounts$ConnectedAccountsAction;

    static {
        // Sized by values().length, so the enum needs at least three constants or the fixed writes
        // to slots 0 to 2 throw an index exception that the catches do not handle.
        int[] mapping = new int[ConnectedAccountsAction.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from a removed constant skips only
        // that slot.
        try {
            ConnectedAccountsAction action = ConnectedAccountsAction.ConnectAccount;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectedAccountsAction action = ConnectedAccountsAction.ConnectAccount;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectedAccountsAction action = ConnectedAccountsAction.ConnectAccount;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alleria$account$connectedaccounts$impl$connectedaccounts$ConnectedAccountsAction = mapping;
    }
}
