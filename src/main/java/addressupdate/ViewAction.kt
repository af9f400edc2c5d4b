package addressupdate

/** Actions the address confirmation view model handles. */
sealed interface ViewAction
