/*
 * ShareCommand carrying a cache directory plus an optional percent and amount;
 * UpdateShareStateAction copies one of the two into state, depending on its kind.
 */
package app.branch.ui

import java.io.File

data class RefreshFormAction(
    val cacheDir: File,
    val percent: Int?,
    val amount: Int?
) : ShareCommand {

    override fun toString(): String {
        return "RefreshFormWithUpdatedValues(" +
            "cacheDir=$cacheDir, " +
            "percent=$percent, " +
            "amount=$amount" +
            ")"
    }
}
