/*
 * Value type for a merchant's text details, optional terms and an untyped offer list. Equality,
 * hashing and the text form are written out by hand over all eight fields.
 */
package app.parcel6

/**
 * A rewards merchant with its details and offers.
 */
data class RewardsMerchant(
  val id: String,
  val name: String,
  val description: String,
  val websiteUrl: String,
  val logoUrl: String,
  val category: String,
  val terms: String?,
  val offers: ArrayList<*>
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RewardsMerchant) return false

    if (id != other.id) return false
    if (name != other.name) return false
    if (description != other.description) return false
    if (websiteUrl != other.websiteUrl) return false
    if (logoUrl != other.logoUrl) return false
    if (category != other.category) return false
    if (terms != other.terms) return false
    // Offers are compared with list equality, so both lists need the same elements in the same
    // order.
    return offers == other.offers
  }

  /**
   * Folds the fields in the same order that equals checks them, using 31 as the multiplier, and a
   * null terms contributes 0. Merchants that equals treats as equal therefore get the same hash.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + websiteUrl.hashCode()
    result = 31 * result + logoUrl.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + (terms?.hashCode() ?: 0)
    result = 31 * result + offers.hashCode()
    return result
  }

  override fun toString(): String =
    "RewardsMerchant(id=$id, name=$name, description=$description, websiteUrl=$websiteUrl, " +
        "logoUrl=$logoUrl, category=$category, terms=$terms, offers=$offers)"
}
