package com.alleria.wallet.valsavex.impl.cardentry;

import app.coordinator.ViewStateParcelable;

/**
 * Output type of the EBT Cash card entry screen.
 */
public interface ValsaVexCardEntryOutput extends ViewStateParcelable {
}
