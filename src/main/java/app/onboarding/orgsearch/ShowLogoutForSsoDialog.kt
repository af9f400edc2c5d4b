/*
 * Dialog action that names one organization by its id.
 */
package app.onboarding.orgsearch

data class ShowLogoutForSsoDialog(val orgId: String) : OrganizationSearchDialogAction
