/*
 * Checks that versions compare chunk by chunk as numbers, that an empty version is rejected, and
 * when AppVersion reports an update. What saveVersion stores is seen by a new AppVersion built on
 * the same context, so tearDown resets the process between tests.
 */
package app.update.version

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VersionTest {

    @After
    fun tearDown() = TestProcess.reset()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun versionsCompareChunkByChunkAsNumbers() {
        // The missing third chunk compares as 0, so "1.2" equals "1.2.0".
        assertEquals(0, VersionComparator.compare("1.2", "1.2.0"))
        // Chunks compare as numbers: 10 beats 9, while as text "1.10" would sort before "1.9".
        assertTrue(VersionComparator.compare("1.10", "1.9") > 0)
        assertTrue(VersionComparator.compare("1.2", "1.2.1") < 0)
    }

    @Test(expected = IllegalArgumentException::class)
    fun emptyVersionIsRejected() {
        VersionComparator.compare("", "1.0")
    }

    @Test
    fun updateIsAvailableOnlyAfterAnotherVersionWasSaved() {
        // With nothing saved yet no update is reported.
        assertFalse(AppVersion(context, "1.1").isUpdateAvailable())

        AppVersion(context, "1.1").saveVersion("1.0")

        assertTrue(AppVersion(context, "1.1").isUpdateAvailable())
        // A saved version equal to the current one reports no update.
        assertFalse(AppVersion(context, "1.0").isUpdateAvailable())
    }
}
