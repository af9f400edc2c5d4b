package app.wallet.addfunds;

import com.alleria.androidextensions.api.util.StringOrResValue$ResValue;

/**
 * The int constructor lets callers take defaults by setting mask bits.
 */
public abstract class AddFundsOption
implements SheetItem {
    
    public final AddFundsListener category;
    
    public final int titleRes;
    
    public final String deeplink;
    
    public final SheetBlock primaryButton;
    
    public final SheetBlock secondaryButton;
    
    public AddFundsOption(
        AddFundsListener category,
        int titleRes,
        SheetBlock primaryButton,
        SheetBlock secondaryButton,
        int bitmap
    ) {
        // Bit 4 drops the deeplink to null, otherwise a fixed tracking string is used; bit 16
        // ignores secondaryButton and substitutes a default block. Mask 0 keeps both arguments.
        this(category, 
            titleRes,
            (bitmap & 4) != 0 ? null : "wallet:walletHome|addFunds:bank.tap",
            primaryButton, 
            (bitmap & 16) != 0 
                ? new SheetBlock(
                    new StringOrResValue$ResValue(
                        2131887982, 6, null, null),
                    new StringOrResValue$ResValue(
                        2131886962, 6, null, null))
                : secondaryButton);
    }
    
    public AddFundsOption(
        AddFundsListener category,
        int titleRes,
        String deeplink,
        SheetBlock primaryButton,
        SheetBlock secondaryButton
    ) {
        super();
        this.category = category;
        this.titleRes = titleRes;
        this.deeplink = deeplink;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
