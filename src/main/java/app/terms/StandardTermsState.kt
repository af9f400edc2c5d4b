/*
 * Holds the view state that presents several terms together, with a header resource, an optional
 * acceptance-message resource, and back and close flags. It is a plain class whose hand-written
 * equals, hashCode and toString cover all five fields the way a data class would, so equal states
 * compare and hash alike.
 */
package app.terms

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.terms.Term
import kotlinx.collections.immutable.ImmutableList

class StandardTermsState(
  val viewHeaderTypeRes: Int,
  val acceptanceMessageTypeRes: Int?,
  override val showBack: Boolean,
  override val showClose: Boolean,
  val terms: ImmutableList<Term>,
) : TermsContent() {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StandardTermsState) return false

    if (viewHeaderTypeRes != other.viewHeaderTypeRes) return false
    if (acceptanceMessageTypeRes != other.acceptanceMessageTypeRes) return false
    if (showBack != other.showBack) return false
    if (showClose != other.showClose) return false
    if (terms != other.terms) return false

    return true
  }

  override fun hashCode(): Int {
    var result = viewHeaderTypeRes.hashCode()
    // A null acceptance resource hashes as 0.
    result = result * 31 + (acceptanceMessageTypeRes?.hashCode() ?: 0)
    result = result * 31 + showBack.hashCode()
    result = result * 31 + showClose.hashCode()
    result = result * 31 + terms.hashCode()
    return result
  }

  override fun toString(): String =
    "Standard(viewHeaderTypeRes=" + viewHeaderTypeRes +
      ", acceptanceMessageTypeRes=" + acceptanceMessageTypeRes +
      ", showBack=" + showBack +
      ", showClose=" + showClose +
      ", terms=" + terms + ")"

  /**
   * With an acceptance resource, the label is a formatted resource that takes that resource as its
   * argument; without one, it falls back to the same label the inline state uses.
   */
  override fun label(): StringOrResValue.ResValue {
    return acceptanceMessageTypeRes
      ?.let { StringOrResValue.ResValue(2131887856, listOf(StringOrResValue.ResValue(it))) }
      ?: StringOrResValue.ResValue(2131887864)
  }

  override fun isAcceptEnabled(): Boolean = true
}
