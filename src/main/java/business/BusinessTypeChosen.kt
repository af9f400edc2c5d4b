package business

/** The business type pick, under the name the state-holder update (ScreenActionDispatcher kind 13) uses. */
typealias BusinessTypeChosen = businesstype.BusinessTypeSelected
