package app.browse

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.ixvivia.sstats.R
import com.ixvivia.sstats.data.db.Database
import com.ixvivia.sstats.data.db.entity.ActivityEntity
import com.ixvivia.sstats.data.db.entity.AthleteEntity
import com.ixvivia.sstats.data.db.entity.BestEffortEntity
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Helpers for screen tests that run on the app's own graph and database. */
object ScreenTesting {

    val thisYear = Calendar.getInstance().get(Calendar.YEAR)

    /** The app's database, emptied: its instance outlives a single test. */
    fun database(): Database = Database.getInstance(ApplicationProvider.getApplicationContext<Context>())!!.also {
        Thread { it.clearAllTables() }.apply { start(); join() }
    }

    fun text(view: View, id: Int): String = view.findViewById<TextView>(id).text.toString()

    /** Lets the next tap through the click throttle. */
    fun pastThrottle() = shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)

    fun activityRow(id: Long, type: String, year: Int, distance: Double = 10000.0, kudos: Int = 0) =
        ActivityEntity(id = id, name = "activity $id", type = type, startDate = "$year-06-01T08:00:00Z",
            startDateLocal = "$year-06-01T10:00:00Z", distance = distance, elapsedTime = 3000,
            prCount = 0, totalPhotoCount = 0, kudosCount = kudos, commentCount = 0, athleteCount = 1, year = year)

    fun effortRow(id: Long, activityId: Long, name: String, distance: Double, elapsed: Int, year: Int, gearId: String? = null) =
        BestEffortEntity(id, activityId, 7, gearId, name, elapsed, elapsed, "$year-06-01T08:00:00Z",
            "$year-06-01T10:00:00Z", distance, "pr", 1, year)

    fun imperialAthlete(db: Database) = db.athleteDao().insertAthlete(AthleteEntity(7, "runner", "Ann", "Lee", "",
        "", "", "", "", null, false, 0, "feet"))

    /**
     * Drops the app graph and database that App built for this test, so the next test's App builds
     * its own over its own files. Screen tests call it after each test.
     */
    fun reset() = app.TestProcess.reset()

    /** Idles the main looper until [done] holds; the app's queries run on background threads. */
    fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }

    /** Creates Picasso's context provider, which the app's manifest declares and a device starts. */
    fun startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }
}
