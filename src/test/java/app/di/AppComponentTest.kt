package app.di

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.test.core.app.ApplicationProvider
import app.TestProcess
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    @After
    fun tearDown() = TestProcess.reset()

    @Test
    fun concurrentInitBuildsOneGraph() {
        val builds = AtomicInteger()
        // AppModule reads the application context once per graph it is built for.
        val context = object : ContextWrapper(ApplicationProvider.getApplicationContext<Application>()) {
            override fun getApplicationContext(): Context = baseContext.also { builds.incrementAndGet() }
        }
        // The test's App has built a graph already: start from none, as a new process does.
        TestProcess.reset()
        val results = arrayOfNulls<AppComponent>(2)
        val threads = List(2) { i -> Thread { results[i] = AppComponent.init(context) } }

        // Both callers get past the first null check and wait for the lock.
        synchronized(AppComponent::class.java) {
            threads.forEach { it.start() }
            while (threads.any { it.state != Thread.State.BLOCKED && it.isAlive }) Thread.sleep(5)
        }
        threads.forEach { it.join() }

        assertEquals(1, builds.get())
        assertSame(results[0], results[1])
        assertSame(results[0], AppComponent.instance)
    }
}
