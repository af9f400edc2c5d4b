package app.deeplink

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.alleria.R

/** The launch screen's fixed composable content. */
internal object DisconnectAccountOutput {

    /** The full-screen splash image. */
    val content: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.splash_branch_driver),
            contentDescription = "Splash",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
