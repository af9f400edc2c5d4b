package com.alleria.navigation.api.base

import app.coordinator.ViewStateParcelable

/**
 * Listens for the outputs a child screen sends under [requestKey] (BaseFragment.sendOutput puts
 * the output in the result bundle under "output_key") and hands each output to [callback]; a
 * result without an output is ignored.
 */
fun BaseNavigationActivity.listenForFragmentOutput(requestKey: String, callback: (ViewStateParcelable) -> Unit) =
    listenForFragmentResult(requestKey) { bundle ->
        @Suppress("DEPRECATION")
        bundle.getParcelable<ViewStateParcelable>("output_key")?.let(callback)
    }

/** The same as [listenForFragmentOutput], under the name the card activation coordinator uses. */
fun BaseNavigationActivity.registerOutputListener(requestKey: String, callback: (ViewStateParcelable) -> Unit) =
    listenForFragmentOutput(requestKey, callback)
