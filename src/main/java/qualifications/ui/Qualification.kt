package qualifications.ui

import com.alleria.models.api.ewa.QualificationsInfo

/** One pay-advance requirement as the qualifications screen lists it: its name, message and whether it is met. */
typealias Qualification = QualificationsInfo.BalanceInfo.BalanceRequirement
