package app.tooltip

/** Content a tooltip shows below its text, drawn by the caller (e.g. [CustomContent]). */
interface TooltipContent : BottomRow
