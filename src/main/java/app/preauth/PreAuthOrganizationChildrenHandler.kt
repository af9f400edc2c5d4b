package app.preauth

import app.events2.OrganizationChildrenRepository

/**
 * Only holds its children repository; it declares no members of its own.
 */
class PreAuthOrganizationChildrenHandler(
    private val unauthenticatedOrganizationChildrenManager: OrganizationChildrenRepository
)
