/*
 * Runs initContent before the superclass onCreate, so before setContentView and the toolbar setup.
 */
package app.ui.base

import android.os.Bundle

abstract class InitActivity : ToolbarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initContent()
        super.onCreate(savedInstanceState)
    }

    abstract fun initContent()
}
