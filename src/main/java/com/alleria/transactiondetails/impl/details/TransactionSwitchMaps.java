/*
 * Builds three int tables, one per enum, that map a constant's ordinal to a small case number so
 * switches can branch on a plain int. Each table is as long as its enum's values(), and any slot
 * not listed keeps 0, which a switch reads as no matching case.
 */
package com.alleria.transactiondetails.impl.details;

import com.alleria.models.api.wallet.TransactionType;

import payments.DigitalWallet;
import transactions.AdjustmentTransactionStatus;

// Ordinal lookup tables used by switches over these enums.
public abstract class TransactionSwitchMaps {
    public static final int[] $SwitchMap$transactions$AdjustmentTransactionStatus;
    public static final int[] $SwitchMap$com$alleria$models$api$wallet$TransactionType;
    public static final int[] $SwitchMap$payments$DigitalWallet;

    static {
        // For AdjustmentTransactionStatus, slot 0 maps to case 1 and slot 1 to case 2, written by
        // fixed index rather than by ordinal.
        int[] iArr0 = new int[AdjustmentTransactionStatus.values().length];
        // Each store has its own catch for NoSuchFieldError, so if a constant no longer exists
        // only its slot stays 0 and the rest of the static block still runs.
        try {
            AdjustmentTransactionStatus status = AdjustmentTransactionStatus.Pending;
            iArr0[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            AdjustmentTransactionStatus status = AdjustmentTransactionStatus.Pending;
            iArr0[1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$transactions$AdjustmentTransactionStatus = iArr0;
        int[] iArr1 = new int[TransactionType.values().length];
        try {
            // For example, TransactionType.ADVANCE reads case 4 through its ordinal, while a type
            // not named in this list reads 0.
            iArr1[TransactionType.REWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr1[TransactionType.BANK_DISBURSEMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr1[TransactionType.CARD_DISBURSEMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr1[TransactionType.ADVANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr1[TransactionType.ADVANCE_REPAYMENT.ordinal()] = 5;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr1[TransactionType.BACKUP_BALANCE.ordinal()] = 6;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr1[TransactionType.BACKUP_BALANCE_REPAYMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e9) {
        }
        $SwitchMap$com$alleria$models$api$wallet$TransactionType = iArr1;
        int[] iArr2 = new int[DigitalWallet.values().length];
        try {
            // APPLE_PAY maps to 1 and ANDROID_PAY to 2; every other DigitalWallet value reads 0.
            iArr2[DigitalWallet.APPLE_PAY.ordinal()] = 1;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr2[DigitalWallet.ANDROID_PAY.ordinal()] = 2;
        } catch (NoSuchFieldError e11) {
        }
        $SwitchMap$payments$DigitalWallet = iArr2;
    }
}
