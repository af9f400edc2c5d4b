package app.offers

import com.alleria.androidextensions.api.util.StringOrResValue

/** An offer's discount: the amount text and the suffix shown after it ("% off", "off"). */
data class DiscountLabel(
    val amount: StringOrResValue,
    val suffix: StringOrResValue,
)
