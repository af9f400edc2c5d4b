package app.preauth

/**
 * The pay (earned wages) repository under the name the view models import: it maps the PayService
 * responses into the ewa domain models.
 */
typealias PayRepository = app.auth.flow.PayRepository
