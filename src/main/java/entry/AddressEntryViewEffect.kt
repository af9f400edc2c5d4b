package entry

/** The address entry view model's effects, under the name the address entry screen imports. */
typealias AddressEntryViewEffect = app.addressentry.ResultEvent
