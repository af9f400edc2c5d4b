package app.preauth

import app.events2.OrganizationsRepository

/**
 * Only holds its organizations repository; it declares no members of its own.
 */
class PreAuthOrganizationsHandler(
    private val unauthenticatedOrganizationsManager: OrganizationsRepository
)
