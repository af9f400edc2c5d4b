/*
 * Holds a payroll settings repository and defines no methods of its own.
 */
package app.preauth

import payroll.PayrollSettingsRepository

class PayrollRepository(
    private val payrollManager: PayrollSettingsRepository
) {


}
