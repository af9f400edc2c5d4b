package formatting

import app.ui2.KotlinTypeUtils

/** The English ordinal suffix of a day of the month ("st", "nd", "rd", "th"); 1 to 31 only. */
val Int.daySuffixString: String
    get() = KotlinTypeUtils.daySuffix(this)
