package transactions

import android.os.Parcelable

/**
 * Where the transaction details flow was opened from; it travels with the coordinator's input and
 * state so the flow can tell its caller apart.
 */
interface TransactionDetailsSource : Parcelable
