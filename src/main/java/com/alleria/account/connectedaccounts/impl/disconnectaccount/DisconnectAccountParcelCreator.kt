/*
 * Rebuilds account, workplace, notification-setting and statement screen values from an Android
 * Parcel, with one Parcelable.Creator whose integer kind is fixed at construction and picks one of
 * thirty branches. newArray and createFromParcel switch on the same kind, so a given number always
 * names the same type in both. Kinds 0 to 28 are matched explicitly, and any other value, negative
 * ones included, falls through to StatementGroupElement. Each branch reads its fields in a fixed
 * order and passes them to a constructor. Branches for objects without data read one int and
 * return the singleton. Nested values come through parcelableCreator, readParcelable with the
 * owning class's loader, readSerializable, or L0_2.f.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.L0_2
import app.verification.status.UpgradeStatus
import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.account.core.impl.main.AccountMainOutput
import com.alleria.account.core.impl.main.AccountMainStateHolder
import com.alleria.account.core.impl.main.AccountTypeDetails
import com.alleria.account.core.impl.main.Paycard
import com.alleria.account.core.impl.main.EmployerVO
import com.alleria.account.core.impl.workplaces.WorkplacesInput
import com.alleria.account.core.impl.workplaces.WorkplacesOutput
import com.alleria.account.core.impl.workplaces.WorkplacesStateHolder
import com.alleria.account.velvinex.impl.controls.VelviNexOutput
import com.alleria.account.velvinex.impl.controls.VelviNexStateHolder
import com.alleria.account.velvinex.impl.NotificationSetting
import com.alleria.account.statements.impl.create.CreateStatementInput
import com.alleria.account.statements.impl.create.CreateStatementOutput
import com.alleria.account.statements.impl.create.CreateStatementStateHolder
import com.alleria.account.statements.impl.list.StatementCellElement
import com.alleria.models.api.ewa.OrganizationGroup
import com.alleria.models.api.location.Location
import com.alleria.models.api.wallet.CardAccount
import java.time.LocalDate
import kotlinx.parcelize.parcelableCreator

/** Shared creator for several parcelable types; [kind] selects which type is read. */
class DisconnectAccountParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Returns a typed array of the requested size filled with nulls, so a size of 0 gives an empty
     * array. The kind numbers here must match those in createFromParcel, or arrays and single
     * values would disagree in type.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            0 -> arrayOfNulls<DisconnectFlowType.EwaAccountFlow>(size)
            1 -> arrayOfNulls<DisconnectFlowType.WalletBankAccountFlow>(size)
            2 -> arrayOfNulls<DisconnectFlowType.WalletDebitCardFlow>(size)
            3 -> arrayOfNulls<AccountMainOutput.AppearanceClicked>(size)
            4 -> arrayOfNulls<AccountMainOutput.BackClicked>(size)
            5 -> arrayOfNulls<AccountMainOutput.DisputesClicked>(size)
            6 -> arrayOfNulls<AccountMainOutput.EditProfileClicked>(size)
            7 -> arrayOfNulls<AccountMainOutput.HideFullScreenLoader>(size)
            8 -> arrayOfNulls<AccountMainOutput.LegalClicked>(size)
            9 -> arrayOfNulls<AccountMainOutput.NavigateToAccountTypeUpgrade>(size)
            10 -> arrayOfNulls<AccountMainOutput.VelviNexClicked>(size)
            11 -> arrayOfNulls<AccountMainOutput.PasscodeSettingsClicked>(size)
            12 -> arrayOfNulls<AccountMainOutput.StatementsClicked>(size)
            13 -> arrayOfNulls<AccountMainOutput.SupportClicked>(size)
            14 -> arrayOfNulls<AccountMainOutput.WorkplacesClicked>(size)
            15 -> arrayOfNulls<AccountMainStateHolder>(size)
            16 -> arrayOfNulls<AccountTypeDetails.Minor>(size)
            17 -> arrayOfNulls<Paycard>(size)
            18 -> arrayOfNulls<AccountTypeDetails.Standard>(size)
            19 -> arrayOfNulls<EmployerVO>(size)
            20 -> arrayOfNulls<WorkplacesInput>(size)
            21 -> arrayOfNulls<WorkplacesOutput.BackClicked>(size)
            22 -> arrayOfNulls<WorkplacesStateHolder>(size)
            23 -> arrayOfNulls<VelviNexOutput.CloseClicked>(size)
            24 -> arrayOfNulls<VelviNexStateHolder>(size)
            25 -> arrayOfNulls<CreateStatementInput>(size)
            26 -> arrayOfNulls<CreateStatementOutput.FinishWithResult>(size)
            27 -> arrayOfNulls<CreateStatementOutput.PopBackStack>(size)
            28 -> arrayOfNulls<CreateStatementStateHolder>(size)
            else -> arrayOfNulls<StatementCellElement.StatementGroupElement>(size)
        }
    }

    /**
     * Reads only as many values as the chosen branch needs, leaving the parcel positioned just
     * after them. A read in the wrong order shifts every later field, because a Parcel carries no
     * field names.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        when (kind) {
            0 -> {
                // Consumes one int even though the object holds no data, so the parcel position
                // moves past it and any value read next starts at the right place.
                parcel.readInt()
                return DisconnectFlowType.EwaAccountFlow
            }
            1 -> {
                val param0: String
                val param1: Long
                // The !! turns a null string in the parcel into a NullPointerException instead of
                // an object with a missing required field.
                param0 = parcel.readString()!!
                param1 = parcel.readLong()
                return DisconnectFlowType.WalletBankAccountFlow(param0, param1)
            }
            2 -> {
                val param0: String
                val param1: String
                param0 = parcel.readString()!!
                param1 = parcel.readString()!!
                return DisconnectFlowType.WalletDebitCardFlow(param0, param1)
            }
            3 -> {
                parcel.readInt()
                return AccountMainOutput.AppearanceClicked
            }
            4 -> {
                parcel.readInt()
                return AccountMainOutput.BackClicked
            }
            5 -> {
                parcel.readInt()
                return AccountMainOutput.DisputesClicked
            }
            6 -> {
                // Unlike most string fields here, this one is nullable, so a null read from the
                // parcel is passed on unchanged.
                val param0: String?
                param0 = parcel.readString()
                return AccountMainOutput.EditProfileClicked(param0)
            }
            7 -> {
                parcel.readInt()
                return AccountMainOutput.HideFullScreenLoader
            }
            8 -> {
                parcel.readInt()
                return AccountMainOutput.LegalClicked
            }
            9 -> {
                parcel.readInt()
                return AccountMainOutput.NavigateToAccountTypeUpgrade
            }
            10 -> {
                parcel.readInt()
                return AccountMainOutput.VelviNexClicked
            }
            11 -> {
                parcel.readInt()
                return AccountMainOutput.PasscodeSettingsClicked
            }
            12 -> {
                val param0: String
                val param1: Boolean
                val param2: Boolean
                val param3: Boolean
                param0 = parcel.readString()!!
                // Any non-zero int counts as true, so 1 and 2 both give true and only 0 gives
                // false.
                param1 = parcel.readInt() != 0
                param2 = parcel.readInt() != 0
                param3 = parcel.readInt() != 0
                return AccountMainOutput.StatementsClicked(param0, param1, param2, param3)
            }
            13 -> {
                parcel.readInt()
                return AccountMainOutput.SupportClicked
            }
            14 -> {
                val param0: ArrayList<Location>
                // The count comes first. A count of 0 gives an empty list and skips the loop,
                // while a negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                val _param0_size = parcel.readInt()
                param0 = ArrayList(_param0_size)
                var i = 0
                while (i != _param0_size) {
                    // The counter is replaced by the value each call returns. The loop ends only
                    // when that value equals the size read above, so it must step by exactly one
                    // per element.
                    i = L0_2.f(AccountMainOutput.WorkplacesClicked::class.java, parcel, param0, i, 1)
                }
                return AccountMainOutput.WorkplacesClicked(param0)
            }
            15 -> {
                val param0: String
                val param1: String
                val param2: String
                val param3: ArrayList<EmployerVO>
                val param4: ArrayList<Location>
                val param5: CardAccount?
                val param6: OrganizationGroup?
                val param7: AccountMainArguments
                val param8: String
                val param9: Boolean
                // Ten fields in fixed order: three strings, two counted lists, two optional
                // parcelables, the required arguments, a string and a boolean.
                param0 = parcel.readString()!!
                param1 = parcel.readString()!!
                param2 = parcel.readString()!!
                // Unlike the Location list below, the employer list is read element by element
                // through parcelableCreator. Each read consumes one EmployerVO in the same order
                // it appears in the parcel.
                val _param3_size = parcel.readInt()
                param3 = ArrayList(_param3_size)
                var i = 0
                while (i != _param3_size) {
                    // A new creator is fetched on every pass. Each element is appended in read
                    // order, so list order matches parcel order.
                    param3.add(parcelableCreator<EmployerVO>().createFromParcel(parcel))
                    i++
                }
                val _param4_size = parcel.readInt()
                param4 = ArrayList(_param4_size)
                var j = 0
                while (j != _param4_size) {
                    j = L0_2.f(AccountMainStateHolder::class.java, parcel, param4, j, 1)
                }
                // The card account and the organization group may come back null and are kept as
                // null. The arguments on the next line are required, and a null there throws.
                param5 = parcel.readParcelable<CardAccount>(AccountMainStateHolder::class.java.classLoader) as CardAccount?
                param6 = parcel.readParcelable<OrganizationGroup>(AccountMainStateHolder::class.java.classLoader) as OrganizationGroup?
                param7 = parcel.readParcelable<AccountMainArguments>(AccountMainStateHolder::class.java.classLoader)!!
                // These last two fields follow the three parcelables, so the parcelables must be
                // read in full first or this string would be read from the wrong bytes.
                param8 = parcel.readString()!!
                param9 = parcel.readInt() != 0
                return AccountMainStateHolder(param0, param1, param2, param3, param4, param5, param6, param7, param8, param9)
            }
            16 -> {
                parcel.readInt()
                return AccountTypeDetails.Minor
            }
            17 -> {
                val param0: UpgradeStatus?
                param0 = parcel.readParcelable<UpgradeStatus>(Paycard::class.java.classLoader)
                // The upgrade status is read as a nullable parcelable, so a Paycard can hold null
                // when no status was written.
                return Paycard(param0)
            }
            18 -> {
                parcel.readInt()
                return AccountTypeDetails.Standard
            }
            19 -> {
                val param0: Location
                val param1: Boolean
                val param2: Int
                // The Location is required. A null read throws, while the boolean and the int
                // after it are taken as stored, with a non-zero first int meaning true.
                param0 = parcel.readParcelable<Location>(EmployerVO::class.java.classLoader)!!
                param1 = parcel.readInt() != 0
                param2 = parcel.readInt()
                return EmployerVO(param0, param1, param2)
            }
            20 -> {
                val param0: ArrayList<Location>
                val _param0_size = parcel.readInt()
                param0 = ArrayList(_param0_size)
                var i = 0
                while (i != _param0_size) {
                    // The same counted-list pattern as the WorkplacesClicked branch is used here,
                    // with WorkplacesInput's class passed instead.
                    i = L0_2.f(WorkplacesInput::class.java, parcel, param0, i, 1)
                }
                return WorkplacesInput(param0)
            }
            21 -> {
                parcel.readInt()
                return WorkplacesOutput.BackClicked
            }
            22 -> {
                val param0: Int
                val param1: ArrayList<Location>
                // The list is read before the int, as the constructor takes them.
                val _param1_size = parcel.readInt()
                // A negative count throws here before any element or the trailing int is read.
                param1 = ArrayList(_param1_size)
                var i = 0
                while (i != _param1_size) {
                    i = L0_2.f(WorkplacesStateHolder::class.java, parcel, param1, i, 1)
                }
                // Read only after the whole list, so the stored order is count, elements, then
                // this int.
                param0 = parcel.readInt()
                return WorkplacesStateHolder(param1, param0)
            }
            23 -> {
                parcel.readInt()
                return VelviNexOutput.CloseClicked
            }
            24 -> {
                val param0: ArrayList<NotificationSetting?>
                // The list element type is nullable, so entries may be null once the list is
                // built.
                val _param0_size = parcel.readInt()
                param0 = ArrayList(_param0_size)
                var i = 0
                while (i != _param0_size) {
                    i = L0_2.f(VelviNexStateHolder::class.java, parcel, param0, i, 1)
                }
                return VelviNexStateHolder(param0)
            }
            25 -> {
                val param0: Boolean
                val param1: Boolean
                // The two flags are read in constructor order, with each non-zero int taken as
                // true.
                param0 = parcel.readInt() != 0
                param1 = parcel.readInt() != 0
                return CreateStatementInput(param0, param1)
            }
            26 -> {
                val param0: String
                val param1: String
                val param2: Boolean
                val param3: Boolean
                param0 = parcel.readString()!!
                param1 = parcel.readString()!!
                param2 = parcel.readInt() != 0
                param3 = parcel.readInt() != 0
                return CreateStatementOutput.FinishWithResult(param0, param1, param2, param3)
            }
            27 -> {
                parcel.readInt()
                return CreateStatementOutput.PopBackStack
            }
            28 -> {
                val param0: LocalDate
                val param1: LocalDate
                val param2: Boolean
                val param3: Boolean
                // Each date is read as a Java-serialized object and cast. A null or any
                // non-LocalDate value makes the cast throw, so both dates are required.
                param0 = parcel.readSerializable() as LocalDate
                param1 = parcel.readSerializable() as LocalDate
                param2 = parcel.readInt() != 0
                param3 = parcel.readInt() != 0
                return CreateStatementStateHolder(param0, param1, param2, param3)
            }
            else -> {
                val param0: String
                val param1: ArrayList<StatementCellElement.StatementItemElement>
                // The group title must be present. It comes before the count, and the count is
                // followed by the item elements in order.
                param0 = parcel.readString()!!
                val _param1_size = parcel.readInt()
                param1 = ArrayList(_param1_size)
                var i = 0
                while (i != _param1_size) {
                    // Each item element is read through its own parcelable creator and appended. A
                    // count of 0 leaves the group with an empty item list.
                    param1.add(parcelableCreator<StatementCellElement.StatementItemElement>().createFromParcel(parcel))
                    i++
                }
                return StatementCellElement.StatementGroupElement(param0, param1)
            }
        }
    }
}
