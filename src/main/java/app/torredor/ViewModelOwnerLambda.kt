/*
 * Supplies either a ViewModelStore or CreationExtras from a lazily obtained ViewModelStoreOwner,
 * picked by an integer kind.
 */
package app.torredor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerLambda(
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
  private val kind: Int,
) : () -> Any {
  // Even kinds yield the owner's ViewModelStore, odd kinds its default CreationExtras.
  override operator fun invoke(): Any {
    return when (kind) {
      // Only the listed values 0 to 12 take this branch; any other kind, including larger even
      // numbers, returns extras.
      0, 2, 4, 6, 8, 10, 12 -> ownerDelegate.value.viewModelStore
      else -> {
        // Reading value first forces the lazy owner to be created on that first call.
        val owner = ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
          owner.defaultViewModelCreationExtras
        } else {
          // Owners without a default factory get empty extras rather than null.
          CreationExtras.Empty
        }
      }
    }
  }
}
