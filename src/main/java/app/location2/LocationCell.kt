package app.location2

/** A tapped location row; its [item] goes to the row's callback (app.ui.dispatch3.SwitchAction kind 16). */
interface LocationCell {
    val item: Any?
}
