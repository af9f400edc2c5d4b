package app.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.alleria.onboarding.signup.impl.R

/** A sign-up screen's frame: the theme's background, inside the system bars. */
@Composable
fun Scaffold(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Surface(modifier = modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Box(Modifier.fillMaxSize().safeDrawingPadding()) { content() }
    }
}

/** The "Skip" text button of a sign-up step that may be left out. */
@Composable
fun SkipButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.signup_skip)) }
}

/** The app's name as the sign-up screens show it at the top. */
@Composable
fun SignupLogoWithStatusBar() {
    Text(
        text = stringResource(R.string.app_name),
        style = MaterialTheme.typography.titleLarge,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * The sign-up navigation bar: back at the start, the logo in the middle, then close or the skip
 * content at the end. A null callback leaves its button out.
 */
@Composable
fun SignupNavBarCompat(
    logoContent: @Composable () -> Unit,
    paddingModifier: Modifier = Modifier,
    onBack: (() -> Unit)? = null,
    onClose: (() -> Unit)? = null,
    onSkip: (@Composable () -> Unit)? = null,
) {
    Row(modifier = paddingModifier, verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.signup_back))
                }
            }
        }
        logoContent()
        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            when {
                onClose != null -> IconButton(onClick = onClose) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.signup_close))
                }
                onSkip != null -> onSkip()
            }
        }
    }
}
