package com.alleria.wallet.googlepay.impl.addcard

/**
 * An action the add-card screen sends to AddCardToGooglePayViewModel.
 */
interface AddCardAction

/** Loads the card account and starts adding its active card to Google Pay. */
data object DetailType : AddCardAction
