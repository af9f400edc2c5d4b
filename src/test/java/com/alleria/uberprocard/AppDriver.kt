package com.alleria.uberprocard

import android.app.Activity
import android.app.Dialog
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.signature.SignatureView
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.FileOutputStream
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import com.plaid.link.result.LinkAccount
import com.plaid.link.result.LinkAccountSubtype
import com.plaid.link.result.LinkInstitution
import com.plaid.link.result.LinkSuccess
import com.plaid.link.result.LinkSuccessMetadata
import stubserver.StubServer

/**
 * Runs the app in Robolectric the way a device would: the Application (made by Robolectric from the
 * manifest), then the launcher Activity, then every Activity it starts. Steps act on what is on screen.
 */
class AppDriver(private val server: StubServer? = null) {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()

    init {
        // Frames come only as the clock moves (16 ms apart), as on a device; otherwise an endless
        // animation (a spinner) keeps Robolectric's idle() running frames forever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // Compose's main-thread dispatcher is static, so it outlives the app of an earlier test in this run: a frame it
        // asked for as that test ended never comes (the host drops the pending callbacks between tests), and while its
        // flags say one is coming it asks for no other, so no screen of this app would recompose. Clear them.
        val ui = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
        for (flag in listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch"))
            ui.javaClass.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(ui, false)
        // A phone has a portrait screen (Plaid Link checks); the host declares no screen features.
        shadowOf(app.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_SCREEN_PORTRAIT, true)
    }

    val current: Activity? get() = stack.lastOrNull()?.get()

    /** The intents for other apps (a browser, a mail app) that the app started, in order: the host has none to open them. */
    val outside = ArrayList<Intent>()

    /** Plaid Link as the app opened it, while the person is in it; [linkBank] is what the person does there. */
    private var plaidLink: Intent? = null

    /**
     * Screens that the host can't run, by their intent's action or Activity class name: another app's, or a served SDK's
     * that needs its own servers. The person's answer there (code and data) goes to the Activity that started the
     * screen, as on a device; null while the person is still in it and a later step answers.
     */
    private val answers = HashMap<String, (Intent) -> Pair<Int, Intent?>?>().apply {
        // Google Pay's push-provisioning screen (another app, by its action): the person adds the card there.
        put(com.google.android.gms.tapandpay.TapAndPayClient.ACTION_PUSH_TOKENIZE) { Activity.RESULT_OK to Intent() }
        // Plaid Link's screens, which need Plaid's servers and the bank's log-in: the person picks a bank (plaid:BANK).
        put("com.plaid.internal.link.LinkActivity") { plaidLink = it; null }
    }

    /** Starts the launcher Activity of the manifest, with [data] as a deep link when given. */
    fun launch(data: Uri? = null): AppDriver {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        val intent = if (data == null) main else Intent(Intent.ACTION_VIEW, data)
        intent.setClassName(app, info.name)
        start(intent)
        settle()
        return this
    }

    private fun start(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        if (bringToFront(cls, intent)) return
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { runCatching { it.pause().stop().destroy() } }
            stack.clear()
        }
        // As on a device, the Activity below pauses, the new one starts and shows, and only then the one below stops
        // (so the app is never seen to go to the background in between).
        val below = stack.lastOrNull()?.also { runCatching { it.pause() } }
        stack += Robolectric.buildActivity(cls, intent).setup()
        below?.let { runCatching { it.stop() } }
    }

    /**
     * An Activity the manifest declares singleTask that is already running is brought to the front, as on a device:
     * the Activities above it close and it gets the intent through onNewIntent (the host would make a second one).
     */
    private fun bringToFront(cls: Class<Activity>, intent: Intent): Boolean {
        val info = app.packageManager.getActivityInfo(intent.component!!, 0)
        if (info.launchMode != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) return false
        val index = stack.indexOfLast { it.get().javaClass == cls && !it.get().isFinishing }
        if (index < 0 || intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) return false
        while (stack.size > index + 1) runCatching { stack.removeAt(stack.size - 1).pause().stop().destroy() }
        resumeTop(intent)
        return true
    }

