package com.alleria.ewa.core.api.model

import android.os.Parcelable

/**
 * One row of the pay-advance transaction list: a date section header or a transaction.
 */
sealed class EwaTransactionItem : Parcelable
