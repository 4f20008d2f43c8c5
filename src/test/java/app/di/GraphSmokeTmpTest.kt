package app.di

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import androidx.fragment.app.FragmentActivity
import android.os.Looper
import app.activity.ActivityStats
import app.activity.Photo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GraphSmokeTmpTest {
    @Test
    fun screensInject() {
        val ctx = ApplicationProvider.getApplicationContext<Application>()
        com.ixvivia.sstats.service.TestWorkManager.init(ctx)
        val failures = ArrayList<String>()
        val intents = listOf(
            com.ixvivia.sstats.feature.history.pr.PrHistoryActivity.newIntent(ctx, "5k", "5 km"),
            com.ixvivia.sstats.feature.history.sport.SportHistoryActivity.newIntent(ctx, ActivityStats.StatType.COUNT, "Run"),
            com.ixvivia.sstats.feature.photo.PhotoActivity.newIntent(ctx, Photo(id = 1, url = "http://127.0.0.1/x.jpg", activityId = 2, activityName = "A")),
            android.content.Intent(ctx, com.ixvivia.sstats.feature.authorization.tokenexchange.TokenExchangeActivity::class.java),
            android.content.Intent(ctx, com.ixvivia.sstats.feature.main.MainActivity::class.java))
        for (i in intents) {
            try {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(i.component!!.className) as Class<FragmentActivity>
                val act = Robolectric.buildActivity(cls, i).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                println("OK ${cls.simpleName} presenter=${cls.getMethod("getPresenter").invoke(act)?.javaClass?.name}")
                for (f in act.supportFragmentManager.fragments) {
                    println("  fragment ${f.javaClass.simpleName} presenter=${runCatching { f.javaClass.getMethod("getPresenter").invoke(f)?.javaClass?.name }.getOrElse { it.cause ?: it }}")
                }
            } catch (e: Throwable) {
                failures += "${i.component?.shortClassName}: $e"
                e.printStackTrace()
            }
        }
        val svc = runCatching { Robolectric.buildService(com.ixvivia.sstats.service.loaddata.LoadDataService::class.java).create().get().presenter.javaClass.name }
        println("LoadDataService: $svc")
        println("FAILURES: $failures")
    }
}