    /**
     * The user comes back from another app the app opened (a share target): the Activity on top, which went to the
     * background under it, restarts and resumes, as on a device.
     */
    fun comeBack(): AppDriver {
        if (stack.isNotEmpty()) resumeTop(null)
        return settle()
    }

    /** The Activity on top comes back from the background: it stops, gets [intent] (if any), restarts and resumes. */
    private fun resumeTop(intent: Intent?) {
        val top = stack.last()
        runCatching { top.pause().stop() }
        intent?.let { top.newIntent(it) }
        top.restart().resume()
    }

    /** Runs the main looper and background work for [seconds], following started and finished Activities. */
    fun settle(seconds: Long = 2): AppDriver {
        val end = System.currentTimeMillis() + seconds * 1000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            roots().forEach(::layOutCompose)
            Thread.sleep(20)
            followActivities()
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        followActivities()
        return this
    }

    /**
     * A device draws each frame, and a Compose view lays out what changed as it draws (a lazy list composes its rows
     * then); the host's legacy graphics draw nothing, so the driver lays them out.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOutCompose(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layOutCompose(v.getChildAt(i))
    }

    private fun followActivities() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val answer = answers[next.component?.className ?: next.action]
            if (answer == null && next.component == null) { outside += next; continue }
            if (answer != null) {
                answer(next)?.let { (code, data) -> stack.lastOrNull()?.let { shadowOf(it.get()).receiveResult(next, code, data) } }
                continue
            }
            start(next)
        }
        while (stack.isNotEmpty() && stack.last().get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            runCatching { done.pause() }
            // The result the finished Activity set goes to the one that started it for a result, as on a device: after
            // its onStart, before its onResume (nothing happens when it was not started for one); the finished one
            // stops once the one below shows.
            stack.lastOrNull()?.let { below ->
                runCatching { below.start() }
                runCatching { shadowOf(below.get()).receiveResult(done.get().intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                runCatching { below.resume() }
            }
            runCatching { done.stop().destroy() }
        }
    }

    /**
     * The current Activity's showing dialogs, oldest first: two can be up at once (the top one covers
     * the other), and when the top one closes the one below is seen again, as on a device.
     */
    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { d ->
        var c: android.content.Context? = d.context
        while (c is android.content.ContextWrapper && c !is Activity) c = c.baseContext
        d.isShowing && (c !is Activity || c === current)
    }

