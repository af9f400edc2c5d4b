package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent$Custom;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

/**
 * Each dialog's content is built once when the class loads and is shared by every display.
 */
public abstract class SignOutDialogs {
    public static final DialogContent$Custom SIGN_OUT = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886761, 6, null, null),
        new StringOrResValue$ResValue(2131886760, 6, null, null),
        null, false, null, 28);

    /**
     * Unlike SIGN_OUT, this dialog and DISCONNECT_CASH_ACCOUNT also pass a third string resource.
     */
    public static final DialogContent$Custom CARD_ALREADY_LINKED = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886749, 6, null, null),
        new StringOrResValue$ResValue(2131886747, 6, null, null),
        new StringOrResValue$ResValue(2131886748, 6, null, null),
        false, null, 24);

    public static final DialogContent$Custom DISCONNECT_CASH_ACCOUNT = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886768, 6, null, null),
        new StringOrResValue$ResValue(2131886766, 6, null, null),
        new StringOrResValue$ResValue(2131886767, 6, null, null),
        false, null, 24);
}
