/*
 * Binds one activity-stats row by handing the adapter's (StatType, String) listener and the item's
 * data to the ActivityStatsByYearView inside the row.
 */
package ui.stats.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.StatsItem.ActivityStatsItem
import app.activity.ActivityStats.StatType
import com.ixvivia.sstats.R
import com.ixvivia.sstats.widget.ActivityStatsByYearView

class ActivityStatsByYearViewHolder(itemView: View,
    private val clickListener: ((StatType, String) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once when the holder is created, then reused for every item bound to this holder.
     */
    private val activityStatsView: ActivityStatsByYearView = itemView.findViewById(R.id.view)

    fun bind(model: ActivityStatsItem) {
        // Set again on every bind, before the data, so a recycled view always carries the listener
        // this holder was built with.
        activityStatsView.clickListener = clickListener
        activityStatsView.setData(model.data)
    }
}
