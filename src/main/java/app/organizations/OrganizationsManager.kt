package app.organizations

/** The organisation calls (look-up, roster match, search), under the name the repositories use. */
typealias OrganizationsManager = app.events2.OrganizationsRepository
