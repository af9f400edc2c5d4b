/*
 * Holds the view state for showing a single term's page: the term, whether its page is loading or
 * has failed, a position and a termsSize count, and whether the back and close buttons show.
 */
package app.terms

import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.terms.Term

data class InlineTermsState(
  val term: Term,
  val isLoading: Boolean,
  val hasError: Boolean,
  val position: Int,
  val termsSize: Int,
  override val showBack: Boolean,
  override val showClose: Boolean,
) : TermsContent() {

  override fun label(): StringOrResValue.ResValue = StringOrResValue.ResValue(2131887864)

  /**
   * Accept waits for a clean load, so loading or an error each disables it.
   */
  override fun isAcceptEnabled(): Boolean = !isLoading && !hasError

  override fun toString(): String =
    "Inline(term=" + term + ", isLoading=" + isLoading + ", hasError=" + hasError +
      ", position=" + position + ", termsSize=" + termsSize + ", showBack=" + showBack +
      ", showClose=" + showClose + ")"
}
