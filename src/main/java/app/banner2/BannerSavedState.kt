/*
 * Holds a banner view's visibility, expanded flag and connection state on top of the parent view's
 * saved state, and writes them to a Parcel.
 */
package app.banner2

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import app.parcel.creators.ModelParcelCreator

class BannerSavedState(
	private val superState:  Parcelable?,
	val visibility:          Int,
	val isExpanded:          Boolean,
	val connectionState:     ConnectionState,
): View.BaseSavedState(superState) {
	/** The banner's state listener, not parcelled (CoordinatorStateReducer hands it to the banner item). */
	var stateListener: Any? = null
	override fun writeToParcel(
		dest:   Parcel,
		flags:  Int
	) {
		
		// The parcel order is superState, visibility, the expanded flag as 1 or 0, then
		// connectionState.key, and reading must follow the same order.
		dest.writeParcelable(superState, flags)
		dest.writeInt(
			visibility
		)
		dest.writeInt(
			if(isExpanded) 1 else 0
		)
		dest.writeString(
			connectionState.key
		)
	}
	companion object CREATOR: Parcelable.Creator<BannerSavedState> by
	ModelParcelCreator(20)
}
