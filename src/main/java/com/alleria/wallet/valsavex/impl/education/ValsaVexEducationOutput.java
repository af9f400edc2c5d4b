package com.alleria.wallet.valsavex.impl.education;

import app.coordinator.ViewStateParcelable;

/**
 * Output type of the EBT Cash education screen.
 */
public interface ValsaVexEducationOutput extends ViewStateParcelable {
}
