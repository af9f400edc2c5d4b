/*
 * Stateless add-funds option for direct deposit. The shared instance directDeposit carries the
 * click output, resource ids and a sheet block. Every instance counts as equal to every other,
 * with a fixed hash and the text DirectDeposit.
 */
package app.wallet.addfunds;

import com.alleria.androidextensions.api.util.StringOrResValue;
import com.alleria.wallet.managefunds.api.addfunds.AddFundsBottomSheetOutput;

/**
 * Add-funds option for direct deposit.
 */
public final class DirectDepositOption
extends AddFundsOption {
    
    /**
     * Built once at class load, with two resource-backed strings in the first SheetBlock, null for
     * the second block and 20 as the last argument.
     */
    public static final DirectDepositOption directDeposit =
        new DirectDepositOption(
            AddFundsBottomSheetOutput.DirectDepositClicked.INSTANCE,
            2131231028,
            new SheetBlock(
                new StringOrResValue.ResValue(2131886675, java.util.Collections.emptyList(), null),
                new StringOrResValue.ResValue(2131887938, java.util.Collections.emptyList(), null)),
            null,
            20);
    
    @Override
    public boolean equals(
        Object other
    ) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectDepositOption)) {
            return false;
        }
        return true;
    }
    
    /**
     * A constant hash stays consistent with equals, which treats any two DirectDepositOption
     * objects as equal.
     */
    @Override
    public int hashCode() {
        return 1888746877;
    }
    
    @Override
    public String toString() {
        return "DirectDeposit";
    }

    public DirectDepositOption(
        AddFundsListener category,
        int titleRes,
        SheetBlock primaryButton,
        SheetBlock secondaryButton,
        int bitmap
    ) {
        super(category, titleRes, 
            primaryButton,
            secondaryButton,
            bitmap);
    }
}
