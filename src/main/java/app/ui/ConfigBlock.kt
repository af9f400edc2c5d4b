/*
 * Groups several unrelated one-argument callbacks into one class, and the caseId given at
 * construction picks which one runs. Some cases are given a CorruptionException and return a new
 * default preferences object. Some take a Context and return a one-item list built from it with a
 * fixed key set for preference migration. One case configures a ScreenState in place. Cases that
 * only cast or mutate their argument return Unit.
 */
package app.ui


import app.navigation.fragments.ScreenState
import app.preferences.PreferencesMigration


import android.content.Context
import android.content.Intent

import androidx.datastore.core.CorruptionException

import com.alleria.models.api.auth.AuthPreferences
import com.alleria.models.api.galvemex.GalveMexPreferences
import com.alleria.models.api.common.CommonPreferences
import com.alleria.models.api.support.SupportPreferences
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.locations.impl.nolocations.NoLocationsCoordinatorActivity

/**
 * Any caseId without its own branch falls to the else branch.
 */
internal class ConfigBlock(private val caseId: Int) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? {
    when (caseId) {
      0 -> {
        // This only casts p, so an argument of any other type throws ClassCastException.
        p as t1.k_2
      }

      3 -> {
        // The exception itself is not read, and a new AuthPreferences is returned in its place.
        p as CorruptionException
        return AuthPreferences()
      }

      // Cases 4, 6 and 28 differ only in the key set and in the second PreferencesMigration
      // argument (3, 4 and 5).
      4 -> {
        return listOf(
          F2.c_2(
            p as Context,
            "BranchMessenger",
            setOf("LAUNCH_REQUIRES_PASSCODE_VALIDATION"),
            null,
            PreferencesMigration(3, 3, null),
            8
          )
        )
      }

      5 -> {
        p as CorruptionException
        return GalveMexPreferences()
      }

      6 -> {
        return listOf(
          F2.c_2(
            p as Context,
            "BranchMessenger",
            setOf("IS_BENEFITS_MARKETPLACE_INTRO_COMPLETE"),
            null,
            PreferencesMigration(3, 4, null),
            8
          )
        )
      }

      7 -> {
        p as t1.k_2
      }

      26 -> {
        p as ScreenState
        p.coordinatorClass = NoLocationsCoordinatorActivity::class.java
        // Starts the activity in a new task after clearing the existing one.
        p.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        p.animationType = AnimationType.Present
      }

      27 -> {
        p as CorruptionException
        return CommonPreferences()
      }

      28 -> {
        return listOf(
          F2.c_2(
            p as Context,
            "BranchMessenger",
            setOf("last_review_prompt_dialog_shown_time", "REWARDS_DECLINED_LOCATION_ACCESS"),
            null,
            PreferencesMigration(3, 5, null),
            8
          )
        )
      }

      else -> {
        // The argument is cast but never read, so SupportPreferences(true) is returned whatever it
        // holds.
        p as SupportPreferences
        return SupportPreferences(true)
      }
    }
    // Branches that do not return a value end here.
    return Unit
  }
}
