package androidx.fragment.app

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.PaletteAccess
import com.alleria.networking.api.models.Either
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Shared helper steps that many files call under this name: string building for toString(),
 * Moshi writes of boolean fields, parcel list reads, Either construction and small Compose steps
 * (a spacer, a string resource, the end of a group). Not a library class.
 */
object L0_2 {

    // Composable lambdas run with an explicit composer: a composable (A) -> R is a
    // Function3<A, Composer, Int, R> once compiled.
    private val spacerOf: @Composable (Modifier) -> Unit = { modifier -> Spacer(modifier) }
    private val stringOf: @Composable (Int) -> String = { resId -> stringResource(resId) }

    @Suppress("UNCHECKED_CAST")
    private fun spacer(modifier: Modifier, composer: Composer) {
        (spacerOf as Function3<Modifier, Composer, Int, Unit>).invoke(modifier, composer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private fun string(resId: Int, composer: Composer): String =
        (stringOf as Function3<Int, Composer, Int, String>).invoke(resId, composer, 0)

    /** prefix + value + suffix. */
    @JvmStatic
    fun p(prefix: String, suffix: String, value: Boolean): String = prefix + value + suffix

    /** a + b1 + c + b2 + d. */
    @JvmStatic
    fun q(a: String, b1: Boolean, c: String, b2: Boolean, d: String): String = a + b1 + c + b2 + d

    /** A builder holding a + b1 + c + b2 + d; the caller appends the rest. */
    @JvmStatic
    fun t(a: String, b1: Boolean, c: String, b2: Boolean, d: String): StringBuilder =
        StringBuilder().append(a).append(b1).append(c).append(b2).append(d)

    /** Writes the last boolean field of an object and closes the object. */
    @JvmStatic
    fun B(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter) {
        adapter.toJson(writer, value)
        writer.endObject()
    }

    /** Writes a boolean field value, then the name of the next field. */
    @JvmStatic
    fun C(value: Boolean, adapter: JsonAdapter<Boolean>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    /** Reads one parcelable of the owner's class loader into the list; returns index + step. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> f(owner: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, step: Int): Int {
        list.add(parcel.readParcelable<Parcelable>(owner.classLoader) as T)
        return index + step
    }

    /** The failure side of an Either. */
    @JvmStatic
    fun <F> h(companion: Either.Companion, error: F): Either<Nothing, F> = companion.failure(error)

    /** The success side of an Either. */
    @JvmStatic
    fun <S> i(companion: Either.Companion, value: S): Either<S, Nothing> = companion.success(value)

    /** The main text colour of the current palette; then closes the open group. */
    @JvmStatic
    fun g(themeCompanion: Any?, composer: Composer, isNode: Boolean): Long {
        val color = PaletteAccess.currentCharcoal(composer)
        end(composer, isNode)
        return color
    }

    /** A spacer of the given height under the modifier, then the string of resId. */
    @JvmStatic
    fun k(spacing: Float, resId: Int, spacerComposer: Composer, composer: Composer, modifier: Modifier): String {
        spacer(modifier.height(spacing.dp), spacerComposer)
        return string(resId, composer)
    }

    /** The string of resId read in its own replace group, which is closed afterwards. */
    @JvmStatic
    fun l(groupComposer: Composer, groupKey: Int, resId: Int, composer: Composer, isNode: Boolean): String {
        groupComposer.startReplaceGroup(groupKey)
        val text = string(resId, composer)
        end(composer, isNode)
        return text
    }

    /** Opens and closes an empty group, then gives the exception for an unmatched when branch. */
    @JvmStatic
    fun v(composer: Composer, groupKey: Int, isNode: Boolean): NoWhenBranchMatchedException {
        composer.startReplaceGroup(groupKey)
        end(composer, isNode)
        return NoWhenBranchMatchedException()
    }

    /** A spacer of the given height under the modifier, then closes the open group or node. */
    @JvmStatic
    fun x(modifier: Modifier, spacing: Float, composer: Composer, isNode: Boolean) {
        spacer(modifier.height(spacing.dp), composer)
        end(composer, isNode)
    }

    private fun end(composer: Composer, isNode: Boolean) {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
    }
}
