/*
 * Binds one activity row in a list. bind copies an Activity's preformatted fields into the row's
 * text views and hides the pace, elevation and distance groups when their values are absent. It
 * also swaps the overflow menu for a spinner while the isLoading callback reports that activity as
 * loading. A row click forwards the activity id to the list owner, and the menu's refresh entry
 * first reports the holder's adapter position through onItemUpdate and then passes the id on.
 */
package app.activities.list

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.activity.Activity
import app.ui.extensions.setOnThrottledClickListener
import app.ui.extensions.setVisible
import com.ixvivia.sstats.R

/**
 * The click and refresh callbacks are optional; when they are null, a row click does nothing and
 * refresh only calls onItemUpdate.
 */
class ActivityViewHolder(
        itemView: View,
        private val onItemUpdate: (position: Int, activity: Activity) -> Unit,
        private val isLoading: (activityId: Long) -> Boolean,
        private val onItemClick: ((activityId: Long) -> Unit)?,
        private val onRefresh: ((activityId: Long) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val context = itemView.context

    private val menuAnchor: View = itemView.findViewById(R.id.menu)
    private val progressView: View = itemView.findViewById(R.id.progress)

    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val dateView: TextView = itemView.findViewById(R.id.date)
    private val distanceGroup: ViewGroup = itemView.findViewById(R.id.distance_group)
    private val distanceView: TextView = itemView.findViewById(R.id.distance)
    private val elevationGroup: ViewGroup = itemView.findViewById(R.id.elevation_group)
    private val elevationView: TextView = itemView.findViewById(R.id.elevation)
    private val paceGroup: ViewGroup = itemView.findViewById(R.id.pace_group)
    private val paceView: TextView = itemView.findViewById(R.id.pace)
    private val timeGroup: ViewGroup = itemView.findViewById(R.id.time_group)
    private val timeView: TextView = itemView.findViewById(R.id.time)


    /**
     * Each group's visibility is set on both branches, so a recycled row never keeps a group shown
     * or hidden from the activity it displayed before.
     */
    fun bind(model: Activity) {
        nameView.text = model.name
        dateView.text = context.getString(
                R.string.date_time,
                model.formattedDate,
                model.formattedTime
        )

        // Pace shows only for outdoor activity types with a non-blank value, so an indoor activity
        // that has a pace still hides the group.
        if (model.type.isOutdoorActivity() && !model.formattedMovingPace.isNullOrBlank()) {
            paceGroup.setVisible(true)
            paceView.text = model.formattedMovingPace
        } else {
            paceGroup.setVisible(false)
        }

        if (model.formattedElevation.isNullOrBlank()) {
            elevationGroup.setVisible(false)
        } else {
            elevationGroup.setVisible(true)
            elevationView.text = model.formattedElevation
        }

        if (model.formattedDistance.isNotBlank()) {
            distanceGroup.setVisible(true)
            distanceView.text = model.formattedDistance
        } else {
            distanceGroup.setVisible(false)
        }

        timeView.text = model.formattedMovingTime

        // Menu and spinner are exclusive: an id that is loading shows the spinner and hides the
        // menu, and any other id shows the menu and hides the spinner.
        menuAnchor.setVisible(!isLoading(model.id))
        progressView.setVisible(isLoading(model.id))

        // Listeners are replaced on every bind so they capture the current model, not the one a
        // recycled row showed earlier.
        menuAnchor.setOnClickListener {
            showMenu(this, model, it)
        }

        itemView.setOnThrottledClickListener {
            onItemClick?.invoke(model.id)
        }
    }

    private companion object {

        /**
         * The popup is anchored to the holder's menu view and is inflated fresh on each click.
         */
        private fun showMenu(holder: ActivityViewHolder, model: Activity, view: View) {
            PopupMenu(holder.context, holder.menuAnchor).apply {
                inflate(R.menu.menu_activity)
                setOnMenuItemClickListener { item ->
                    onMenuItem(holder, model, item)
                }
                show()
            }
        }

        /**
         * Only the refresh entry is handled; it returns true to consume the click, and any other
         * item returns false.
         */
        private fun onMenuItem(holder: ActivityViewHolder, model: Activity, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_refresh -> {
                    // The update callback receives the row position before the refresh callback
                    // receives the id.
                    holder.onItemUpdate(holder.adapterPosition, model)
                    holder.onRefresh?.invoke(model.id)
                    return true
                }
                else -> false
            }
        }
    }
}
