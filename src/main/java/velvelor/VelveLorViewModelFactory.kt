/*
 * Builds the conversation-extension view model from a fragment-scoped saved-state factory, handing
 * it the analytics processor and the SavedStateHandle that holds its url, size and source
 * arguments.
 */
package velvelor

import analytics.AnalyticsProcessor
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import zendesk.messaging.android.internal.conversationscreen.conversationextension.ConversationExtensionBottomSheetFragment

/**
 * The SavedStateHandle passed to create is seeded from defaultArgs, which is where
 * VelveLorViewModel reads its url, size and source keys.
 */
internal class VelveLorViewModelFactory(
  fragment: ConversationExtensionBottomSheetFragment,
  defaultArgs: Bundle?,
  private val analyticsProcessor: AnalyticsProcessor,
) : AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

  /**
   * Ignores key and modelClass and always builds VelveLorViewModel.
   */
  override fun <T : ViewModel> create(
    key: String,
    modelClass: Class<T>,
    handle: SavedStateHandle,
  ): T = VelveLorViewModel(handle, analyticsProcessor) as T
}
