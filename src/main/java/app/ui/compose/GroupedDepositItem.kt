package app.ui.compose

import com.alleria.models.api.wallet.Transaction

/** A model class representing a grouped deposit for a given source. */
data class GroupedDepositItem(
    val title: String,
    val source: String,
    val amount: String,
    val transaction: Transaction
)
