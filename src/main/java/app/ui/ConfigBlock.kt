package app.ui

import Do.B_2
import Do.P_2
import Do.S_2
import Do.Z_2
import Do.a0_2
import Do.m0_2
import Do.n0_2
import Do.p_2
import Do.t_2
import Do.u_2
import Do.w_2
import Do.y_2
import Do.z_2

import app.navigation.fragments.ScreenState
import app.preferences.PreferencesMigration

import app.ui2.X4_2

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
 * One Function1 serves many unrelated lambdas, chosen by caseId; the argument type differs per
 * case, so a wrong id for an argument throws ClassCastException at the cast.
 */
internal class ConfigBlock(private val caseId: Int) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? {
    // Cases with no return fall through to the final return of Unit.
    when (caseId) {
      0 -> {
        p as t1.k_2
      }

      1 -> {
        p as P1.c_2
        val c = p.c
        p.d.q(c.c, 0.0f, 0.0f)
        p.f.q(c.e, 0.0f, 0.0f)
        p.b.z("hRtlBias", U1.e_2(0.5f))
        p.e.s(c.d, 0.0f, 0.0f)
        p.g.s(c.f, 0.0f, 0.0f)
        p.b.z("vBias", U1.e_2(0.5f))
      }

      2 -> {
        p as P1.c_2
        val c2 = p.c
        P1.c_2.a(p, c2)
        L3.e_2.t(p.e, c2.d, 0.0f, 6)
        L3.e_2.t(p.g, c2.f, 8.0f, 4)
      }

      3 -> {
        // A corrupted store is replaced by a fresh default AuthPreferences instead of failing the
        // read.
        p as CorruptionException
        return AuthPreferences()
      }

      4 -> {
        // Cases 4, 6 and 28 differ only in key set and the second PreferencesMigration argument.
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

      8 -> {
        p as p_2
        s4.b_2.a
      }

      9 -> {
        X4_2.c(p as p_2, '-')
      }

      10 -> {
        X4_2.c(p as p_2, ' ')
      }

      11 -> {
        p as p_2
        p.d(Fo.c_2(a0_2()))
      }

      12 -> {
        w_2.i(p as p_2)
      }

      13 -> {
        X4_2.c(p as p_2, ',')
      }

      14 -> {
        (p as p_2).a(", ")
      }

      15 -> {
        p as p_2
        val value = n0_2.c.value as m0_2
        p.a.a(value.a)
      }

      16 -> {
        // Cases 17 to 25 (and 13, 14, 15 through 21 and 20) are only built here as nested
        // arguments.
        p as p_2
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(8)), ConfigBlock(21))
        p.d(Fo.c_2(y_2(Z_2.NONE)))
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(22)), ConfigBlock(23))
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(24)), ConfigBlock(25))
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(9)), ConfigBlock(10))
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(11)), ConfigBlock(12))
        X4_2.c(p, ' ')
        u_2.f(p)
        X4_2.c(p, ':')
        u_2.m(p)
        // The ":0" literal is paired with case 17, which adds a colon and u_2.g.
        X4_2.d(p, ":0", ConfigBlock(17))
        p.a(" ")
        // "UT", "Z" and the "GMT" branch of case 20 are passed together as one group.
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(18), ConfigBlock(19)), ConfigBlock(20))
      }

      17 -> {
        p as p_2
        X4_2.c(p, ':')
        u_2.g(p)
      }

      18 -> {
        (p as p_2).a("UT")
      }

      19 -> {
        (p as p_2).a("Z")
      }

      20 -> {
        X4_2.d(p as p_2, "GMT", ConfigBlock(15))
      }

      21 -> {
        p as p_2
        p.d(Fo.c_2(z_2(B_2.b)))
        X4_2.b(p, arrayOf<Function1<Any?, Any?>>(ConfigBlock(13)), ConfigBlock(14))
      }

      22 -> {
        X4_2.c(p as p_2, '-')
      }

      23 -> {
        X4_2.c(p as p_2, ' ')
      }

      24 -> {
        t_2.p(p as p_2)
      }

      25 -> {
        p as p_2
        p.d(Fo.c_2(P_2(S_2.b)))
      }

      26 -> {
        p as ScreenState
        p.coordinatorClass = NoLocationsCoordinatorActivity::class.java
        // CLEAR_TASK only takes effect with NEW_TASK, so together they leave this screen alone on
        // a new task.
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
        // Also reached by any unlisted caseId, including negatives; the incoming value is
        // discarded for SupportPreferences(true).
        p as SupportPreferences
        return SupportPreferences(true)
      }
    }
    return Unit
  }
}
