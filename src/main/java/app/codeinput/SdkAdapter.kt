/*
 * A single class implements several unrelated interfaces and picks its behaviour through the pair
 * of type and instance that each constructor sets. Each override casts instance to the class it
 * needs and works on that object. Examples include the card-number visual transformation of type
 * 0, a protobuf response converter, a bounding-box calculation over points and conversion of a
 * Trace into a builder message. Some constructors wire further objects around the input, such as
 * the type-7 provider chain.
 */
package app.codeinput

import Dj.S_2
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.os.Bundle
import android.view.GestureDetector
import android.view.View
import android.view.WindowInsetsController
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.firebase.perf.metrics.Trace
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import app.ui2.K7_2
import app.ui2.m8
import app.ui2.o0_2
import androidx.camera.core.impl.Quirks
import com.google.android.gms.tasks.SuccessContinuation
import okhttp3.ResponseBody
import retrofit2.Converter
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.tasks.TaskCompletionSource

open class SdkAdapter :
  VisualTransformation,
  ui.c_2<Any?>,
  FutureCallback<Any?>,
  SuccessContinuation<Any?, Any?>,
  vk.a_2<Any?, Any?>,
  Converter<Any?, Any?>,
  Zg.i_2,
  dn.N_2 {

  // Selects which of the merged behaviours this instance provides.
  @JvmField
  val type: Int

  /**
   * Holds the object the chosen type works on. Calling a method meant for another type fails with
   * a ClassCastException, and a type-9 adapter built through the Int constructor keeps this field
   * null.
   */
  @JvmField
  var instance: Any? = null

  /** The module a type-6 adapter wraps (its instance), as the context-store provider reads it. */
  val module: Any?
    get() = instance

  constructor(instance: Any?, type: Int) {
    this.type = type
    this.instance = instance
  }

  constructor(source: wk.c_2, extra: Int, extraFlags: Int) {
    type = 17
    instance = source
  }

  /**
   * Builds a chain of providers around a type-6 adapter that wraps the module. Each step takes
   * earlier ones as input: the second needs the first, and the fourth needs the second and third.
   * Only the final wrapped provider is kept as instance.
   */
  constructor(module: A1.a_2) {
    type = 7
    val moduleAdapter = SdkAdapter(module, 6)
    val firstProvider = ui.b_2.b(ti.d_2(moduleAdapter, 1))
    val secondProvider = ui.b_2.b(mh.h_2(moduleAdapter, firstProvider))
    val thirdProvider = ui.b_2.b(ti.d_2(moduleAdapter, 0))
    val fourthProvider = ui.b_2.b(
      com.google.android.gms.internal.measurement.c_2(secondProvider, thirdProvider, moduleAdapter, 23)
    )
    instance = ui.b_2.b(o0.A0_2(fourthProvider, 7))
  }

  /**
   * Type 5 passes this adapter to t2.f_2 while the constructor is still running. Type 9 leaves
   * instance null, and type 23 stores the ExtraCroppingQuirk lookup.
   */
  constructor(type: Int) {
    this.type = type
    when (type) {
      5 -> {
        instance = t2.f_2(this)
      }
      9 -> {
      }
      23 -> {
        val quirk = DeviceQuirks.get(ExtraCroppingQuirk::class.java)
        instance = quirk
      }
      else -> {
        // Any type other than 5, 9 and 23 ends up with this 16-byte array as instance.
        instance = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
        // Reverse lookup table for the hex alphabet, upper-case letters mapped like lower-case.
        val decodingTable = ByteArray(128)
        var index = 0
        for (position in 0 until 128) {
          decodingTable[position] = -1
        }
        while (true) {
          val alphabet = instance as ByteArray
          if (index >= alphabet.size) {
            break
          }
          decodingTable[alphabet[index].toInt()] = index.toByte()
          index++
        }
        decodingTable[65] = decodingTable[97]
        decodingTable[66] = decodingTable[98]
        decodingTable[67] = decodingTable[99]
        decodingTable[68] = decodingTable[100]
        decodingTable[69] = decodingTable[101]
        decodingTable[70] = decodingTable[102]
      }
    }
  }

  constructor(owner: G.i_2) {
    type = 12
    instance = AtomicInteger(0)
  }

  /**
   * Type 22 keeps the CaptureSessionOnClosedNotCalledQuirk lookup itself. Any other type keeps
   * only that quirk's target AE FPS range, or null when the quirk is absent.
   */
  constructor(quirks: Quirks, type: Int) {
    this.type = type
    when (type) {
      22 -> {
        instance = quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
      }
      else -> {
        val quirk = quirks.get(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?
        if (quirk == null) {
          instance = null
        } else {
          instance = quirk.targetAeFpsRange
        }
      }
    }
  }

  /**
   * Both camera wrappers, types 13 and 14, store the session or device in field a and set b to
   * null before publishing the wrapper as instance.
   */
  constructor(session: CameraCaptureSession) {
    type = 13
    val compat = og.l()
    compat.a = session
    compat.b = null
    instance = compat
  }

  /**
   * Type 4 gets a different wrapper class by API level: from 30 up an s2.y_2 holding the view,
   * below that an a4.t_2. The WindowInsetsController constructor also yields type 4, but with a
   * null view and the controller in field c.
   */
  constructor(view: View) {
    type = 4
    if (Build.VERSION.SDK_INT >= 30) {
      val controller = s2.y_2(view)
      controller.b = view
      instance = controller
    } else {
      instance = a4.t_2(view)
    }
  }

  constructor(device: CameraDevice) {
    type = 14
    val compat: eg.z_2 = w.b_2()
    compat.a = device
    compat.b = null
    instance = compat
  }

  constructor(insetsController: WindowInsetsController) {
    type = 4
    val controller = s2.y_2(null as View?)
    controller.c = insetsController
    instance = controller
  }

  /**
   * A null handler makes GestureDetector use the calling thread's Looper, so this constructor must
   * run on a thread that has one.
   */
  constructor(context: Context, listener: GestureDetector.OnGestureListener) {
    type = 3
    instance = GestureDetector(context, listener, null)
  }

  /**
   * Type 0 backs the card-number visual transformation, and filter writes each formatted result
   * into this state.
   */
  constructor(formattedCardNumberState: MutableState<String>) {
    type = 0
    instance = formattedCardNumberState
  }

  /**
   * o1 must be a List or the cast throws; the list goes to K7_2.g and its Task is returned
   * unchanged.
   */
  override fun then(o1: Any?): Task<Any?> {
    val source = instance as wk.c_2
    val list = o1 as List<*>
    return K7_2.g(list)
  }

  override fun a_5(): Any? {
    return (instance as A1.a_2).a
  }

  /**
   * The callback holder is wrapped as a binder and written into a parcel taken from the client's
   * service, and the parcel is then passed to service.e with code 10. The task gets its null
   * result only after that call returns, so an exception there leaves the task unset.
   */
  override fun accept(o1: Any?, o2: Any?) {
    val callback = instance as ListenerHolder<Any?>
    val client: ah.e_2 = o1 as xh.e_2
    val taskSource = o2 as TaskCompletionSource<Any?>
    val binder = Hh.c_2(callback)
    val service = client.m() as xh.p_2
    val parcel = service.c()
    xh.o_2.a
    parcel.writeStrongBinder(binder)
    service.e(10, parcel)
    taskSource.setResult(null)
  }

  /**
   * The body is closed in the finally block on success and on any exception. A malformed message
   * surfaces as a RuntimeException wrapping InvalidProtocolBufferException; other exceptions
   * propagate unchanged.
   */
  override fun convert(o1: Any?): Any? {
    val body = o1 as ResponseBody
    val parser = instance as Parser<*>
    try {
      return parser.parseFrom(body.source().inputStream())
    } catch (e: InvalidProtocolBufferException) {
      throw RuntimeException(e)
    } finally {
      body.close()
    }
  }

  /**
   * Returns the axis-aligned bounding box of the point array. For example, (2,5), (8,1) and (4,3)
   * yield Rect(2, 1, 8, 5). A null array gives null, and an empty non-null array gives
   * Rect(Int.MAX_VALUE, Int.MAX_VALUE, Int.MIN_VALUE, Int.MIN_VALUE).
   */
  override fun d(): Rect? {
    val corners = (instance as m8).e
    if (corners != null) {
      var right = Int.MIN_VALUE
      var left = Int.MAX_VALUE
      var top = Int.MAX_VALUE
      var bottom = Int.MIN_VALUE
      for (index in corners.indices) {
        val point = corners[index]
        left = Math.min(left, point.x)
        right = Math.max(right, point.x)
        top = Math.min(top, point.y)
        bottom = Math.max(bottom, point.y)
      }
      return Rect(left, top, right, bottom)
    }
    return null
  }

  override fun e(): String? {
    return (instance as m8).c
  }

  override fun f(): Int {
    return (instance as m8).f
  }

  /**
   * Copies the wrapped Trace into a builder, adding each counter with its current value and name.
   * Each subtrace is converted recursively through a temporary type-16 adapter, so nested
   * subtraces produce nested messages.
   */
  open fun buildTraceMetric(): S_2 {
    val builder = S_2.z()
    builder.r((instance as Trace).d)
    builder.p((instance as Trace).k.a)
    val trace = instance as Trace
    builder.q(trace.k.c(trace.l))
    for (counter in (instance as Trace).e_3.values) {
      val name = counter.a
      builder.n(counter.b.get(), name)
    }
    val subtraces = (instance as Trace).h
    if (!subtraces.isEmpty()) {
      for (subtrace in subtraces) {
        builder.k(SdkAdapter(subtrace, 16).buildTraceMetric())
      }
    }
    builder.m((instance as Trace).attributes)
    val sessionOwner = instance as Trace
    val sessions: List<zj.a_2>
    // The session list is copied while holding its own monitor and null entries are dropped. Later
    // conversion therefore works on a fixed unmodifiable list even if sessions are added
    // concurrently.
    synchronized(sessionOwner.g) {
      val nonNullSessions = ArrayList<zj.a_2>()
      for (session in sessionOwner.g) {
        if (session != null) {
          nonNullSessions.add(session)
        }
      }
      sessions = Collections.unmodifiableList(nonNullSessions)
    }
    val perfSessions = zj.a_2.b(sessions)
    // When zj.a_2.b returns null, no sessions are set on the builder.
    if (perfSessions != null) {
      builder.h(Arrays.asList(*perfSessions))
    }
    return builder.build()
  }

  override fun getFormat(): Int {
    return (instance as m8).a
  }

  /**
   * Keeps only digit characters, discarding spaces and anything else, then regroups them. Each
   * filter call also publishes the grouped text to the held state as a side effect. The offset
   * mapping is built from the digit count and the formatted length.
   */
  override fun filter(text: AnnotatedString): TransformedText {
    val input = text.text
    val length = input.length
    var readIndex = 0
    if (length > 0) {
      for (index in 0 until input.length) {
        val charAt = input[index]
        if (!Character.isDigit(charAt) && charAt != ' ') {
          break
        }
      }
    }
    val digitsBuilder = StringBuilder()
    val inputLength = input.length
    for (index in 0 until inputLength) {
      val charAt = input[index]
      if (Character.isDigit(charAt)) {
        digitsBuilder.append(charAt)
      }
    }
    val digits = digitsBuilder.toString()
    // Groups the digits in blocks of four, separated by single spaces.
    val groupedBuilder = StringBuilder()
    var position = 0
    // Example: 123456789 becomes 1234 5678 9, since a space follows each fourth digit unless that
    // digit is the last. So 12345678 becomes 1234 5678 with no trailing space, and empty input
    // gives an empty string.
    while (readIndex < digits.length) {
      val charAt = digits[readIndex]
      val count = position + 1
      groupedBuilder.append(charAt)
      if (count % 4 == 0 && position != digits.lastIndex) {
        groupedBuilder.append(' ')
      }
      readIndex++
      position = count
    }
    val formatted = groupedBuilder.toString()
    @Suppress("UNCHECKED_CAST")
    (instance as MutableState<String>).value = formatted
    val formattedLength = formatted.length
    val digitsLength = digits.length
    val offsetMapping = A0.j0_2(digitsLength, formattedLength, this)
    return TransformedText(AnnotatedString(formatted), offsetMapping)
  }

  override fun i(): Array<Point>? {
    return (instance as m8).e
  }

  open fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
    return null
  }

  open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
    return null
  }

  open fun handleTransact(code: Int, data: Int, reply: Bundle?): Boolean {
    return false
  }

  open fun onPostMessage(url: Int, title: AccessibilityNodeInfoCompat?, favicon: String?, hitMatrix: Bundle?) {}

  open fun finishAdsParamsFetch() {
    val timer = instance as pm.c_2
    timer.f.m(pm.k_2.GAID_FETCH_WAIT_LOCK)
    timer.f.k("onAdsParamsFetchFinished")
  }

  override fun onSuccess(o1: Any?) {
  }

  /**
   * All work runs under the lock on the wrapped object's a, and d.q() always runs. The log entry
   * and the d() call happen only when the state code is 3, 5 or 6 and the failure is not a
   * CancellationException.
   */
  override fun onFailure(e: Throwable) {
    synchronized((instance as v.J_2).a) {
      (instance as v.J_2).d.q()
      val state = v.q_2.m((instance as v.J_2).i)
      if ((state == 3 || state == 5 || state == 6) && e !is CancellationException) {
        o0_2.i("CaptureSession", "Opening session with fail " + v.q_2.o((instance as v.J_2).i), e)
        (instance as v.J_2).d()
      }
    }
  }

  /**
   * For type 24 the text is the owner followed by the key set of the map read from it; any other
   * type uses the default Object text.
   */
  override fun toString(): String {
    return when (type) {
      24 -> {
        val owner = instance as un.o_2
        "$owner: ${(Qf.V_2.d(owner.j, un.o_2.n[0]) as Map<*, *>).keys}"
      }
      else -> super.toString()
    }
  }
}
