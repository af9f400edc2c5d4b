/*
 * Action carrying the search field's full current text after each edit.
 */
package app.onboarding.orgsearch

data class HandleSearchValueChange(val query: String) : OrganizationSearchAction
