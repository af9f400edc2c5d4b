package com.alleria.wallet.withdraw.api.connections

import android.os.Parcelable

/**
 * One row of the bank connections list: an institution header, one of its accounts, its settings
 * or its disconnect row.
 */
interface BankConnectionViewItem : Parcelable
