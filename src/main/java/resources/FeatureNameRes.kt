package resources

import androidx.annotation.StringRes
import com.alleria.account.core.impl.R
import com.alleria.models.api.ewa.LocationSettings

/**
 * The name under which the location offers its earned-wage product: a backup balance when its
 * EWA type is BACKUP_BALANCE, a pay advance otherwise; [plural] picks the plural form.
 */
@StringRes
fun LocationSettings.toFeatureNameRes(plural: Boolean): Int =
    if (isBackupBalance) {
        if (plural) R.string.ewa_feature_name_backup_balances else R.string.ewa_feature_name_backup_balance
    } else {
        if (plural) R.string.ewa_feature_name_pay_advances else R.string.ewa_feature_name_pay_advance
    }
