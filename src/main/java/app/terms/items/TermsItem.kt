package app.terms.items

import app.rewards4.RewardOption

/**
 * One row of the card terms primer (TermsContent.ItemList): the primer's features, which hold
 * the icon, title and body resource ids.
 */
typealias TermsItem = RewardOption

val TermsItem.icon: Int get() = iconRes
val TermsItem.title: Int get() = titleRes
val TermsItem.body: Int get() = descriptionRes

/**
 * A row whose title takes the support name as its format argument and whose body is the support
 * e-mail link (TermsContent.EmailTextWithLink).
 */
interface TermsLinkItem
