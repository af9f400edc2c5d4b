/*
 * Four int tables, filled once in the static initializer when the class first loads, map enum
 * positions to case numbers starting at 1. Each table is sized by its enum's values().length, and
 * a slot left at 0 matches no case. WalletAction, CardFlowType and CardFormat entries are written
 * at fixed positions, while AccountType entries are placed by ordinal().
 */
package com.alleria.wallet.core.impl.coordinator;

import accounts.AccountType;
import cardflow.CardFlowType;
import cards.CardFormat;
import com.alleria.models.api.wallet.WalletAction;

// Ordinal lookup tables used by switches over these enums.
public abstract class WalletCoordinatorSwitchMaps {
    /**
     * Indexed by enum position; each non-zero entry is the case number a switch on WalletAction
     * jumps to.
     */
    public static final int[] $SwitchMap$com$alleria$models$api$wallet$WalletAction;
    public static final int[] $SwitchMap$cardflow$CardFlowType;
    public static final int[] $SwitchMap$cards$CardFormat;
    public static final int[] $SwitchMap$accounts$AccountType;

    static {
        // Every slot starts at 0. The writes below set thirteen fixed positions to cases 1 through
        // 13, so WalletAction needs at least thirteen constants or class loading fails with
        // ArrayIndexOutOfBoundsException.
        int[] walletActionMap = new int[WalletAction.values().length];
        // A NoSuchFieldError from a missing constant is swallowed, leaving that slot 0 and the
        // rest of the table still filled.
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[11] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[9] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[10] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[3] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[6] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[4] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[5] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[7] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[8] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            WalletAction action = WalletAction.ORDER_CARD;
            walletActionMap[12] = 13;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$alleria$models$api$wallet$WalletAction = walletActionMap;
        // Only slot 0 is set, so any other CardFlowType maps to 0 and matches no case.
        int[] cardFlowMap = new int[CardFlowType.values().length];
        try {
            CardFlowType flowType = CardFlowType.Activation;
            cardFlowMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cardflow$CardFlowType = cardFlowMap;
        int[] cardFormatMap = new int[CardFormat.values().length];
        try {
            CardFormat format = CardFormat.Physical;
            cardFormatMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CardFormat format = CardFormat.Physical;
            cardFormatMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CardFormat format = CardFormat.Physical;
            cardFormatMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cards$CardFormat = cardFormatMap;
        int[] accountTypeMap = new int[AccountType.values().length];
        try {
            // Here positions come from ordinal(), so each AccountType lands on its case whatever
            // its declared order. For example, MINOR's slot holds 2, which picks a switch's second
            // case.
            accountTypeMap[AccountType.PAYCARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMap[AccountType.MINOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            accountTypeMap[AccountType.STANDARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$accounts$AccountType = accountTypeMap;
    }
}
