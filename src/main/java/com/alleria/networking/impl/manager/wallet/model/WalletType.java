/*
 * Defines a single-constant wallet type enum; Moshi maps the JSON string "MCC" to MCC.
 */
package com.alleria.networking.impl.manager.wallet.model;

import com.squareup.moshi.Json;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WalletType {
    @Json(name = "MCC")
    MCC;

    private static final EnumEntries<WalletType> entries = EnumEntriesKt.enumEntries(values());
}
