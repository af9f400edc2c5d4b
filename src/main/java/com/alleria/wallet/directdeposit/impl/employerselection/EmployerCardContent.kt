/*
 * Builds the body of an employer card as a lambda with a ColumnScope receiver rather than drawing
 * it directly, so a caller can pass it to a container that takes column content. The lambda stacks
 * two parts, separated by 16 dp spacers: a header row and a bordered inner card showing the button
 * text. The header row puts caller-supplied header content beside a subtitle and an optional
 * employer name. The employer name decides both whether its line is shown and how the row aligns.
 */
package com.alleria.wallet.directdeposit.impl.employerselection

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui3.BodyText
import app.ui3.TitleText

internal fun EmployerCardContent(
    employerName: String,
    headerContent: @Composable () -> Unit,
    textColor: Color,
    subtitle: String,
    color: Color,
    buttonText: String
): @Composable ColumnScope.() -> Unit = {
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        // With a blank name only the subtitle sits beside the header, so it is centred vertically
        // against it. With a name present, the two text lines align to the header's top.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = if (employerName.isBlank()) Alignment.CenterVertically else Alignment.Top
        ) {
            headerContent()
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                TitleText(text = subtitle, color = textColor)
                if (employerName.isNotBlank()) {
                    BodyText(text = employerName, color = textColor)
                }
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Only the border takes the caller's color, while the fill is always the theme card
        // background. textColor is not applied to the button text.
        Card(
            modifier = Modifier.padding(horizontal = 16.dp),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = AppColors.cardBackground
            ),
            border = BorderStroke(1.dp, color),
        ) {
            Text(text = buttonText)
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
