/*
 * Holds details of the newest direct deposit form and can tell whether it was created within about
 * thirty days.
 */
package account.model

import app.ui3.daysBetween
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

data class LatestDirectDepositForm(
  val emailSentTo: String?,
  val timeCreated: String,
  val depositAmount: Int?,
  val depositPercent: Int?
) {

  fun isRecent(): Boolean {
    // timeCreated must be an ISO-8601 instant string, or Instant.parse throws.
    val formDate = Instant.parse(timeCreated).atZone(ZoneId.systemDefault())

    return daysBetween(ZonedDateTime.now(), formDate) <= 30
  }
}
