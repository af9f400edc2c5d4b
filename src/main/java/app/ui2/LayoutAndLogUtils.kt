/*
 * Holds three unrelated helpers. One is a Compose link screen that places body, top bar and bottom
 * bar in an ElevatedSurface. One suppresses layout on a ViewGroup, with a fallback for older API
 * levels. The last turns a map of custom attribute keys into at most 128 string-keyed entries,
 * logging nulls, rewritten dots and overflow.
 */
package app.ui2

import android.os.Build
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.logging.LogTarget
import app.logging.constraints.AttributeConstraints
import app.logging.constraints.DefaultAttributeConstraints
import app.ui.layout.ElevatedSurface
import app.logging.SdkLogs as K1_2

@Composable
fun LinkScreen(onBackClicked: () -> Unit, onCloseClicked: () -> Unit, onLinkClicked: (String) -> Unit, onContinueClicked: () -> Unit) {
  // Created once per composition and handed only to the bottom bar.
  val signature = remember { mutableStateOf(false) }
  ElevatedSurface(
    content = {
      LinkScreenBody(onLinkClicked)
    },
    header = {
      LinkScreenTopBar(onBackClicked, onCloseClicked)
    },
    footer = {
      LinkScreenBottomBar(onContinueClicked, signature)
    }
  )
}

/**
 * Process-wide; once a call throws NoSuchMethodError it stays false and later pre-Q calls do
 * nothing.
 */
var suppressLayoutSupported = true

fun ViewGroup.setSuppressLayout(suppress: Boolean) {
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
    suppressLayout(suppress)
  } else if (suppressLayoutSupported) {
    try {
      suppressLayout(suppress)
    } catch (_: NoSuchMethodError) {
      suppressLayoutSupported = false
    }
  }
}

fun AttributeConstraints.setCustomKeys(
  customKeys: Map<*, *>,
  mask: Int
): LinkedHashMap<String, Any?> {
  // Bits 2 and 4 of the mask leave the prefix and the group label unset
  val extraAttributeErrorLabel: String? = if ((mask and 2) != 0) null else "usr"
  val extraAttributeLogLabel: String? = if ((mask and 4) != 0) null else "user extra information"
  // Throws ClassCastException for any other AttributeConstraints implementation.
  val constraints = this as DefaultAttributeConstraints
  // The prefix itself is not added to keys here; its dots, plus one separator, only count toward
  // the limit. For example, "usr" gives 1, and with bit 2 set it is 0.
  val prefixDots = if (extraAttributeErrorLabel != null) {
    extraAttributeErrorLabel.count { it == '.' } + 1
  } else {
    0
  }
  val keyAttributes = customKeys.entries
      .mapNotNull { entry ->
    val rawKey = entry.key
    // Null keys are logged and skipped; a non-String key throws ClassCastException.
    val key = if (rawKey == null) {
      K1_2.c(constraints.internalLogger, 5, LogTarget.USER, { "Attribute key cannot be null." }, null, 56)
      return@mapNotNull null
    } else {
      rawKey as String
    }
    var dotsOffset = prefixDots
    // With "usr", counting starts at 1, so a key's ninth dot reaches 10 and becomes '_' while the
    // first eight are kept.
    val sanitizedKey = key.map { c ->
      if (c == '.') {
        dotsOffset++
        if (dotsOffset > 9) {
          '_'
        } else {
          c
        }
      } else {
        c
      }
    }.let { chars ->
      String(chars.toCharArray())
    }

    if (sanitizedKey != key) {
      K1_2.c(
        constraints.internalLogger,
        4,
        LogTarget.USER,
        { "Attribute key must not contain more than 9 '.' characters, truncating: $key" },
        null,
        56
      )
    }
    Pair(sanitizedKey, entry.value)
  }
  (keyAttributes.size - 128)
    .takeIf { it > 0 }
    ?.let { dropped ->
      val msg = if (extraAttributeLogLabel != null) {
        "Too many attributes were added for [$extraAttributeLogLabel], $dropped had to be discarded."
      } else {
        "Too many attributes were added, $dropped had to be discarded."
      }
      // Counts entries beyond 128 after null keys were dropped. For example, 130 keys log that 2
      // were discarded.
      K1_2.c(
        constraints.internalLogger,
        4,
        LogTarget.USER,
        { msg },
        null,
        56
      )
    }
  // If two keys sanitize to the same string, the later value wins but keeps the earlier position.
  val map = LinkedHashMap<String, Any?>()
  map.putAll(keyAttributes.take(128))
  return map
}
