package app

import app.di.AppComponent
import com.ixvivia.sstats.data.db.Database

/**
 * Robolectric starts a new app per test but keeps static fields: this drops the app graph and the
 * database that an earlier test's App built over its own (since deleted) files. Call after each test.
 */
object TestProcess {

    fun reset() {
        for ((owner, name) in listOf(Database::class.java to "instance", AppComponent.AppComponentHolder::class.java to "component")) {
            val field = owner.getDeclaredField(name).apply { isAccessible = true }
            (field.get(null) as? Database)?.close()
            field.set(null, null)
        }
    }
}
