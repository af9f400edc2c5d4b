/*
 * Rebuilds one of many app and AndroidX objects from a Parcel, choosing the reading routine by the
 * type number given at construction: branches 0 to 28 each read one class, and every other number
 * falls to the last branch. Branches 8 to 15 read a tagged layout in which an object header yields
 * an end position and each field is led by an int header whose low 16 bits give the field id.
 * Those branches accept fields in any order, skip ids they don't know and keep defaults for absent
 * ids. The other branches read plain values in a fixed order that must match the writer exactly.
 * newArrayAny uses the same numbering, and writeRequest produces the tagged layout that branch 15
 * reads.
 */
package app.parcel4

import app.service.CouponsDataSource
import app.service.EbtCashLandingAction
import app.service.GroupConfig
import app.service.PaginationConfig
import app.service.ParcelableExtra
import app.service.ParcelableSource
import app.service.ServiceRequest
import app.service.TransferRecord
import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.BackStackRecordState
import androidx.fragment.app.BackStackState
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentManagerState
import androidx.fragment.app.FragmentState
import account.model.CardType
import app.ui2.ParcelReader
import app.ui2.ParcelWriter
import com.alleria.debugdrawer.api.networking.NetworkingEvent
import com.alleria.ewa.core.impl.coordinator.DirectDepositStatus
import com.alleria.ewa.core.impl.coordinator.EwaCoordinatorStateHolder
import com.alleria.ewa.core.impl.coordinator.WalletStatus
import com.alleria.models.api.galdavo.InNetworkGaldaVoInfo
import com.alleria.onboarding.base.api.signup.accounttypeselection.AccountTypeSelectionOutput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetInput
import com.alleria.wallet.managefunds.api.movefunds.MoveFundsBottomSheetOutput
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.LinkedHashMap
import app.data.Payload
import app.data.SearchItem

