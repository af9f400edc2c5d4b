/*
 * Implements one function type whose meaning depends on kind, with the five untyped fields
 * reinterpreted by an unchecked cast in each branch. For kind 0 the receiver is ignored and the
 * fields must hold, in order, a RewardsMerchant, a MerchantRewardsOffer, a
 * RewardsDetailsViewModel, a DetailsKind and StoreMapProperties. A wrong type throws
 * ClassCastException. For any other kind the receiver must be an AccountMainStateHolder, and the
 * fields supply its new property values.
 */
package app.offers

import app.cards.CardFormatter
import app.dates.DateFormats
import app.format.formatAmount
import app.parcel6.DetailsKind
import app.parcel6.MerchantRewardsOffer
import app.parcel6.RewardsMerchant
import app.ui.offers.StoreMapProperties
import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.account.core.impl.main.AccountMainStateHolder
import com.alleria.models.api.ewa.OrganizationGroup

/**
 * Shared body of two update lambdas: [kind] 0 builds an [Online] view state from the captured
 * merchant and offer, any other value copies the captured values into an [AccountMainStateHolder].
 */
class OfferStateUpdate(
    val sourceState: Any?,
    val contentState: Any?,
    val presenter: Any?,
    val offerTerms: Any?,
    val logoProperties: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val merchant = sourceState as RewardsMerchant
                val merchantName = merchant.name
                val merchantType = merchant.category
                val description = merchant.description
                val merchantOffer = contentState as MerchantRewardsOffer
                val offerTerms = merchantOffer.terms
                val websiteUrl = merchant.websiteUrl
                val viewModel = presenter as RewardsDetailsViewModel
                // value takes priority over count, and an empty string is used when both are null.
                // For example, a null value with a non-null count gives
                // CardFormatter.formatCount(count).
                val appliedValue =
                    merchantOffer.value?.let { formatAmount(it) }
                        ?: (merchantOffer.count?.let { CardFormatter.formatCount(it) } ?: "")
                // Stays null when the offer has no date and is passed on as null.
                val appliedDate = merchantOffer.date?.format(DateFormats.formatter)
                val detailType = this.offerTerms as DetailsKind
                // The last argument is always false in this branch.
                val offerCardValues =
                    viewModel.createOfferCardValues(
                        appliedValue,
                        appliedDate,
                        detailType,
                        false,
                    )
                val appLogoProperties = logoProperties as StoreMapProperties
                Online(
                    name = merchantName,
                    category = merchantType,
                    description = description,
                    offerTerms = offerTerms,
                    websiteUrl = websiteUrl,
                    offerCardValues = offerCardValues,
                    offerLogoProperties = appLogoProperties,
                )
            }

            else -> with(receiver as AccountMainStateHolder) {
                // The casts are to nullable types, so null fields set the matching holder
                // properties to null instead of failing. The list's element type is not checked at
                // runtime; a non-null value of any other wrong type still throws.
                copy(
                    versionName = sourceState as String?,
                    globalEmployerVOs = contentState as List<OrganizationGroup>?,
                    employer = presenter as OrganizationGroup?,
                    accountTypeDetails = offerTerms as AccountMainArguments?,
                    isDebug = logoProperties as String?,
                )
            }
        }
    }

}
