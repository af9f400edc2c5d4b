package dependencies

/**
 * What the component hands the ATM-locator coordinator view model (app.lannovia.ZalroTecViewModel)
 * besides its SavedStateHandle; the view model reads nothing from it.
 */
interface ViewModelDependency
