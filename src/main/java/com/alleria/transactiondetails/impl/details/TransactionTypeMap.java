/*
 * Builds ordinal-to-case tables for TransactionType and TransactionCategory for switches to read.
 * Slots that are not set stay 0, meaning no matching case, and each store is guarded by
 * NoSuchFieldError so that one missing constant does not stop the static block.
 */
package com.alleria.transactiondetails.impl.details;

import com.alleria.models.api.wallet.TransactionType;

// Ordinal lookup tables used by switches over these enums.
public abstract class TransactionTypeMap {
    public static final int[] $SwitchMap$com$alleria$models$api$wallet$TransactionType;
    public static final int[] $SwitchMap$com$alleria$transactiondetails$impl$details$TransactionCategory;

    static {
        // Only the three dispute adjustment types get cases: credit 1, debit 2 and partial debit
        // 3.
        int[] types = new int[TransactionType.values().length];
        try {
            types[TransactionType.DISPUTE_CREDIT_ADJUSTMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[TransactionType.DISPUTE_DEBIT_ADJUSTMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            types[TransactionType.PARTIAL_DISPUTE_DEBIT_ADJUSTMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$alleria$models$api$wallet$TransactionType = types;
        int[] categories = new int[PaymentType.values().length];
        try {
            categories[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PaymentType category = PaymentType.OTHER;
            categories[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        // Category slots 0, 3 and 4 are set by fixed index to cases 1, 2 and 3, so
        // TransactionCategory must have at least five values.
        int[] kinds = new int[TransactionCategory.values().length];
        try {
            kinds[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            TransactionCategory kind = TransactionCategory.REWARD;
            kinds[3] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            TransactionCategory kind = TransactionCategory.REWARD;
            kinds[4] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$alleria$transactiondetails$impl$details$TransactionCategory = kinds;
    }
}
