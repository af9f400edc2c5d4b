package com.alleria.onboarding.signup.api.locationsearch

import android.os.Parcel
import android.os.Parcelable
import app.messaging.ModelCreator
import app.coordinator.ViewStateParcelable
import app.parcelables.LocationSearchOutputBackClickedCreator

/**
 * What the location search screen sends to its coordinator. Each case writes its own parcel
 * payload; the shared ModelCreator reads it back by index.
 */
sealed interface LocationSearchOutput : ViewStateParcelable {
  object BackClicked : LocationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
      writeInt(1)
    }

    /**
     * Equality is by type, so any instance of this object compares equal. The constant hashCode
     * keeps that consistent.
     */
    override fun equals(other: Any?): Boolean = other is BackClicked

    override fun hashCode(): Int = -330404658

    override fun toString(): String = "BackClicked"

    // Shared creator; the index picks the type.
    @JvmField
    val CREATOR: Parcelable.Creator<BackClicked> =
      LocationSearchOutputBackClickedCreator
  }

  data class LocationSelected(
    val locationId: String,
  ) : LocationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      writeString(locationId)
    }

    /**
     * Replaces the data-class default so the text starts with LocationSelected instead of the full
     * LocationSearchOutput$LocationSelected name.
     */
    override fun toString(): String = "LocationSelected(locationId=$locationId)"

    companion object {
      // Shared creator; the index picks the type.
      @JvmField
      val CREATOR: Parcelable.Creator<LocationSelected> =
        ModelCreator<LocationSelected>(3)
    }
  }

  data class SsoLocationSelected(
    val orgUrl: String,
    val orgName: String,
  ) : LocationSearchOutput {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
      dest: Parcel,
      flags: Int,
    ) = dest.run {
      // The order is orgUrl, then orgName. Both are plain strings, so swapping these lines silently
      // swaps the values on read.
      writeString(orgUrl)
      writeString(orgName)
    }

    override fun toString(): String = "SsoLocationSelected(orgUrl=$orgUrl, orgName=$orgName)"

    companion object {
      // Shared creator; the index picks the type.
      @JvmField
      val CREATOR: Parcelable.Creator<SsoLocationSelected> =
        ModelCreator<SsoLocationSelected>(4)
    }
  }
}
