/*
 * Holds shared error dialog contents built from string resources, for use without creating an
 * instance.
 */
package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent;
import com.alleria.androidextensions.api.util.StringOrResValue;

public abstract class ErrorDialogs {
    /**
     * Has no third resource, unlike CARD_DECLINED; its first resource id is the same one
     * TRANSFER_FAILED uses.
     */
    public static final DialogContent.Custom SOMETHING_WENT_WRONG = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886759),
        new StringOrResValue.ResValue(2131886734),
        null, false, null);

    public static final DialogContent.Custom CARD_DECLINED = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886738),
        new StringOrResValue.ResValue(2131886736),
        new StringOrResValue.ResValue(2131886737),
        false, null);
}