    private fun roots(): List<View> = listOfNotNull(current?.window?.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** The visible texts: TextViews of the window (and a showing dialog) and the Compose semantics tree. */
    fun texts(): List<String> {
        val out = ArrayList<String>()
        roots().forEach { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is ViewRootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode, out)
        if (v is TextView) {
            val t = v.text?.toString().orEmpty().ifEmpty { (v as? EditText)?.hint?.toString().orEmpty() }
            if (t.isNotBlank()) out += t
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun semantics(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.text.isNotEmpty()) out += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[$it]" }
        node.config.getOrNull(SemanticsProperties.ToggleableState)?.let { out += "[$it]" }
        node.children.forEach { semantics(it, out) }
    }

    private fun composeNodes(): List<SemanticsNode> = composeViews().flatten()

    /**
     * The semantics nodes of each Compose view, in drawing order: the last view is on top (a pushed screen, a dialog);
     * [unmerged]: each element on its own, not merged into the clickable that holds it.
     */
    private fun composeViews(unmerged: Boolean = false): List<List<SemanticsNode>> {
        val out = ArrayList<List<SemanticsNode>>()
        fun views(v: View) {
            if (v is ViewRootForTest) {
                val nodes = ArrayList<SemanticsNode>()
                fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
                walk(if (unmerged) v.semanticsOwner.unmergedRootSemanticsNode else v.semanticsOwner.rootSemanticsNode)
                out += nodes
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        roots().forEach(::views)
        return out
    }

    /** Where the first Compose element whose text holds [text] lies in its window. */
    fun boundsOf(text: String): androidx.compose.ui.geometry.Rect = composeNodes().first { text in it.label() }.boundsInRoot

    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") + " " +
            (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ") ?: "")

    private fun findView(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text?.toString()?.contains(text) == true) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findView(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Taps the first visible element whose text contains [text] and that takes a click, in the topmost Compose view
     * that has one (a pushed screen or a dialog lies over the screens below it, as for a finger).
     */
    fun tap(text: String): AppDriver {
        waitFor(text)
        val click = composeViews().asReversed().firstNotNullOfOrNull { nodes ->
            nodes.filter { it.label().contains(text) }.firstNotNullOfOrNull { node ->
                var n: SemanticsNode? = node
                while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
                n
            }
        }
        if (click != null) click.click(text) else {
            val view = roots().firstNotNullOfOrNull { findView(it, text) } ?: error("nothing shows \"$text\": ${texts()}")
            var clickable: View? = view
            while (clickable != null && !clickable.isClickable) clickable = clickable.parent as? View
            checkEnabled(text, (clickable ?: view).isEnabled)
            (clickable ?: view).performClick()
        }
        return settle()
    }

    /** Fails the step on a control for [text] that is not [enabled]: a finger gets no answer there. */
    private fun checkEnabled(text: String, enabled: Boolean) = check(enabled) { "\"$text\" is disabled: ${texts()}" }

    /** Runs this node's click, as a finger's tap on it does (the step fails if it is disabled). */
    private fun SemanticsNode.click(text: String) {
        checkEnabled(text, SemanticsProperties.Disabled !in config)
        config[SemanticsActions.OnClick].action?.invoke()
    }

    /**
     * Taps the first element that takes a click inside the first visible element whose text contains [text]: a
     * card whose words stand in a group around it (the group carries the text, the card the click).
     */
    fun tapInside(text: String): AppDriver {
        waitFor(text)
        fun clickIn(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else n.children.firstNotNullOfOrNull(::clickIn)
        val click = composeViews().asReversed().firstNotNullOfOrNull { nodes ->
            nodes.filter { it.label().contains(text) }.firstNotNullOfOrNull(::clickIn)
        } ?: error("nothing that takes a click shows \"$text\": ${texts()}")
        click.click(text)
        return settle()
    }

    /** Taps the button (a clickable without text, e.g. an icon) nearest the element showing [text]. */
    fun tapBeside(text: String): AppDriver {
        waitFor(text)
        fun clickableIn(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null) n else n.children.firstNotNullOfOrNull(::clickableIn)
        for (nodes in composeViews(unmerged = true)) {
            val label = nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: continue
            var parent = label.parent
            while (parent != null) {
                clickableIn(parent)?.let { it.click(text); return settle() }
                parent = parent.parent
            }
        }
        error("no button beside \"$text\": ${texts()}")
    }

    /**
     * Taps the first element containing [text] that takes a click in a popup window (an open drop-down menu), which
     * lies over the activity in a window of its own.
     */
    fun tapInPopup(text: String): AppDriver {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>).toList()
        val nodes = ArrayList<SemanticsNode>()
        fun views(v: View) {
            if (v is ViewRootForTest) {
                fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
                walk(v.semanticsOwner.rootSemanticsNode)
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
        }
        windows.filter { it !in roots() }.asReversed().forEach(::views)
        val click = nodes.filter { it.label().contains(text) }.firstNotNullOfOrNull { node ->
            var n: SemanticsNode? = node
            while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
            n
        } ?: error("no popup shows \"$text\": ${nodes.map { it.label() }}")
        click.click(text)
        return settle()
    }

    /**
     * Taps the switch (or check box) that goes with the first visible text containing [text]: the nearest one in the
     * semantics tree (a switch beside its label carries no text of its own).
     */
    fun toggle(text: String): AppDriver {
        waitFor(text)
        fun switchIn(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsProperties.ToggleableState) != null) n else n.children.firstNotNullOfOrNull(::switchIn)
        var n: SemanticsNode? = composeNodes().firstOrNull { it.label().contains(text) } ?: error("nothing shows \"$text\": ${texts()}")
        while (n != null && switchIn(n) == null) n = n.parent
        val switch = n?.let(::switchIn) ?: error("no switch goes with \"$text\": ${texts()}")
        switch.click(text)
        return settle()
    }

    /** Settles until some visible text contains [text], for at most [seconds] (background work may be slow). */
    fun waitFor(text: String, seconds: Long = 20): AppDriver {
        val end = System.currentTimeMillis() + seconds * 1000
        while (texts().none { it.contains(text) } && System.currentTimeMillis() < end) settle(1)
        return this
    }

    /** Types [value] into the text field labelled [label] (or the first field when [label] is empty). */
    fun type(label: String, value: String): AppDriver {
        // The fields of the topmost Compose view that has any (the screen on top).
        val fields = composeViews().map { v -> v.filter { it.config.getOrNull(SemanticsActions.SetText) != null } }
            .lastOrNull { it.isNotEmpty() }.orEmpty()
        val field = fields.firstOrNull { label.isEmpty() || it.label().contains(label) } ?: fields.firstOrNull()
        if (field != null) {
            field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
        } else {
            val edit = roots().firstNotNullOfOrNull { findEdit(it) } ?: error("no text field: ${texts()}")
            edit.setText(value)
        }
        return settle()
    }

    /**
     * Types [value] into the Android text field (an EditText a screen hosts, e.g. an SDK's PIN field) whose content
     * description or hint contains [description].
     */
    fun typeInView(description: String, value: String): AppDriver {
        fun find(v: View): EditText? {
            if (v is EditText && v.isShown && (v.contentDescription?.contains(description) == true || v.hint?.contains(description) == true)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val end = System.currentTimeMillis() + 20_000
        var edit = roots().asReversed().firstNotNullOfOrNull { find(it) }
        while (edit == null && System.currentTimeMillis() < end) edit = settle(1).roots().asReversed().firstNotNullOfOrNull { find(it) }
        edit ?: error("no text field \"$description\": ${texts()}")
        edit.setText(value)
        return settle()
    }

    private fun findEdit(v: View): EditText? {
        if (v is EditText && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findEdit(v.getChildAt(i))?.let { return it }
        return null
    }

    /**
     * The page in the showing WebView goes on to [url], as the site itself does when it is done (an employer's sign-on
     * page sending the user back to the app): the app's WebViewClient decides first, as on a device; the host loads no
     * pages, so the driver stands in for the site.
     */
    fun web(url: String): AppDriver {
        val view = viewOf(android.webkit.WebView::class.java) ?: error("no web page shows: ${texts()}")
        val request = object : android.webkit.WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        if (shadowOf(view).webViewClient?.shouldOverrideUrlLoading(view, request) != true) view.loadUrl(url)
        return settle()
    }

    /** The first view of [type] (that [accept]s it) in the window or a showing dialog. */
    private fun <T : View> viewOf(type: Class<T>, accept: (T) -> Boolean = { true }): T? {
        fun find(v: View): T? = if (type.isInstance(v) && accept(type.cast(v))) type.cast(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return roots().firstNotNullOfOrNull(::find)
    }

    /** What [get] gives once it gives something, settling a second at a time for at most [seconds] (background work may be slow). */
    private fun <T : Any> await(seconds: Long = 20, get: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000
        var value = get()
        while (value == null && System.currentTimeMillis() < end) {
            settle(1)
            value = get()
        }
        return value
    }

    /**
     * The person fills in the page that the showing WebView loaded (once its address is fetched) with [fields] and
     * submits it: the host has no web engine, so the fields go to the page's address as the stand-in's pages take them
     * (JSON), and the page goes on to the redirect that it answers with. A card issuer's widget page is first told its
     * props by the app once it has loaded (the app's WebViewClient posts them to the page): the page's script sends them
     * with the fields (the component and its props in the body, the headers that they name) and posts the message that
     * the issuer answers to the app's bridge that they name, as the widget does.
     */
    fun submitPage(fields: Map<String, String>): AppDriver {
        val view = await { viewOf(android.webkit.WebView::class.java) { shadowOf(it).lastLoadedUrl != null } } ?: error("no web page shows: ${texts()}")
        // A widget page (one that reaches the app through the "listener" bridge) has loaded before the person fills it in,
        // and the app's client then hands it its props; the host loads no page, so the client hears of the load here.
        if (shadowOf(view).getJavascriptInterface("listener") != null && shadowOf(view).lastEvaluatedJavascript == null)
            shadowOf(view).webViewClient?.onPageFinished(view, shadowOf(view).lastLoadedUrl)
        val props = shadowOf(view).lastEvaluatedJavascript?.takeIf { "setProps" in it }
            ?.let { org.json.JSONTokener(it.substring(it.indexOf('{', it.indexOf("postMessage")))).nextValue() as org.json.JSONObject }
        val global = props?.getJSONObject("globalProps")
        val body = org.json.JSONObject(fields)
        props?.getJSONObject("componentProps")?.let { p -> p.keys().forEach { body.put(it, p.get(it)) } }
        global?.let { body.put("componentName", it.getString("componentName")) }
        val post = okhttp3.Request.Builder().url(shadowOf(view).lastLoadedUrl)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        global?.getJSONObject("authParams")?.getJSONObject("apiHeadersResolver")?.let { h -> h.keys().forEach { post.header(it, h.getString(it)) } }
        val answer = okhttp3.OkHttpClient().newCall(post.build()).execute().use { org.json.JSONObject(it.body!!.string()) }
        if (global == null) return web(answer.getString("redirect"))
        val bridge = shadowOf(view).getJavascriptInterface(global.getString("postMessageAgentName")) ?: error("the page has no bridge")
        val message = answer.optJSONObject("postMessage") ?: error("the page answers $answer")
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, message.toString())
        return settle()
    }

    /**
     * In Plaid Link, which the app opened, the person picks the bank [institution] and logs in: Plaid's side
     * (the stand-in [server]: StubServer.linkBankAtPlaid) shares the accounts the person holds there and gives a public
     * token, and Link hands the app what it returns on a device (the token, the institution and the accounts) as the
     * result of the Activity that opened it.
     */
    @Suppress("UNCHECKED_CAST")
    fun linkBank(server: StubServer, institution: String): AppDriver {
        val link = await { plaidLink } ?: error("Plaid Link is not open: ${texts()}")
        plaidLink = null
        val token = server.linkBankAtPlaid(institution)
        val item = server.plaidPublicTokens.getValue(token)
        val accounts = (item["accounts"] as List<Map<String, Any?>>).map {
            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            LinkAccount(it["account_id"] as String, it["name"] as String, it["mask"] as String?,
                LinkAccountSubtype.convert(it["subtype"] as String, it["type"] as String), null, null)
        }
        // Plaid Link makes its results itself (internal constructors): the host builds what Link would return.
        @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val success = LinkSuccess(token, LinkSuccessMetadata(LinkInstitution(item["institution_id"] as String, institution), accounts, "session-1", "{}"))
        shadowOf(current!!).receiveResult(link, 96171, Intent().putExtra("link_result", success))
        return settle()
    }

    /** One stroke across the signature pad that shows (the host has no finger and draws no view). */
    fun sign(): AppDriver {
        val pad = viewOf(SignatureView::class.java) ?: error("no signature pad: ${texts()}")
        // A device draws the pad before a finger reaches it (its bitmap is made in onDraw); the host draws nothing.
        if (pad.width == 0) pad.layout(0, 0, 300, 150)
        pad.draw(Canvas(Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.ARGB_8888)))
        val t = android.os.SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 120f)
            .forEachIndexed { i, (action, x) ->
                val e = MotionEvent.obtain(t, t + i * 20L, action, x, 20f + i * 5, 0)
                pad.dispatchTouchEvent(e)
                e.recycle()
            }
        check(!pad.isEmpty) { "the pad took no stroke" }
        return settle()
    }

    /**
     * Answers the permission request the app has just made, as the person would in the system's permission dialog (the
     * host shows none and never answers): [grant] gives the app the permissions asked for; the answer goes back to the
     * Activity that asked, as on a device.
     */
    fun answerPermissions(grant: Boolean): AppDriver {
        val request = await { current?.let { shadowOf(it).lastRequestedPermission } } ?: error("no permission was asked for: ${texts()}")
        val activity = current!!
        if (grant) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (grant) android.content.pm.PackageManager.PERMISSION_GRANTED else android.content.pm.PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        return settle()
    }

    /** The home-screen widgets that the person placed (addWidget), by id. */
    val widgets = ArrayList<Int>()

    /**
     * The person places the app's home-screen widget whose provider's name contains [name] (one the manifest declares):
     * the launcher binds it and asks the provider to update it, as a device's does.
     */
    fun addWidget(name: String): AppDriver {
        val update = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(app.packageName)
        val info = app.packageManager.queryBroadcastReceivers(update, 0).firstOrNull { it.activityInfo.name.contains(name) }
            ?: error("the manifest declares no widget $name")
        val provider = android.content.ComponentName(app, info.activityInfo.name)
        val id = 41 + widgets.size
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(id, provider)
        widgets += id
        app.sendBroadcast(update.setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))
        return settle()
    }

    /** The texts that the widget [id] shows on the home screen. */
    fun widgetTexts(id: Int): List<String> {
        fun textsOf(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
            else -> emptyList()
        }
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id)?.let(::textsOf).orEmpty()
    }

    /**
     * The person holds [code] (a barcode or QR code) in front of the camera of the showing barcode scanner: the host has
     * no camera for CameraX, nor ML Kit's native decoder, so the decoded code goes where the scanner's camera callback
     * hands it on a device (HandleBarcodeScan); the camera reads nothing until its permission is given.
     */
    fun scan(code: String): AppDriver {
        check(app.checkSelfPermission(android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED) { "the camera is not allowed: ${texts()}" }
        val scanner = await { (current as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<com.alleria.scanner.impl.barcodescanner.BarcodeScannerFragment>()?.firstOrNull() } ?: error("no scanner shows: ${texts()}")
        scanner.viewModel.dispatchAction(com.alleria.scanner.impl.barcodescanner.HandleBarcodeScan(code))
        return settle()
    }

    /**
     * A push message with [data] arrives (from the app's back end, or Braze's): the host gets no push delivery, so the
     * driver hands it to the app's messaging service (the manifest's MESSAGING_EVENT service) as Firebase does on a
     * device, on a thread of its own, as FCM's delivery runs.
     */
    fun push(data: Map<String, String>): AppDriver {
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.queryIntentServices(event, 0).first().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<com.google.firebase.messaging.FirebaseMessagingService>).create().get()
        val message = android.os.Bundle().apply {
            data.forEach { (key, value) -> putString(key, value) }
            putString("from", "fcm"); putString("google.message_id", "0:${System.currentTimeMillis()}")
        }
        val delivery = Thread { service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(message)) }.apply { start() }
        await { if (delivery.isAlive) null else true }
        return settle()
    }

    /** The notifications that show in the status bar: each one's title and text. */
    fun notifications(): List<String> = app.getSystemService(android.app.NotificationManager::class.java)!!.activeNotifications.map {
        listOfNotNull(it.notification.extras.getCharSequence("android.title"), it.notification.extras.getCharSequence("android.text")).joinToString(" / ")
    }

    /** The person taps the notification whose title or text contains [text]: it opens what it was posted for (its content intent). */
    fun openNotification(text: String): AppDriver {
        val manager = app.getSystemService(android.app.NotificationManager::class.java)!!
        val shown = await { manager.activeNotifications.firstOrNull { n -> listOf("android.title", "android.text").any { n.notification.extras.getCharSequence(it)?.contains(text) == true } } }
            ?: error("no notification shows \"$text\": ${notifications()}")
        shown.notification.contentIntent.send()
        if (shown.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) manager.cancel(shown.tag, shown.id)
        return settle()
    }

    /** Scrolls the topmost list or column that scrolls a screen further down, as a finger does. */
    fun scroll(): AppDriver {
        val node = composeViews().asReversed().firstNotNullOfOrNull { nodes -> nodes.lastOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } }
            ?: error("nothing scrolls: ${texts()}")
        node.config[SemanticsActions.ScrollBy].action?.invoke(0f, maxOf(node.size.height, 1000).toFloat())
        return settle()
    }

    fun back(): AppDriver {
        (current as? androidx.activity.ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: current?.finish()
        return settle()
    }

    /** Saves a PNG of the current window. */
    fun screenshot(file: File): File {
        val view = current!!.window.decorView
        val w = view.width.takeIf { it > 0 } ?: 1080
        val h = view.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        // Robolectric's legacy graphics make no bitmap for Compose's vector cache; what drew stays.
        runCatching { view.draw(canvas) }.onFailure { System.err.println("PNG drawn in part: $it") }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * Runs the steps of a `;`-separated list: tap:TEXT, type:LABEL=VALUE, back, wait:SECONDS, link:URI, web:URL,
     * page:KEY=VALUE,... (the web page filled in and submitted), toggle:TEXT, popup:TEXT, inside:TEXT
     * (a card that holds the text), beside:TEXT (the icon button nearest the text), scroll, sign,
     * allow or deny (the system's permission dialog), away (to another app and back), widget:NAME (placed on
     * the home screen), scan:CODE (held before the scanner's camera), plaid:BANK (in Plaid Link, the bank picked
     * and logged in to), push:KEY=VALUE,... (a push message arrives), notification:TEXT (the person taps it),
     * update (the person accepts the update in Play's dialog, and it downloads).
     * [read] fills each step as it comes (what the person reads then, e.g. a texted code) before it runs.
     */
    fun run(steps: String, read: (String) -> String = { it }): AppDriver {
        for (step in steps.split(';').map { it.trim() }.filter { it.isNotEmpty() }.asSequence().map { read(it) }) {
            val name = step.substringBefore(':')
            val arg = step.substringAfter(':', "")
            when (name) {
                "tap" -> tap(arg)
                "type" -> type(arg.substringBefore('=', ""), arg.substringAfter('='))
                "back" -> back()
                "wait" -> settle(arg.toLongOrNull() ?: 2)
                "link" -> launch(Uri.parse(arg))
                "web" -> web(arg)
                "page" -> submitPage(arg.split(',').associate { it.substringBefore('=') to it.substringAfter('=') })
                "toggle" -> toggle(arg)
                "popup" -> tapInPopup(arg)
                "inside" -> tapInside(arg)
                "beside" -> tapBeside(arg)
                "scroll" -> scroll()
                "sign" -> sign()
                "allow", "deny" -> answerPermissions(grant = name == "allow")
                "away" -> comeBack()
                "widget" -> addWidget(arg)
                "scan" -> scan(arg)
                "plaid" -> linkBank(server ?: error("no stand-in server for Plaid"), arg)
                "push" -> push(arg.split(',').associate { it.substringBefore('=') to it.substringAfter('=') })
                "notification" -> openNotification(arg)
                "update" -> { HostPlayStore.accept(); settle() }
                else -> error("unknown step $step")
            }
            println("after $step: ${current?.javaClass?.simpleName}")
        }
        return this
    }
}
