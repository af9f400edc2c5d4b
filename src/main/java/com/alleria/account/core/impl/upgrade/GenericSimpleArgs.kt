package com.alleria.account.core.impl.upgrade

import androidx.annotation.DrawableRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.generic.impl.GenericSimpleFragment

/** What the upgrade flow's generic simple screen shows (ShowGenericSimple carries the same fields). */
data class GenericSimpleArgs(
    val heading: String,
    val description: String,
    val bullets: List<String>,
    val analyticsScreen: String,
    val analyticsClick: String,
    val primaryButton: String,
    @DrawableRes val primaryButtonLeadingIcon: Int?,
    val secondaryButton: String?,
)

/**
 * The shared GenericSimpleFragment with [args]: the heading and description as title and subtitle,
 * the bullets one a line as its text, the primary button as its message. The analytics screen name
 * is the key the fragment's outputs carry back; a secondary button shows as the close button.
 */
fun createGenericSimpleFragment(args: GenericSimpleArgs): Fragment =
    GenericSimpleFragment().apply {
        arguments = bundleOf(
            "input_key" to GenericSimpleInput(
                key = args.analyticsScreen,
                title = StringOrResValue.StringValue(args.heading),
                subtitle = StringOrResValue.StringValue(args.description),
                text = args.bullets.takeIf { it.isNotEmpty() }
                    ?.let { StringOrResValue.StringValue(it.joinToString("\n") { bullet -> "• $bullet" }) },
                message = StringOrResValue.StringValue(args.primaryButton),
                showBackButton = true,
                showCloseButton = args.secondaryButton != null,
            )
        )
    }
