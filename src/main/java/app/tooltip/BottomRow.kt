package app.tooltip

/** What a tooltip shows below its text (e.g. the [Paginated] back/next row). */
interface BottomRow