/** Shared creator for several parcelable types; [type] selects which one is read. */
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

  /**
   * Reads exactly one object for the configured type and returns it untyped; createFromParcel
   * casts it to T. The parcel's read position ends just past the object, which matters when the
   * caller keeps reading after it.
   */
  private fun createAny(parcel: Parcel): Any {
    // Any type outside 0 to 28, negative numbers included, reaches the final branch. That branch
    // reads a CardType by name and fails with an exception when the string is null or names no
    // constant.
    return when (type) {
      0 -> {
        val title = parcel.readString()
        val nextResetTime = parcel.readString()
        val nextAvailable = parcel.readString()
        // A flag is stored as an int, and any nonzero value counts as true, not just 1.
        val isEbtAccounts = parcel.readInt() != 0
        val isOtcEnabled = parcel.readInt() != 0
        val isSavingsEnabled = parcel.readInt() != 0
        val withdrawalsRemaining = parcel.readInt()
        // readSerializable returns null when null was written, so the cast is to a nullable
        // ZonedDateTime.
        val lastViewedTermsAndConditions = parcel.readSerializable() as ZonedDateTime?
        val fromEwa = parcel.readInt() != 0
        val fromScreen = parcel.readString()
        MoveFundsBottomSheetInput.Standard(
          title = title,
          nextResetTime = nextResetTime,
          nextAvailable = nextAvailable,
          isEbtAccounts = isEbtAccounts,
          isOtcEnabled = isOtcEnabled,
          isSavingsEnabled = isSavingsEnabled,
          withdrawalsRemaining = withdrawalsRemaining,
          lastViewedTermsAndConditions = lastViewedTermsAndConditions,
          fromEwa = fromEwa,
          fromScreen = fromScreen,
        )
      }

      1 -> {
        // The singleton carries no data, but one int is still consumed and dropped so the read
        // position moves past what was written for it. Branches 2 to 5, 7, 23, 25 and 28 follow
        // the same pattern.
        parcel.readInt()
        MoveFundsBottomSheetOutput.AccountUpgradeClicked
      }

      2 -> {
        parcel.readInt()
        MoveFundsBottomSheetOutput.AchClicked
      }

      3 -> {
        parcel.readInt()
        MoveFundsBottomSheetOutput.ZalroTecClicked
      }

      4 -> {
        parcel.readInt()
        MoveFundsBottomSheetOutput.BillPayClicked
      }

      5 -> {
        parcel.readInt()
        MoveFundsBottomSheetOutput.DebitCardClicked
      }

      6 -> {
        // The count is read before the serialized time, matching the positional order of the
        // constructor arguments.
        val withdrawalsRemaining = parcel.readInt()
        val nextAvailable = parcel.readSerializable() as ZonedDateTime?
        MoveFundsBottomSheetOutput.OtcWithdrawalClicked(
          withdrawalsRemaining,
          nextAvailable,
        )
      }

      7 -> {
        parcel.readInt()
        MoveFundsBottomSheetOutput.SavingsClicked
      }

      8 -> {
        // The end position bounds the loop below; every field read must stop at or before it.
        val end = ParcelReader.validateObjectHeader(parcel)
        var records: ArrayList<TransferRecord>? = null
        var version = 0
        // Reading continues until the parcel position reaches end. A field whose id never appears
        // keeps its default, so for this object absent fields give version 0 and null records.
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          // toChar keeps only the low 16 bits of the header. Those bits are the field id matched
          // below, and ParcelReader receives the full header to read the value.
          when (header.toChar()) {
            '\u0001' -> {
              version = ParcelReader.readInt(header, parcel)
            }

            '\u0002' -> {
              records =
                ParcelReader.createTypedList(parcel, header, TransferRecord.CREATOR)
            }

            else -> {
              // Unknown ids are skipped rather than rejected, so a parcel carrying extra fields
              // can still be read.
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        // Called only after the loop, to compare the final position with end.
        ParcelReader.ensureAtEnd(end, parcel)
        EbtCashLandingAction(
          version,
          records
        )
      }

      9 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        // This is the only field here whose default is -1 rather than 0, so a parcel without field
        // 9 yields a reference number of -1.
        var referenceNumber = -1
        var id = 0
        var transferType = 0
        var status = 0
        var buyerId = 0
        var description: String? = null
        var date: String? = null
        var sellerId = 0L
        var amount = 0L
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              id = ParcelReader.readInt(header, parcel)
            }

            '\u0002' -> {
              transferType = ParcelReader.readInt(header, parcel)
            }

            '\u0003' -> {
              status = ParcelReader.readInt(header, parcel)
            }

            '\u0004' -> {
              sellerId = ParcelReader.readLong(header, parcel)
            }

            '\u0005' -> {
              amount = ParcelReader.readLong(header, parcel)
            }

            '\u0006' -> {
              description = ParcelReader.createString(header, parcel)
            }

            '\u0007' -> {
              date = ParcelReader.createString(header, parcel)
            }

            '\b' -> {
              buyerId = ParcelReader.readInt(header, parcel)
            }

            '\t' -> {
              referenceNumber =
                ParcelReader.readInt(header, parcel)
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        // The constructor order differs from the field ids. Buyer id is field 8 but is passed
        // after date (field 7), so check both when adding a field.
        TransferRecord(
          id,
          transferType,
          status,
          sellerId,
          amount,
          description,
          date,
          buyerId,
          referenceNumber
        )
      }

      10 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var account: Account? = null
        var version = 0
        var code = 0
        var signInAccount: GoogleSignInAccount? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              version = ParcelReader.readInt(header, parcel)
            }

            '\u0002' -> {
              // Account and GoogleSignInAccount are read through their own CREATORs and stay null
              // when their ids are absent.
              account = ParcelReader.createParcelable(parcel, header, Account.CREATOR)
            }

            '\u0003' -> {
              code = ParcelReader.readInt(header, parcel)
            }

            '\u0004' -> {
              signInAccount = ParcelReader.createParcelable(
                parcel, header, GoogleSignInAccount.CREATOR
              )
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        ParcelableSource(
          version,
          account,
          code,
          signInAccount
        )
      }

      11 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var version = 0
        var firstFlag = false
        var secondFlag = false
        var binder: IBinder? = null
        var payload: Payload? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              version = ParcelReader.readInt(header, parcel)
            }

            '\u0002' -> {
              // Field 2 is a binder reference, not data copied into the object.
              binder =
                ParcelReader.readIBinder(header, parcel)
            }

            '\u0003' -> {
              payload = ParcelReader.createParcelable(parcel, header, Payload.CREATOR)
            }

            '\u0004' -> {
              firstFlag = ParcelReader.readBoolean(header, parcel)
            }

            '\u0005' -> {
              secondFlag = ParcelReader.readBoolean(header, parcel)
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        ParcelableExtra(
          version,
          binder,
          payload,
          firstFlag,
          secondFlag
        )
      }

      12 -> {
        val end: Int = ParcelReader.validateObjectHeader(parcel)
        var version = 0
        var firstCount = 0
        var secondCount = 0
        var firstFlag = false
        var secondFlag = false
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              // The id order is version, two flags, then two counts, but the constructor below
              // takes the counts before the flags.
              version =
                ParcelReader.readInt(header, parcel)
            }

            '\u0002' -> {
              firstFlag = ParcelReader.readBoolean(header, parcel)
            }

            '\u0003' -> {
              secondFlag = ParcelReader.readBoolean(header, parcel)
            }

            '\u0004' -> {
              firstCount = ParcelReader.readInt(header, parcel)
            }

            '\u0005' -> {
              secondCount = ParcelReader.readInt(header, parcel)
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        PaginationConfig(
          version,
          firstCount,
          secondCount,
          firstFlag,
          secondFlag
        )
      }

      13 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var bundle: Bundle? = null
        var groupConfig: GroupConfig? = null
        var index = 0
        var items: Array<SearchItem>? = null
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              bundle = ParcelReader.createBundle(header, parcel)
            }

            '\u0002' -> {
              items =
                ParcelReader.createTypedArray(parcel, header, SearchItem.CREATOR)
            }

            '\u0003' -> {
              index = ParcelReader.readInt(header, parcel)
            }

            '\u0004' -> {
              groupConfig =
                ParcelReader.createParcelable(parcel, header, GroupConfig.CREATOR)
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        // CouponsDataSource is built empty and then filled property by property, so fields left
        // absent in the parcel remain null, or 0 for index.
        val dataSource = CouponsDataSource()
        dataSource.configs = bundle
        dataSource.dataSource = items
        dataSource.index = index
        dataSource.grouped = groupConfig
        dataSource
      }

      14 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        var configId: PaginationConfig? = null
        var parentId: IntArray? = null
        var primaryId: IntArray? = null
        var hasNext = false
        var secondFlag = false
        var position = 0
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              // A nested PaginationConfig is read with its own CREATOR, which for this class is
              // branch 12's tagged layout.
              configId =
                ParcelReader.createParcelable(parcel, header, PaginationConfig.CREATOR)
            }

            '\u0002' -> {
              hasNext = ParcelReader.readBoolean(header, parcel)
            }

            '\u0003' -> {
              secondFlag = ParcelReader.readBoolean(header, parcel)
            }

            '\u0004' -> {
              parentId = ParcelReader.createIntArray(header, parcel)
            }

            '\u0005' -> {
              position = ParcelReader.readInt(header, parcel)
            }

            '\u0006' -> {
              primaryId = ParcelReader.createIntArray(header, parcel)
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        GroupConfig(
          configId,
          hasNext,
          secondFlag,
          parentId,
          position,
          primaryId
        )
      }

      15 -> {
        val end = ParcelReader.validateObjectHeader(parcel)
        // Defaults apply when a field is absent. The bundle starts as an empty Bundle, while
        // scopes and features start from the ServiceRequest defaults.
        var bundle: Bundle? = Bundle()
        var scopes: Array<Scope>? = ServiceRequest.DEFAULT_SCOPES
        var features: Array<SearchItem>? = ServiceRequest.DEFAULT_FEATURES
        var packageName: String? = null
        var callback: IBinder? = null
        var account: Account? = null
        var attributionTag: String? = null
        var versionCode = 0
        var clientVersion = 0
        var sessionId = 0
        var useCache = false
        var maxRetries = 0
        var isLegacy = false
        // extraFeatures starts as the same default array as features, so if neither field 10 nor
        // 11 is present, both arguments refer to one array.
        var extraFeatures = features
        while (parcel.dataPosition() < end) {
          val header = parcel.readInt()
          when (header.toChar()) {
            '\u0001' -> {
              versionCode = ParcelReader.readInt(header, parcel)
            }

            '\u0002' -> {
              clientVersion = ParcelReader.readInt(header, parcel)
            }

            '\u0003' -> {
              sessionId = ParcelReader.readInt(header, parcel)
            }

            '\u0004' -> {
              packageName = ParcelReader.createString(header, parcel)
            }

            '\u0005' -> {
              callback = ParcelReader.readIBinder(header, parcel)
            }

            '\u0006' -> {
              scopes = ParcelReader.createTypedArray(parcel, header, Scope.CREATOR)
            }

            '\u0007' -> {
              bundle = ParcelReader.createBundle(header, parcel)
            }

            '\b' -> {
              account = ParcelReader.createParcelable(parcel, header, Account.CREATOR)
            }

            '\n' -> {
              // '\n' is id 10. No id 9 is handled here, and writeRequest writes none, so an id-9
              // field would go to skipUnknownField.
              features =
                ParcelReader.createTypedArray(parcel, header, SearchItem.CREATOR)
            }

            '\u000b' -> {
              extraFeatures =
                ParcelReader.createTypedArray(parcel, header, SearchItem.CREATOR)
            }

            '\u000c' -> {
              useCache = ParcelReader.readBoolean(header, parcel)
            }

            '\r' -> {
              maxRetries = ParcelReader.readInt(header, parcel)
            }

            '\u000e' -> {
              isLegacy = ParcelReader.readBoolean(header, parcel)
            }

            '\u000f' -> {
              attributionTag = ParcelReader.createString(header, parcel)
            }

            else -> {
              ParcelReader.skipUnknownField(header, parcel)
            }
          }
        }
        ParcelReader.ensureAtEnd(end, parcel)
        // Argument order matches the ids 1 to 8 and 10 to 15 that writeRequest uses. Writer and
        // reader must change together.
        ServiceRequest(
          versionCode,
          clientVersion,
          sessionId,
          packageName,
          callback,
          scopes,
          bundle,
          account,
          features,
          extraFeatures,
          useCache,
          maxRetries,
          isLegacy,
          attributionTag
        )
      }

      // Branches 16, 17 and 20 hand the whole parcel to AndroidX constructors, which read their
      // own fields in their own order.
      16 -> BackStackRecordState(parcel)
      17 -> BackStackState(parcel)
      18 -> {
        // The launched-fragment record is read as the who string followed by the request code.
        val info = FragmentManager.LaunchedFragmentInfo()
        info.mWho = parcel.readString()
        info.mRequestCode = parcel.readInt()
        info
      }

      19 -> {
        // The fields are first given placeholder values and then overwritten from the parcel in a
        // fixed order. Reordering any read below would misread every later field.
        val state = FragmentManagerState()
        state.mPrimaryNavActiveWho = null
        state.mBackStackStateKeys = ArrayList()
        state.mBackStackStates = ArrayList()
        state.mActive = parcel.createStringArrayList()
        state.mAdded = parcel.createStringArrayList()
        state.mBackStack = parcel.createTypedArray(BackStackRecordState.CREATOR)
        state.mBackStackIndex = parcel.readInt()
        state.mPrimaryNavActiveWho = parcel.readString()
        state.mBackStackStateKeys = parcel.createStringArrayList()
        state.mBackStackStates = parcel.createTypedArrayList(BackStackState.CREATOR)
        // Each nested LaunchedFragmentInfo is read through its CREATOR; the fragment library maps
        // that CREATOR to its own reading code.
        state.mLaunchedFragments = parcel.createTypedArrayList(FragmentManager.LaunchedFragmentInfo.CREATOR)
        state
      }

      20 -> FragmentState(parcel)
      21 -> {
        // The event is read as a string, a counted map, another counted map, an int, a third
        // counted map and three strings. Each map is a count followed by key and value strings in
        // alternation.
        val readString = parcel.readString()
        val readInt = parcel.readInt()
        // The count is used both as the map's initial capacity and as the loop bound. A duplicate
        // key keeps the last value, so the map can end up with fewer entries than the count.
        val linkedHashMap = LinkedHashMap<String?, String?>(readInt)
        for (i in 0 until readInt) {
          linkedHashMap[parcel.readString()] = parcel.readString()
        }
        val readInt2 = parcel.readInt()
        val linkedHashMap2 = LinkedHashMap<String?, String?>(readInt2)
        for (i2 in 0 until readInt2) {
          linkedHashMap2[parcel.readString()] = parcel.readString()
        }
        val readInt3 = parcel.readInt()
        // The int read just before this count is readInt3, a separate field passed on its own to
        // the event. Only this second value is the third map's size.
        val readInt4 = parcel.readInt()
        val linkedHashMap3 = LinkedHashMap<String?, String?>(readInt4)
        var i = 0
        var readString2: String? = null
        var readString3: String? = null
        // The pair read after the last map entry holds the two following string fields.
        while (true) {
          readString2 = parcel.readString()
          readString3 = parcel.readString()
          // The check comes after the pair is read. For example, with readInt4 = 2, pairs are read
          // for i = 0, 1 and 2; the first two enter the map and the third stays in readString2 and
          // readString3. With a count of 0, the first pair goes straight to the fields.
          if (i == readInt4) {
            break
          }
          linkedHashMap3.put(readString2, readString3)
          i++
        }
        // The last string is read after the loop, so it always follows the pair held back by the
        // loop.
        val readString4 = parcel.readString()
        NetworkingEvent(
          readString,
          linkedHashMap, linkedHashMap2, readInt3, linkedHashMap3,
          readString2, readString3, readString4
        )
      }

      22 -> {
        // The int is read into a local first so it is taken before the two strings. The !!
        // operators throw if either string was written as null.
        val readInt = parcel.readInt()
        DirectDepositStatus.DirectDepositNotVerified(
          readInt,
          parcel.readString()!!,
          parcel.readString()!!
        )
      }

      23 -> {
        parcel.readInt()
        DirectDepositStatus.DirectDepositVerified
      }

      24 -> {
        // The two flags come first as ints; then three nested parcelables are read in order with
        // this class's class loader, and any of them may be null.
        val isUsingBackupBalance = parcel.readInt() != 0
        val hasShownMain = parcel.readInt() != 0
        EwaCoordinatorStateHolder(
          isUsingBackupBalance = isUsingBackupBalance,
          hasShownMain = hasShownMain,
          walletStatus = parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
          directDepositStatus = parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader),
          qualificationsInfo = parcel.readParcelable(EwaCoordinatorStateHolder::class.java.classLoader)
        )
      }

      25 -> {
        parcel.readInt()
        WalletStatus.HasAccount
      }

      26 -> {
        // Both strings must be non-null, or !! throws; the flag is an int where nonzero means
        // true.
        WalletStatus.NoAccount(
          parcel.readString()!!,
          parcel.readString()!!,
          parcel.readInt() != 0
        )
      }

      27 -> {
        // Three ints are read positionally, in the order of the constructor arguments.
        InNetworkGaldaVoInfo(
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt()
        )
      }

      28 -> {
        parcel.readInt()
        AccountTypeSelectionOutput.CompareAccountsClicked
      }

      else -> AccountTypeSelectionOutput.ContinueClicked(CardType.valueOf(parcel.readString()!!))
    }
  }

  /**
   * Returns an empty array sized for the configured type, using the same numbering as createAny.
   * An added or renumbered type must change both methods together.
   */
  private fun newArrayAny(size: Int): Array<out Any?> {
    // Every branch returns a null-filled array whose runtime element type is the concrete class,
    // so the unchecked cast in newArray yields an array of that class.
    return when (type) {
      0 -> arrayOfNulls<MoveFundsBottomSheetInput.Standard>(size)
      1 -> arrayOfNulls<MoveFundsBottomSheetOutput.AccountUpgradeClicked>(size)
      2 -> arrayOfNulls<MoveFundsBottomSheetOutput.AchClicked>(size)
      3 -> arrayOfNulls<MoveFundsBottomSheetOutput.ZalroTecClicked>(size)
      4 -> arrayOfNulls<MoveFundsBottomSheetOutput.BillPayClicked>(size)
      5 -> arrayOfNulls<MoveFundsBottomSheetOutput.DebitCardClicked>(size)
      6 -> arrayOfNulls<MoveFundsBottomSheetOutput.OtcWithdrawalClicked>(size)
      7 -> arrayOfNulls<MoveFundsBottomSheetOutput.SavingsClicked>(size)
      8 -> arrayOfNulls<EbtCashLandingAction>(size)
      9 -> arrayOfNulls<TransferRecord>(size)
      10 -> arrayOfNulls<ParcelableSource>(size)
      11 -> arrayOfNulls<ParcelableExtra>(size)
      12 -> arrayOfNulls<PaginationConfig>(size)
      13 -> arrayOfNulls<CouponsDataSource>(size)
      14 -> arrayOfNulls<GroupConfig>(size)
      15 -> arrayOfNulls<ServiceRequest>(size)
      16 -> arrayOfNulls<BackStackRecordState>(size)
      17 -> arrayOfNulls<BackStackState>(size)
      18 -> arrayOfNulls<FragmentManager.LaunchedFragmentInfo>(size)
      19 -> arrayOfNulls<FragmentManagerState>(size)
      20 -> arrayOfNulls<FragmentState>(size)
      21 -> arrayOfNulls<NetworkingEvent>(size)
      22 -> arrayOfNulls<DirectDepositStatus.DirectDepositNotVerified>(size)
      23 -> arrayOfNulls<DirectDepositStatus.DirectDepositVerified>(size)
      24 -> arrayOfNulls<EwaCoordinatorStateHolder>(size)
      25 -> arrayOfNulls<WalletStatus.HasAccount>(size)
      26 -> arrayOfNulls<WalletStatus.NoAccount>(size)
      27 -> arrayOfNulls<InNetworkGaldaVoInfo>(size)
      28 -> arrayOfNulls<AccountTypeSelectionOutput.CompareAccountsClicked>(size)
      else -> arrayOfNulls<AccountTypeSelectionOutput.ContinueClicked>(size)
    }
  }

  companion object {
    @JvmStatic
    fun writeRequest(request: ServiceRequest, parcel: Parcel, flags: Int) {
      // The value returned by beginObjectHeader is kept and passed to finishObjectHeader after
      // every field is written, which completes the object header that branch 15 checks through
      // validateObjectHeader.
      val dataStart = ParcelWriter.beginObjectHeader(20293, parcel)
      val versionCode = request.versionCode
      // Each int field is written as a header giving its id and size 4, followed by the int
      // itself. Ids 1 to 3 here are read back by branch 15 into versionCode, clientVersion and
      // sessionId.
      ParcelWriter.writeHeader(parcel, 1, 4)
      parcel.writeInt(versionCode)
      val clientVersion = request.clientVersion
      ParcelWriter.writeHeader(parcel, 2, 4)
      parcel.writeInt(clientVersion)
      val sessionId = request.sessionId
      ParcelWriter.writeHeader(parcel, 3, 4)
      parcel.writeInt(sessionId)
      // The string, binder, array, bundle and parcelable writers take the field id and handle
      // their own headers.
      ParcelWriter.writeString(parcel, 4, request.packageName)
      ParcelWriter.writeIBinder(parcel, 5, request.callback)
      ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags)
      ParcelWriter.writeBundle(parcel, 7, request.extras)
      ParcelWriter.writeParcelable(parcel, 8, request.account, flags)
      // Id 9 is not written, so ids jump from 8 to 10; branch 15 reads ids 10 and 11 as features
      // and extraFeatures.
      ParcelWriter.writeTypedArray(parcel, 10, request.features, flags)
      ParcelWriter.writeTypedArray(parcel, 11, request.extraFeatures, flags)
      // Booleans are written as 1 or 0 in int-sized fields; branch 15 reads ids 12 and 14 back
      // with readBoolean.
      val useCache = if (request.useCache) 1 else 0
      ParcelWriter.writeHeader(parcel, 12, 4)
      parcel.writeInt(useCache)
      val maxRetries = request.maxRetries
      ParcelWriter.writeHeader(parcel, 13, 4)
      parcel.writeInt(maxRetries)
      val isLegacy = if (request.isLegacy) 1 else 0
      ParcelWriter.writeHeader(parcel, 14, 4)
      parcel.writeInt(isLegacy)
      ParcelWriter.writeString(parcel, 15, request.attributionTag)
      // Must be the final call, after the last field (id 15), because it closes the object started
      // by beginObjectHeader.
      ParcelWriter.finishObjectHeader(dataStart, parcel)
    }
  }

    /** The [createAny] result as the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = createAny(source) as T

    /** The [newArrayAny] result as an array of the type this creator serves. */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = newArrayAny(size) as Array<T?>
}
