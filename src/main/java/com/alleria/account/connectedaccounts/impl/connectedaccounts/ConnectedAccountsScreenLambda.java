/*
 * Captures every argument of one ConnectionItem call, including the composer bitmasks, so a
 * composer can draw the same item again later with identical inputs.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import kotlin.Unit;

import com.alleria.models.api.plaid.PlaidConnection;

import app.branch.flow.ComposeUtils;
import androidx.compose.runtime.Composer;





import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.ColorFilter;

import androidx.compose.ui.Modifier;

public final class ConnectedAccountsScreenLambda implements kotlin.jvm.functions.Function2 {
    public final String title;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final Modifier modifier;
    public final long delay;
    public final Integer badgeCount;
    public final kotlin.jvm.functions.Function0 onClick;
    public final PlaidConnection connection;
    public final ImageBitmap contentColor;
    public final Integer iconRes;
    public final boolean enabled;
    public final ColorFilter typography;
    /**
     * $changed and $default are the change and default bitmasks handed back to ConnectionItem,
     * changed only by setting the low bit of $changed.
     */
    public final int $changed;
    public final int $default;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Arguments are positional, so this field order must match ConnectionItem's parameter
        // order; contentColor carries the ImageBitmap and typography the ColorFilter. changedFlags
        // gets $changed with its low bit set: 6 becomes 7, and 7 stays 7.
        ConnectedAccountsKtKt.ConnectionItem(this.title, this.onEvent, this.modifier, this.delay, this.badgeCount, this.onClick, this.connection, this.contentColor, this.iconRes, this.enabled, this.typography, composer, ComposeUtils.changedFlags(this.$changed | 1), 0, this.$default);
        return Unit.INSTANCE;
    }

    public ConnectedAccountsScreenLambda(String str, kotlin.jvm.functions.Function1 function1, Modifier modifier, long j, Integer num, kotlin.jvm.functions.Function0 function0, PlaidConnection plaidConnection, ImageBitmap colorScheme, Integer num2, boolean z, ColorFilter typography, int i, int i2) {
        this.title = str;
        this.onEvent = function1;
        this.modifier = modifier;
        this.delay = j;
        this.badgeCount = num;
        this.onClick = function0;
        this.connection = plaidConnection;
        this.contentColor = colorScheme;
        this.iconRes = num2;
        this.enabled = z;
        this.typography = typography;
        this.$changed = i;
        this.$default = i2;
    }
}
