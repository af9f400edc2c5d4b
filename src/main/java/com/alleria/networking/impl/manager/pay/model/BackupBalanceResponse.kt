package com.alleria.networking.impl.manager.pay.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * One backup balance of GET backup_balances (PayService.getBackupBalances). Its callers
 * (EwaMainViewModel, EwaMainStateHolder.withBalances) only test whether the list is empty, so it
 * carries no fields.
 */
@JsonClass(generateAdapter = true)
@Parcelize
class BackupBalanceResponse : Parcelable
