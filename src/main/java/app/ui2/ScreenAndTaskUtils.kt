/*
 * Bridges a Play services Task to a suspending call and completes a TaskCompletionSource from a
 * Status. It also holds two Compose screens: a privacy banner and an address form. The form owns
 * the field state and shares it between its content and its footer.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.addressentry.AddressEntryViewState
import app.ui.layout.ElevatedSurface
import app.theme.AppColors
import app.theme.currentIvory
import app.ui3.TextComponents
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.Executor
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Runs each completion listener on the thread that completes the task. */
private object DirectExecutor : Executor {
  override fun execute(command: Runnable) = command.run()
}

/**
 * A completed task is settled at once without suspending. Otherwise the coroutine suspends until
 * the listener fires. Cancelling the caller does not cancel the Task.
 */
suspend fun <T> Task<T>.awaitTask(): T {
  if (isComplete) {
    // The exception is checked before isCanceled, so a failed task rethrows its own error.
    val e = exception
    return if (e == null) {
      if (isCanceled) {
        throw CancellationException("Task $this was cancelled normally.")
      } else {
        result
      }
    } else {
      throw e
    }
  }

  return suspendCancellableCoroutine { cont ->
    addOnCompleteListener(DirectExecutor) { task ->
      val e = task.exception
      if (e == null) {
        if (task.isCanceled) {
          // Makes the suspended call throw CancellationException, as a coroutine cancellation
          // would.
          cont.cancel()
        } else {
          cont.resume(task.result)
        }
      } else {
        cont.resumeWithException(e)
      }
    }
  }
}

@Composable
fun PrivacyScreen() {
  Box(modifier = Modifier
    .fillMaxWidth(1f)
    .padding(horizontal = 16.dp)
    .background(currentIvory(), RoundedCornerShape(8.dp)), contentAlignment = Alignment.TopStart) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Image(
        painter = painterResource(R.drawable.privacy_background),
        contentDescription = null,
        modifier = Modifier.padding(16.dp)
      )

      // There is no start padding, because the image's 16dp padding already separates them.
      TextComponents.IconText(stringResource(R.string.Title_Withdrawal), modifier = Modifier.padding(top = 16.dp, end = 16.dp, bottom = 16.dp))
    }
  }
}

@Composable
fun ViewStateContent(viewState: AddressEntryViewState, actionHandler: (Any?) -> Unit) {
  val focusManager = LocalFocusManager.current
  // Keyless remember: values are read from viewState only on first composition, so later view
  // states do not reset edited fields. Null optional parts start as "".
  val addressLine1 = remember { mutableStateOf(viewState.streetLine) }
  val addressLine2 = remember { mutableStateOf(viewState.secondary.orEmpty()) }
  val city = remember { mutableStateOf(viewState.city) }
  val stateCode = remember { mutableStateOf(viewState.state.orEmpty()) }
  val zipCode = remember { mutableStateOf(viewState.zipCode.orEmpty()) }
  // All required fields are filled in and the zip code has five characters
  val isFormValid = remember(addressLine1.value, city.value, stateCode.value, zipCode.value) {
    mutableStateOf(
      !addressLine1.value.isBlank() && !city.value.isBlank() && !stateCode.value.isBlank() &&
        !zipCode.value.isBlank() && zipCode.value.length == 5
    )
  }
  // Content and footer receive the same state objects, so edits in the form reach the bottom bar's
  // enable check.
  ElevatedSurface(
    content = {
      AddressEntryScreen(
        viewState = viewState,
        addressLine1 = addressLine1,
        actionHandler = actionHandler,
        addressLine2 = addressLine2,
        city = city,
        focusManager = focusManager,
        stateCode = stateCode,
        zipCode = zipCode,
        isFormValid = isFormValid
      )
    },
    header = {
      AddressEntryTopBar(actionHandler)
    },
    footer = {
      AddressEntryBottomBar(
        isFormValid,
        addressLine1,
        addressLine2,
        city,
        stateCode,
        zipCode,
        actionHandler,
        focusManager
      )
    },
    overlay = {
      AddressEntryOverlay(viewState)
    }
  )
}

/**
 * A statusCode of 0 or below counts as success and yields extraData. A positive code fails the
 * task with an ApiException built from this Status.
 */
fun Status.completeFromStatus(extraData: Any?, completable: TaskCompletionSource<Any?>) {
  if (statusCode <= 0) {
    completable.setResult(extraData)
  } else {
    completable.setException(ApiExceptionUtil.fromStatus(this))
  }
}
