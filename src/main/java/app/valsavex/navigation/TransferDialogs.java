/*
 * Collects the dialog contents shown for transfer outcomes as static constants. The shared
 * INSTANCE carries no state of its own, since every field is static. The last two name their
 * strings through R.string, while the others use raw ids.
 */
package app.valsavex.navigation;

import com.alleria.androidextensions.api.util.DialogContent;
import com.alleria.androidextensions.api.util.StringOrResValue;

public final class TransferDialogs {
    public static final TransferDialogs INSTANCE = new TransferDialogs();

    /**
     * Shares its first resource id with ErrorDialogs.SOMETHING_WENT_WRONG and, like it, has no
     * third resource.
     */
    public static final DialogContent.Custom TRANSFER_FAILED = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886759),
        new StringOrResValue.ResValue(2131886799),
        null, false, null);

    /**
     * The only dialog here with a non-null fifth argument; it also sets a third resource.
     */
    public static final DialogContent.Custom TRANSFER_UPDATING = new DialogContent.Custom(
        new StringOrResValue.ResValue(2131886803),
        new StringOrResValue.ResValue(2131886801),
        new StringOrResValue.ResValue(2131886802),
        false, new StringOrResValue.ResValue(2131886800));

    /** Forage answered "user_error" / "ebt_error_55" on a transfer: the PIN was wrong. */
    public static final DialogContent.Custom invalidPin = new DialogContent.Custom(
        new StringOrResValue.ResValue(com.alleria.wallet.valsavex.impl.R.string.ebt_pin_invalid_title),
        new StringOrResValue.ResValue(com.alleria.wallet.valsavex.impl.R.string.ebt_pin_invalid_message),
        null, false, null);

    /** Forage answered "ebt_error_51": not enough EBT cash for the transfer. */
    public static final DialogContent.Custom ebtError51 = new DialogContent.Custom(
        new StringOrResValue.ResValue(com.alleria.wallet.valsavex.impl.R.string.ebt_pin_insufficient_funds_title),
        new StringOrResValue.ResValue(com.alleria.wallet.valsavex.impl.R.string.ebt_pin_insufficient_funds_message),
        null, false, null);
}
