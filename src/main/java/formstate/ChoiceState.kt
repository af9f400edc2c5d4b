package formstate

/** One option of a form's choice row. */
data class ChoiceOption(val id: String, val label: String)

/** What a form's choice row shows: its hint, label, the [options] and the [selected] ones. */
data class ChoiceState(
    val hint: String? = null,
    val label: String? = null,
    val options: List<ChoiceOption> = emptyList(),
    val selected: List<ChoiceOption> = emptyList(),
)
