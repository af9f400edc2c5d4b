package dates

/** The date badge of a list row: [month] over [dayOfMonth]. */
data class DateLabel(val month: String, val dayOfMonth: Int)
