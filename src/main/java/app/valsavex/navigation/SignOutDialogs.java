/*
 * Groups three dialog contents as static constants: sign-out, an already linked card, and
 * disconnecting the cash account. Being abstract, the class cannot be instantiated directly.
 */
package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent;
import com.alleria.androidextensions.api.util.StringOrResValue;

public abstract class SignOutDialogs {
    /**
     * Unlike the other two, has a null third resource.
     */
    public static final DialogContent.Custom SIGN_OUT = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886761),
        new StringOrResValue.ResValue(2131886760),
        null, false, null);

    public static final DialogContent.Custom CARD_ALREADY_LINKED = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886749),
        new StringOrResValue.ResValue(2131886747),
        new StringOrResValue.ResValue(2131886748),
        false, null);

    /**
     * Like CARD_ALREADY_LINKED, sets three resources and leaves the fifth argument null.
     */
    public static final DialogContent.Custom DISCONNECT_CASH_ACCOUNT = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886768),
        new StringOrResValue.ResValue(2131886766),
        new StringOrResValue.ResValue(2131886767),
        false, null);
}
