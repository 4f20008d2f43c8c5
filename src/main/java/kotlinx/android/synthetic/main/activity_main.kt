/*
 * Extension properties that find the main screen's three state views, its tab layout and its view
 * pager by id in an activity's content view; each read calls findViewById again and nothing is
 * cached.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.ixvivia.sstats.R

// View accessors for layout/activity_main.xml, looked up in the activity's content view.

val Activity.state_loading: View get() = findViewById(R.id.state_loading)
val Activity.state_complete: View get() = findViewById(R.id.state_complete)
val Activity.state_error: View get() = findViewById(R.id.state_error)
val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.view_pager: ViewPager2 get() = findViewById(R.id.view_pager)
