package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent$Custom;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

public final class TransferDialogs {
    /**
     * INSTANCE holds no state; the dialog contents are static and reachable without it.
     */
    public static final TransferDialogs INSTANCE = new TransferDialogs();

    public static final DialogContent$Custom TRANSFER_FAILED = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886759, 6, null, null),
        new StringOrResValue$ResValue(2131886799, 6, null, null),
        null, false, null, 28);

    /**
     * Only this dialog also passes the fifth argument, an additional string resource.
     */
    public static final DialogContent$Custom TRANSFER_UPDATING = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886803, 6, null, null),
        new StringOrResValue$ResValue(2131886801, 6, null, null),
        new StringOrResValue$ResValue(2131886802, 6, null, null),
        false, new StringOrResValue$ResValue(2131886800, 6, null, null),
        8);
}
