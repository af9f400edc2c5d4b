package app.terms.primer

import app.features.ItemList

/**
 * Only subtitleResId has a default (R.string.need_copy), so every other field must be passed.
 */
data class CardTermsPrimerViewState(
    val titleResId: Int,
    val subtitleResId: Int = R.string.need_copy,
    val features: ItemList,
    val showBack: Boolean,
    val showClose: Boolean,
    val isBusiness: Boolean,
)
