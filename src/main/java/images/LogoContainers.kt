package images

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/** The round 40dp container of a reward's logo, on the card background colour. */
@Composable
fun Modifier.rewardLogoContainer(): Modifier =
    size(40.dp).clip(CircleShape).background(AppColors.cardBackground)

/** The 56dp container of an organisation's logo: rounded corners, a divider-coloured border, on the surface colour. */
@Composable
fun Modifier.organizationLogoContainer(): Modifier {
    val shape = RoundedCornerShape(12.dp)
    return size(56.dp).clip(shape).border(1.dp, AppColors.divider, shape).background(AppColors.surface)
}
