/*
 * Function object over DirectDepositShareStateHolder that returns a copy taking the percent or the
 * amount from a RefreshFormAction and clearing the other, so afterward at most one of
 * percentSelected and amountEntered is set.
 */
package app.branch.ui

import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareStateHolder

class UpdateShareStateAction(
    val source: RefreshFormAction,
    val kind: Int
) : (DirectDepositShareStateHolder) -> DirectDepositShareStateHolder {

    // Kind 0 applies the updated amount, any other kind the updated percent.
    override fun invoke(holder: DirectDepositShareStateHolder): DirectDepositShareStateHolder {
        // Only these two fields change, and copy leaves the holder passed in untouched. With
        // percent 20 and amount 5000, kind 0 gives null and 5000, while kind 1 gives 20 and null.
        return when (kind) {
            0 -> holder.copy(
                percentSelected = null,
                amountEntered = source.amount
            )
            else -> holder.copy(
                percentSelected = source.percent,
                amountEntered = null
            )
        }
    }
}
