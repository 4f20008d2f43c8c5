/*
 * Supplies the five pages of the main ViewPager2 and their tab titles, both keyed by positions 0
 * to 4. FragmentStateAdapter calls createFragment as pages are needed, and each call returns a new
 * fragment. Both when blocks and getItemCount must keep the same order and size, or tabs get
 * mislabeled or a position throws.
 */
package com.ixvivia.sstats.feature.main

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.activities.list.ActivitiesFragment
import app.photos.list.PhotosFragment
import ui.stats.screen.StatsFragment
import app.stats.pr.PrFragment
import app.stats.sport.SportFragment
import com.ixvivia.sstats.R

class MainPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Positions outside 0 to 4 throw IllegalArgumentException; with a count of 5 the adapter never
     * requests them.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PrFragment.newInstance()
            1 -> SportFragment.newInstance()
            2 -> StatsFragment.newInstance()
            3 -> PhotosFragment.newInstance()
            4 -> ActivitiesFragment.newInstance()
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Adding a page means raising this count and adding a matching branch to both createFragment
     * and getTabTitle.
     */
    override fun getItemCount() = 5

    fun getTabTitle(position: Int): String {
        val title: String = when (position) {
            0 -> context.getString(R.string.tab_pr_stats)
            1 -> context.getString(R.string.tab_total_stats)
            2 -> context.getString(R.string.tab_other_stats)
            3 -> context.getString(R.string.tab_photos)
            4 -> context.getString(R.string.tab_activities)
            else -> throw IllegalArgumentException()
        }

        return title
    }

    companion object
}
