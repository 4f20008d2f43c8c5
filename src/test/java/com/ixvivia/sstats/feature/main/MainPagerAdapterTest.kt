/*
 * Robolectric test of MainPagerAdapter hosted in a bare AppCompatActivity. It checks the item
 * count, the tab titles read from resources, and the fragment class created at each of the five
 * positions, in order. TestProcess.reset runs after the test.
 */
package com.ixvivia.sstats.feature.main

import androidx.appcompat.app.AppCompatActivity
import app.activities.list.ActivitiesFragment
import app.photos.list.PhotosFragment
import app.stats.pr.PrFragment
import app.stats.sport.SportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.stats.screen.StatsFragment
import org.junit.After
import app.TestProcess

@RunWith(RobolectricTestRunner::class)
class MainPagerAdapterTest {

    @After
    fun tearDown() = TestProcess.reset()

    @Test
    fun fiveTabsInOrderWithTitlesFromResources() {
        // A plain AppCompatActivity supplies the context, the fragment manager and the lifecycle
        // the adapter needs, without the main screen's own setup.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = MainPagerAdapter(activity, activity.supportFragmentManager, activity.lifecycle)

        assertEquals(5, adapter.itemCount)
        assertEquals(
            listOf("PRs", "Totals", "Other stats", "Photos", "Activities"),
            (0 until 5).map(adapter::getTabTitle)
        )
        // Position decides the fragment type: 0 PRs, 1 sport totals, 2 other stats, 3 photos, 4
        // activities.
        assertEquals(
            listOf(PrFragment::class, SportFragment::class, StatsFragment::class, PhotosFragment::class, ActivitiesFragment::class),
            (0 until 5).map { adapter.createFragment(it)::class }
        )
    }
}
