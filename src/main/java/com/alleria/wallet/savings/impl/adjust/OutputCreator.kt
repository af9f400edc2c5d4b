/*
 * Rebuilds savings-screen inputs, outputs and state holders, plus two date picker types, from a
 * Parcel, choosing the class by an integer type code fixed when the creator is made.
 * createFromParcel dispatches on that code to a branch that reads the fields in a set order and
 * passes them to the constructor. newArray uses the same code to allocate a typed array. Because a
 * Parcel stores values without names, each branch's reads must follow exactly the order the
 * matching writer used.
 */
package com.alleria.wallet.savings.impl.adjust

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsInput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsOutput
import com.alleria.wallet.savings.impl.autocontributions.AutoContributionsStateHolder
import com.alleria.wallet.savings.impl.edit.SavingsEditInput
import com.alleria.wallet.savings.impl.edit.SavingsEditOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsInput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsOutput
import com.alleria.wallet.savings.impl.goaldetails.GoalDetailsStateHolder
import com.alleria.wallet.savings.impl.intro.SavingsIntroOutput
import com.alleria.wallet.savings.impl.landing.SavingsLandingInput
import com.alleria.wallet.savings.impl.landing.SavingsLandingOutput
import com.alleria.wallet.savings.impl.landing.SavingsLandingStateHolder
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import app.savings.ContributionFrequency
import java.time.LocalDate

/**
 * The type value picks which class this creator builds, and the same value has to be used in
 * newArray. No type outside 0 to 28 is built.
 */
