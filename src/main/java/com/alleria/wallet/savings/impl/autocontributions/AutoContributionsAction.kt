package com.alleria.wallet.savings.impl.autocontributions

/** Something the user does on the auto-contributions screen, handled by its view model. */
interface AutoContributionsAction
