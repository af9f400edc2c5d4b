/*
 * Builds one horizontal row of a scan card. The row holds a scan icon, a text block with a fixed
 * hint above the given label, and a divider at the end. Because it is a ColumnScope extension, it
 * can only be called inside a Column.
 */
package com.alleria.scanner.impl.barcodescanner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui3.HintText
import com.alleria.scanner.impl.R
import app.ui3.IconText
import widgets.StatementDivider

@Composable
private fun ColumnScope.ScanCardContent(
    horizontalPadding: Dp,
    labelRes: Int
) {
    // The padding value applies to the start and end sides only.
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description leaves the icon out of accessibility announcements.
        Image(painter = painterResource(R.drawable.ic_scan), contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // A weight of 1f gives the text block all the width that the icon, spacers and divider
        // leave, which keeps the divider at the row's end.
        Column(modifier = Modifier.weight(1f)) {
            HintText(stringResource(R.string.title_branch_scanner_category))
            IconText(stringResource(labelRes))
        }
        Spacer(Modifier.width(8.dp))
        StatementDivider()
    }
}
