package app.addresssearch

/** Rows of the address search result list. */
interface LazyStringValue