@Suppress("UNCHECKED_CAST")
internal class OutputCreator<T>(@JvmField val type: Int) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked and erased, so a mismatch between the type code and T is not
     * caught here; it shows up as a ClassCastException where the caller uses the result.
     */
    override fun createFromParcel(parcel: Parcel): T = createAny(parcel) as T

    /**
     * Booleans travel as ints, where any nonzero value is true. For code 0 the reads are int,
     * string, flag, int, int, so a written 1 in the third slot becomes true.
     */
    private fun createAny(parcel: Parcel): Any = when (type) {
        0 -> SavingsInputInput(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readInt()
        )
        // Singleton outputs are written as a single int that has to be consumed.
        1 -> {
            // The value is read and discarded; skipping it would leave that int in the parcel and
            // shift every later read by one.
            parcel.readInt()
            SavingsInputOutput.CloseClicked
        }
        2 -> SavingsInputOutput.ContinueClicked(parcel.readInt())
        // Each readParcelable passes the owning class's loader, and a trailing !! turns a written
        // null into a NullPointerException.
        3 -> AutoContributionsInput(
            parcel.readParcelable<SavingsGoal>(AutoContributionsInput::class.java.classLoader)!!,
            parcel.readInt() != 0
        )
        4 -> {
            parcel.readInt()
            AutoContributionsOutput.BackClicked
        }
        5 -> {
            parcel.readInt()
            AutoContributionsOutput.CloseClicked
        }
        6 -> AutoContributionsOutput.Finish(
            parcel.readParcelable(AutoContributionsOutput.Finish::class.java.classLoader)!!,
            parcel.readInt()
        )
        // Nullable fields carry a leading presence int: 0 means null, and otherwise the value
        // follows. The frequency is stored by enum name and resolved with valueOf, which throws if
        // the name is unknown. The date comes back through Java serialization.
        7 -> AutoContributionsStateHolder(
            parcel.readParcelable<SavingsGoal>(AutoContributionsStateHolder::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else ContributionFrequency.valueOf(parcel.readString()!!),
            parcel.readSerializable() as LocalDate,
            if (parcel.readInt() != 0) parcel.readInt() else null
        )
        8 -> SavingsEditInput(parcel.readParcelable(SavingsEditInput::class.java.classLoader)!!)
        9 -> {
            parcel.readInt()
            SavingsEditOutput.AutoContributionClicked
        }
        10 -> {
            parcel.readInt()
            SavingsEditOutput.CloseClicked
        }
        11 -> SavingsEditOutput.EditGoalClicked(
            parcel.readParcelable(SavingsEditOutput.EditGoalClicked::class.java.classLoader)!!
        )
        12 -> {
            // The flag comes before the parcelable in the parcel, as in the constructor.
            val firstFlag = parcel.readInt() != 0
            // Unlike most branches, the goal here has no !!, so a null goal is passed through to
            // the constructor.
            GoalDetailsInput(
                firstFlag,
                parcel.readParcelable<SavingsGoal>(GoalDetailsInput::class.java.classLoader),
                parcel.readInt() != 0
            )
        }
        13 -> {
            parcel.readInt()
            GoalDetailsOutput.BackClicked
        }
        14 -> {
            parcel.readInt()
            GoalDetailsOutput.CloseClicked
        }
        // The same presence-flag scheme applies: a written 0 gives null, while 1 followed by 500
        // gives 500.
        15 -> GoalDetailsOutput.Finish(parcel.readParcelable(GoalDetailsOutput.Finish::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else parcel.readInt())
        // The two flags are read in constructor order, after the parcelable.
        16 -> GoalDetailsStateHolder(
            parcel.readParcelable(GoalDetailsStateHolder::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
        17 -> {
            parcel.readInt()
            SavingsIntroOutput.CloseClicked
        }
        18 -> {
            parcel.readInt()
            SavingsIntroOutput.GetStartedClicked
        }
        // Both parcelables use one loader, and their target types come from the constructor
        // parameters in order.
        19 -> SavingsLandingInput(
            parcel.readParcelable(SavingsLandingInput::class.java.classLoader)!!,
            parcel.readParcelable(SavingsLandingInput::class.java.classLoader)!!
        )
        20 -> {
            parcel.readInt()
            SavingsLandingOutput.AutoContributionsChipClicked
        }
        21 -> {
            parcel.readInt()
            SavingsLandingOutput.BackClicked
        }
        22 -> {
            parcel.readInt()
            SavingsLandingOutput.CashOutClicked
        }
        23 -> {
            parcel.readInt()
            SavingsLandingOutput.ContributeClicked
        }
        24 -> SavingsLandingOutput.EditClicked(
            parcel.readParcelable(SavingsLandingOutput.EditClicked::class.java.classLoader)!!
        )
        25 -> {
            parcel.readInt()
            SavingsLandingOutput.UpdateGoalClicked
        }
        26 -> {
            // Reading into locals fixes the read order as account, then goal, then int, even
            // though the constructor takes the int first. Inlining these reads into the call would
            // read the int first and misalign the parcel.
            val account = parcel.readParcelable<CardAccount>(SavingsLandingStateHolder::class.java.classLoader)!!
            val goal = parcel.readParcelable<SavingsGoal>(SavingsLandingStateHolder::class.java.classLoader)!!
            SavingsLandingStateHolder(parcel.readInt(), account, goal)
        }
        // 27 and 28 are the date picker's own parcelables (its calendar constraints and the
        // "from this day on" validator), read by their library creators. The library's month has
        // no public creator, so no other type is built here.
        27 -> CalendarConstraints.CREATOR.createFromParcel(parcel)
        28 -> DateValidatorPointForward.CREATOR.createFromParcel(parcel)
        else -> throw IllegalArgumentException("No parcelable of type $type")
    }

    /**
     * The runtime element type comes from the branch that matches the code. For example, code 6
     * with size 3 yields an array of three null Finish slots, while an unknown code yields a plain
     * Object array.
     */
    override fun newArray(size: Int): Array<T?> = newAnyArray(size) as Array<T?>

    private fun newAnyArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<SavingsInputInput?>(size)
        1 -> arrayOfNulls<SavingsInputOutput.CloseClicked?>(size)
        2 -> arrayOfNulls<SavingsInputOutput.ContinueClicked?>(size)
        3 -> arrayOfNulls<AutoContributionsInput?>(size)
        4 -> arrayOfNulls<AutoContributionsOutput.BackClicked?>(size)
        5 -> arrayOfNulls<AutoContributionsOutput.CloseClicked?>(size)
        6 -> arrayOfNulls<AutoContributionsOutput.Finish?>(size)
        7 -> arrayOfNulls<AutoContributionsStateHolder?>(size)
        8 -> arrayOfNulls<SavingsEditInput?>(size)
        9 -> arrayOfNulls<SavingsEditOutput.AutoContributionClicked?>(size)
        10 -> arrayOfNulls<SavingsEditOutput.CloseClicked?>(size)
        11 -> arrayOfNulls<SavingsEditOutput.EditGoalClicked?>(size)
        12 -> arrayOfNulls<GoalDetailsInput?>(size)
        13 -> arrayOfNulls<GoalDetailsOutput.BackClicked?>(size)
        14 -> arrayOfNulls<GoalDetailsOutput.CloseClicked?>(size)
        15 -> arrayOfNulls<GoalDetailsOutput.Finish?>(size)
        16 -> arrayOfNulls<GoalDetailsStateHolder?>(size)
        17 -> arrayOfNulls<SavingsIntroOutput.CloseClicked?>(size)
        18 -> arrayOfNulls<SavingsIntroOutput.GetStartedClicked?>(size)
        19 -> arrayOfNulls<SavingsLandingInput?>(size)
        20 -> arrayOfNulls<SavingsLandingOutput.AutoContributionsChipClicked?>(size)
        21 -> arrayOfNulls<SavingsLandingOutput.BackClicked?>(size)
        22 -> arrayOfNulls<SavingsLandingOutput.CashOutClicked?>(size)
        23 -> arrayOfNulls<SavingsLandingOutput.ContributeClicked?>(size)
        24 -> arrayOfNulls<SavingsLandingOutput.EditClicked?>(size)
        25 -> arrayOfNulls<SavingsLandingOutput.UpdateGoalClicked?>(size)
        26 -> arrayOfNulls<SavingsLandingStateHolder?>(size)
        27 -> arrayOfNulls<CalendarConstraints?>(size)
        28 -> arrayOfNulls<DateValidatorPointForward?>(size)
        else -> arrayOfNulls<Any?>(size)
    }
}
