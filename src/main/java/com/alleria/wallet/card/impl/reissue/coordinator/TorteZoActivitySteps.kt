package com.alleria.wallet.card.impl.reissue.coordinator

import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.coordinator.ScreenInput
import com.alleria.navigation.api.base.BaseNavigationActivity

/*
 * The step helpers TorteZoCoordinatorActivity calls, handing on to BaseNavigationActivity and the
 * keys BaseFragment uses ("input_key" for a screen's input, "output_key" for its output).
 */

/**
 * The output a step sent with its result, as [T]; each key is answered by one step, so the output
 * is always a [T] (anything else throws).
 */
internal inline fun <reified T> parseFragmentResult(result: Bundle): T {
    @Suppress("DEPRECATION")
    return result.getParcelable<Parcelable>("output_key") as T
}

/** Pushes the fragment [block] returns, with the default push options. */
internal fun BaseNavigationActivity.showFragment(block: () -> Fragment) = pushFragment { block() }

/**
 * The flow's own back, once a step has handled the back press: the previous step, or the flow ends at its first one.
 * (Handing it to the back dispatcher again would return it to the same step, whose back callback sends it here again.)
 */
internal fun BaseNavigationActivity.onSystemBackPressed() = popBackStackOrFinish()

/** Ends the flow. */
internal fun BaseNavigationActivity.finishFlow() = finish()

/** This fragment with [input] as its arguments, under the key the screen reads its input from. */
internal fun Fragment.withInput(input: ScreenInput): Fragment = apply {
    arguments = bundleOf("input_key" to input)
}

/** Shows [message] as an error; the flow stays where it is. */
internal fun BaseNavigationActivity.showError(message: String) =
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
