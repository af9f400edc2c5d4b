package app.addresssearch

/** Actions the address search view model handles. */
interface OutputEffect
