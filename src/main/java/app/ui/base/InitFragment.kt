/*
 * Runs initViews before the fragment's own onCreate, so before any view is inflated.
 */
package app.ui.base

import android.os.Bundle

abstract class InitFragment : LayoutFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initViews()
        super.onCreate(savedInstanceState)
    }

    abstract fun initViews()
}
