package app.ui.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.TopBars
import com.alleria.uberprocard.R

/**
 * The screens' action bar as the merged lambdas call it in compiled form, under the several names
 * they use (show, Footer, TitleBar, ...; ContentLambda calls the same bar TopBars.TopBar): the
 * modifier, a title and a subtitle, the back and the close actions, an actions slot (a composable
 * taking the composer and flags), an unused parameter, then the composer, the changed flags and
 * the defaults mask. Each member hands on to TopBars.TopBar.
 */
object ActionButton {
    /** The action buttons' default label "Continue" (a composable of the button's row scope). */
    @JvmField
    val CONTENT: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.action_continue)) }

    @JvmStatic
    fun show(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = TopBars.TopBar(modifier, title, subtitle, onBack as Function0<*>?, onClose as Function0<*>?, actions, p6, composer, changed, defaults)

    operator fun invoke(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)

    @JvmStatic
    fun Footer(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)

    @JvmStatic
    fun ActionRow(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)

    @JvmStatic
    fun render(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)

    @JvmStatic
    fun TitleBar(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)

    @JvmStatic
    fun Content(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)

    @JvmStatic
    fun ActionButtonContent(
        modifier: Modifier?, title: String?, subtitle: String?, onBack: Any?, onClose: Any?, actions: Any?, p6: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = show(modifier, title, subtitle, onBack, onClose, actions, p6, composer, changed, defaults)
}
