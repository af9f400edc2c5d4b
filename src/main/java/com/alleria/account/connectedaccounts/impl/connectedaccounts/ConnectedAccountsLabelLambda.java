/*
 * Composable label that shows a painter from iconRes next to a string formatted around message,
 * passing color as a long, and draws nothing when iconRes is null.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts;

import kotlin.Unit;

import app.branch.flow.Composer;
import app.branch.flow.ComposerImpl;



import app.ui2.PainterResourcesKt;
import app.ui2.UserInfoParsingKt;

import widgets.TextKt;

public final class ConnectedAccountsLabelLambda implements kotlin.jvm.functions.Function2 {
    public final Integer iconRes;
    public final String message;
    public final long color;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Content runs only when shouldCompose agrees. Its second argument is false when the low
        // two bits of the incoming int equal 2 (for example 2 or 6) and true for 3; otherwise the
        // group is skipped.
        if (((ComposerImpl) composer).shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            Integer num = this.iconRes;
            // The two group keys differ by one, so the composer tracks the icon and no-icon shapes
            // as separate groups; endGroup below closes whichever one was opened.
            if (num == null) {
                ((ComposerImpl) composer).startGroup(-655295255);
            } else {
                ((ComposerImpl) composer).startGroup(-655295254);
                String text = UserInfoParsingKt.getStringWithArgs(2131886814, new Object[]{this.message}, (ComposerImpl) composer);
                long j = this.color;
                TextKt.Text(PainterResourcesKt.painterResource(num, 0, (ComposerImpl) composer), text, null, j, (ComposerImpl) composer, 0, 4);
            }
            ((ComposerImpl) composer).endGroup(false);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ConnectedAccountsLabelLambda(Integer num, String str, long j) {
        this.iconRes = num;
        this.message = str;
        this.color = j;
    }
}
