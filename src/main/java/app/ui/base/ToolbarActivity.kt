/*
 * Base activity that sets the subclass's layout and installs the view with id toolbar as the
 * action bar. It treats the home button like back, and back simply finishes the activity.
 */
package app.ui.base

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.appbar.MaterialToolbar
import com.ixvivia.sstats.R

abstract class ToolbarActivity : AppCompatActivity() {

    private val showHomeUp: Boolean = true

    abstract protected val layoutResId: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar, which looks the toolbar up in it.
        setContentView(layoutResId)
        setupToolbar()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow goes through onBackPressed, so it also just finishes the activity and
            // does not navigate to a parent.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Defaults to true, and subclasses override it to hide the up arrow; it is read only once, in
     * onCreate, so a later change in its answer does not update the toolbar.
     */
    open fun shouldShowHomeUp() = showHomeUp

    protected fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun setupToolbar() {
        val toolbar = findViewById<MaterialToolbar>(R.id.toolbar)

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowHomeUp())
        supportActionBar?.setDisplayShowHomeEnabled(shouldShowHomeUp())
    }
}
