/*
 * Defines the seven results the organization search screen can hand its coordinator: three
 * field-less objects (BackClicked, ChildOrganizationsClosed, SkipOrganizationSearch) and four data
 * classes carrying an Organization, a link or URL, or a parent organization id. Each case parcels
 * itself by hand. The objects write only the int 1 and use their own creator objects, while the
 * data classes write their fields in declaration order and share ModelCreator with indices 10 to
 * 13. Any reader of these parcels must consume fields in exactly the order written.
 */
package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import com.alleria.models.api.organizations.Organization
import app.coordinator.ViewStateParcelable
import app.parcelables.OrganizationSearchOutputBackClickedCreator
import app.parcelables.OrganizationSearchOutputChildOrganizationsClosedCreator
import app.parcelables.OrganizationSearchOutputSkipOrganizationSearchCreator

/**
 * What the organization search screen sends to its coordinator. Each case writes its own parcel
 * payload; the shared ModelCreator reads it back by index.
 */
sealed interface OrganizationSearchOutput : ViewStateParcelable {
  /**
   * Field-less singleton: equals by type and a constant hash make every instance, including one
   * rebuilt from a parcel, equal to this object and to each other.
   */
  object BackClicked : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      // The object has no fields, so its whole payload is the int 1.
      writeInt(1)
    }

    override fun equals(other: Any?): Boolean = other is BackClicked

    /**
     * Any constant works as long as it stays fixed, since equals treats all BackClicked instances
     * alike.
     */
    override fun hashCode(): Int = 44036931

    override fun toString(): String = "BackClicked"

    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<BackClicked> =
      OrganizationSearchOutputBackClickedCreator
  }

  /**
   * Same singleton pattern as BackClicked, with its own constant hash and creator object.
   */
  object ChildOrganizationsClosed : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeInt(1)
    }

    override fun equals(other: Any?): Boolean =
      other is ChildOrganizationsClosed

    override fun hashCode(): Int = 919453517

    override fun toString(): String = "ChildOrganizationsClosed"

    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<ChildOrganizationsClosed> =
      OrganizationSearchOutputChildOrganizationsClosedCreator
  }

  data class ContinueFromOrganizationSearch(
    val organization: Organization,
  ) : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      // writeParcelable records the organization's class along with its contents, and passes the
      // same flags down to the nested write.
      writeParcelable(organization, flags)
    }

    override fun toString(): String = "ContinueFromOrganizationSearch(organization=$organization)"

    companion object {
      // Shared creator; the index picks the type.
      @JvmField
      val CREATOR: Parcelable.Creator<ContinueFromOrganizationSearch> =
        ModelCreator<ContinueFromOrganizationSearch>(10)
    }
  }

  data class ContinueFromOrganizationSearchToOnboardingRedirect(
    val deepLink: String,
    val organization: Organization,
  ) : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      // The order is deepLink, then organization; swapping these lines without changing the reader
      // would misread the parcel.
      writeString(deepLink)
      writeParcelable(organization, flags)
    }

    override fun toString(): String =
      "ContinueFromOrganizationSearchToOnboardingRedirect(deepLink=$deepLink, organization=$organization)"

    /**
     * Indices 10 to 13 in this file give each data class its own slot in the shared creator; two
     * cases with one index would be rebuilt as the same type.
     */
    companion object {
      // Shared creator; the index picks the type.
      @JvmField
      val CREATOR: Parcelable.Creator<ContinueFromOrganizationSearchToOnboardingRedirect> =
        ModelCreator<ContinueFromOrganizationSearchToOnboardingRedirect>(
            11,
          )
    }
  }

  data class ContinueFromOrganizationSearchToSso(
    val url: String,
    val organization: Organization,
  ) : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      // url is written first, then organization, matching the field order.
      writeString(url)
      writeParcelable(organization, flags)
    }

    override fun toString(): String =
      "ContinueFromOrganizationSearchToSso(url=$url, organization=$organization)"

    companion object {
      // Shared creator; the index picks the type.
      @JvmField
      val CREATOR: Parcelable.Creator<ContinueFromOrganizationSearchToSso> =
        ModelCreator<ContinueFromOrganizationSearchToSso>(12)
    }
  }

  data class ContinueToChildOrganizations(
    val parentOrgId: String,
    val parentOrgName: String?,
  ) : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      // parentOrgName is nullable; Parcel.writeString records null distinctly from an empty
      // string, so null survives the round trip as null.
      writeString(parentOrgId)
      writeString(parentOrgName)
    }

    override fun toString(): String =
      "ContinueToChildOrganizations(parentOrgId=$parentOrgId, parentOrgName=$parentOrgName)"

    companion object {
      // Shared creator; the index picks the type.
      @JvmField
      val CREATOR: Parcelable.Creator<ContinueToChildOrganizations> =
        ModelCreator<ContinueToChildOrganizations>(13)
    }
  }

  /**
   * Third field-less singleton; like the others it writes only the int 1 and compares equal by
   * type.
   */
  object SkipOrganizationSearch : OrganizationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeInt(1)
    }

    override fun equals(other: Any?): Boolean =
      other is SkipOrganizationSearch

    override fun hashCode(): Int = -398259529

    override fun toString(): String = "SkipOrganizationSearch"

    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<SkipOrganizationSearch> =
      OrganizationSearchOutputSkipOrganizationSearchCreator
  }
}
