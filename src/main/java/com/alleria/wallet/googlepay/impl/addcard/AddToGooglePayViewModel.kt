package com.alleria.wallet.googlepay.impl.addcard

/** The DI graph names the add-card-to-Google-Pay view model by this shorter name. */
typealias AddToGooglePayViewModel = AddCardToGooglePayViewModel
