package sections

/**
 * An account screen section row; its [type] picks the section action a tap sends
 * (app.ui.dispatch3.SwitchAction kind 25 maps the type's position to AccountSectionZero..Eight).
 */
interface SectionItem {
    val type: Enum<*>
}
