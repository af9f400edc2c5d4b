/*
 * Header cell with the display name; organization group and account-type arguments may be null.
 */
package app.account.cells

import com.alleria.account.core.impl.main.AccountMainArguments
import com.alleria.models.api.ewa.OrganizationGroup

data class Header(
    val name: String,
    val orgGroup: OrganizationGroup?,
    val accountTypeDetails: AccountMainArguments?
) : AccountCell()
