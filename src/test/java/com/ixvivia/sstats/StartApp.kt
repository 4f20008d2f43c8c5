package com.ixvivia.sstats

import android.app.Activity
import android.app.Service
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.nio.file.Paths
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StravaStandIn

/**
 * The start command's host (see README): starts the Strava stand-in over a data file and plays the
 * Android system and the browser for the app, the way a user runs it from the launcher. It starts
 * the activities and services the app asks for, opens the authorize URL on the stand-in and hands
 * the redirect back, waits for the sync, and prints and saves (target/screens/NAME.png) each screen.
 * Run with `bash start.sh [data.json]`; excluded from the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {

    companion object {
        private lateinit var standIn: StravaStandIn

        // Before the app is created: the app reads its server and registration from these settings.
        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            val data = StravaStandIn.read(Paths.get(System.getProperty("start.data", "stubs/strava-sample.json")))
            standIn = StravaStandIn.start(data, 0)
            System.setProperty("strava.url", standIn.baseUrl())
            System.setProperty("strava.client_id", data.get("client_id").asString)
            System.setProperty("strava.client_secret", data.get("client_secret").asString)
            say("Strava stand-in at ${standIn.baseUrl()} serving ${System.getProperty("start.data")}")
        }

        @AfterClass
        @JvmStatic
        fun stopStandIn() = standIn.stop()

        fun say(line: String) {
            System.out.println(line)
            System.out.flush()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val stopped = HashSet<Activity>()
    private val services = ArrayList<ServiceController<out Service>>()
    private var servicesStarted = 0
    private var toasts = 0
    private var reported = 0
    private var screens = 0
    private val screenDir = File(System.getProperty("start.screens", "target/screens"))
        .apply { mkdirs(); listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() } }

    private val top get() = stack.last().get()

    @Test
    fun run() {
        // The system creates the manifest's content providers as the app's process starts.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
        }
        // The home screen starts the launcher activity of the package.
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        showTop()
        settle()

        // The user taps the connect button once the screen has been up for a moment.
        check(top.javaClass.simpleName == "AuthorizationActivity") { "expected the authorization screen, at ${top.javaClass.name}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        say("-- tap Connect")
        top.findViewById<View>(R.id.authorize).performClick()
        settle()

        // The browser hands the redirect to the app; it then syncs and shows the main screen.
        waitFor("the sync", 180) { servicesStarted > 0 && services.isEmpty() && top.javaClass.simpleName == "MainActivity" }
        settle(6000) // the sync state reaches the screen throttled, within 5 s
        say("Sync finished.")

        val tabs = top.findViewById<TabLayout>(R.id.tab_layout)
        for (i in 0 until tabs.tabCount) {
            // The page a tab tap opens, without the slide (Robolectric leaves pages blank that slide in).
            top.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(i, false)
            settle()
            show(top, "tab ${i + 1}: ${tabs.getTabAt(i)!!.text}")
        }

        // Settings from the menu, then Back to the main screen and Back out of the app.
        shadowOf(top).clickMenuItem(R.id.action_settings)
        settle()
        back()
        say("Back at ${top.javaClass.simpleName}.")
        back()
        say(if (stack.isEmpty()) "App closed." else "Still open: ${top.javaClass.simpleName}")
    }

    private fun back() {
        say("-- back")
        top.onBackPressed()
        settle()
    }

    /** Runs the main looper while time passes, serving what the app asks of the system meanwhile. */
    private fun settle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            serveRequests()
            Thread.sleep(20)
        }
    }

    private fun waitFor(what: String, seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            settle(200)
        }
    }

    private fun serveRequests() {
        val instrumentation = shadowOf(app)
        while (true) launch(instrumentation.nextStartedActivity ?: break)
        while (true) startService(instrumentation.nextStartedService ?: break)
        services.filter { shadowOf(it.get()).isStoppedBySelf }.forEach {
            say("-- service ${it.get().javaClass.simpleName} stopped itself")
            it.destroy()
            services.remove(it)
        }
        stack.filter { it.get().isFinishing }.forEach { finished ->
            if (!stopped.remove(finished.get())) finished.pause().stop()
            finished.destroy()
            stack.remove(finished)
        }
        // The activity now on top comes back to the front.
        if (stack.isNotEmpty() && stopped.remove(top)) {
            stack.last().restart().resume()
            if (stack.isNotEmpty() && !top.isFinishing) showTop()
        }
        val crashes = FirebaseCrashlytics.getInstance().recordedExceptions
        while (crashes.size > reported) say("   recorded exception: ${crashes[reported++].stackTraceToString().lines().take(4).joinToString("\n      ")}")
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount()
            say("   toast: ${ShadowToast.getTextOfLatestToast()}")
        }
    }

    private fun launch(intent: Intent) {
        if (intent.component == null && intent.action == Intent.ACTION_VIEW && intent.data?.scheme in listOf("http", "https")) {
            browse(intent.data!!)
            return
        }
        val target = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            ?: error("no activity for $intent")
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { if (!stopped.remove(it.get())) it.pause().stop(); it.destroy() }
            stack.clear()
        }
        stack.lastOrNull()?.let { if (it.get() !in stopped) { it.pause().stop(); stopped += it.get() } }
        say("-- start ${target.substringAfterLast('.')}")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(target) as Class<Activity>, intent).setup()
        stack += controller
        shadowOf(Looper.getMainLooper()).idle()
        if (!controller.get().isFinishing) showTop()
    }

    /** The browser: loads the page from the stand-in and hands its redirect to the app. */
    private fun browse(url: Uri) {
        stack.lastOrNull()?.let { if (it.get() !in stopped) { it.pause().stop(); stopped += it.get() } }
        val page = URL(standIn.baseUrl() + url.encodedPath!!.removePrefix("/") + (url.encodedQuery?.let { "?$it" } ?: ""))
        say("-- browser opens $url\n   (served by $page)")
        val connection = page.openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        val location = connection.getHeaderField("Location")
        check(connection.responseCode / 100 == 3 && location != null) { "browser: ${connection.responseCode} from $page" }
        connection.disconnect()
        say("   redirected to $location")
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse(location)).addCategory(Intent.CATEGORY_BROWSABLE)
        val handler = app.packageManager.queryIntentActivities(redirect, 0).firstOrNull()
            ?: error("no activity handles $location")
        launch(redirect.setClassName(handler.activityInfo.packageName, handler.activityInfo.name))
    }

    private fun startService(intent: Intent) {
        val name = intent.component!!.className
        say("-- start service ${name.substringAfterLast('.')}")
        servicesStarted++
        val running = services.firstOrNull { it.get().javaClass.name == name }
        @Suppress("UNCHECKED_CAST")
        val controller = running ?: Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create()
        if (running == null) services += controller
        controller.withIntent(intent).startCommand(0, servicesStarted)
    }

    private fun showTop() = show(top, null)

    /** Prints the screen's title and visible texts and saves a picture of its window. */
    private fun show(activity: Activity, part: String?) {
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        val name = "%02d-%s%s".format(++screens, activity.javaClass.simpleName.removeSuffix("Activity"),
            part?.let { "-" + it.replace(Regex("[^A-Za-z0-9]+"), "_") } ?: "")
        say("\n== ${activity.javaClass.simpleName}${part?.let { " ($it)" } ?: ""}: \"${activity.title}\"")
        texts(activity.window.decorView).forEach { say("   $it") }
        val root = activity.window.decorView
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(screenDir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            say("   [${File(screenDir, "$name.png").path}]")
        } catch (e: Throwable) {
            say("   (no picture: $e)")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace("\n", " / "))
        else -> emptyList()
    }
}
