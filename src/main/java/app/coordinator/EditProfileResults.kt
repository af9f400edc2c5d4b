/*
 * Registers an activity-result launcher on an EditProfileFragment, delivering its result through
 * ActivityResultForwarder with kind 0, so the callback reads the "output_key" extra.
 */
package app.coordinator

import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.c0_2
import com.alleria.account.core.impl.profile.EditProfileFragment

internal fun EditProfileFragment.registerEditProfileResult(
    callback: (Parcelable?, Int) -> Unit,
): ActivityResultLauncher<*> = this.registerForActivityResult(
    c0_2(4),
    ActivityResultForwarder(callback, 0),
)
