package app.di

import androidx.test.core.app.ApplicationProvider
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class GraphSmokeTmpTest {
    @Test
    fun everyBindingResolves() {
        ApplicationProvider.getApplicationContext<Application>()
        val c = AppComponent.instance
        val failures = ArrayList<String>()
        for (f in AppComponentImpl::class.java.declaredFields) {
            if (f.type != Provider::class.java) continue
            f.isAccessible = true
            try {
                val v = (f.get(c) as Provider<*>).get()
                println("OK ${f.name} -> ${v?.javaClass?.name}")
            } catch (e: Throwable) {
                failures += "${f.name}: $e"
                e.printStackTrace()
            }
        }
        println("FAILURES: $failures")
        assert(failures.isEmpty()) { failures.toString() }
    }
}
