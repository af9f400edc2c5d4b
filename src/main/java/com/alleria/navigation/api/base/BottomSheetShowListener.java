/*
 * Forwards a dialog's show event to BaseBottomSheetDialogFragment.onDialogShown and holds no state
 * of its own.
 */
package com.alleria.navigation.api.base;

import android.content.DialogInterface;

public final /* synthetic */ class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BaseBottomSheetDialogFragment.onDialogShown(dialogInterface);
    }
}
