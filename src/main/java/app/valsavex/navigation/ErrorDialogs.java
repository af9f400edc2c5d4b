package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent$Custom;
import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

public abstract class ErrorDialogs {
    /**
     * Uses the same title resource as TransferDialogs.TRANSFER_FAILED, so editing that string
     * changes both dialogs.
     */
    public static final DialogContent$Custom SOMETHING_WENT_WRONG = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886759, 6, null, null),
        new StringOrResValue$ResValue(2131886734, 6, null, null),
        null, false, null, 28);

    public static final DialogContent$Custom CARD_DECLINED = new DialogContent$Custom(
        new StringOrResValue$ResValue(2131886738, 6, null, null),
        new StringOrResValue$ResValue(2131886736, 6, null, null),
        new StringOrResValue$ResValue(2131886737, 6, null, null),
        false, null, 24);
}
