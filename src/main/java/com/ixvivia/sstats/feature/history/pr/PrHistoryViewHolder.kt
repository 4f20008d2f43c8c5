/*
 * Binds one personal record row: activity name, time, formatted date and gear name. setVisible
 * gets false when the gear name is null or blank, which hides the gear line. Tapping the row
 * passes the record's activity id to the listener through setOnThrottledClickListener.
 */
package com.ixvivia.sstats.feature.history.pr

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.activity.PersonalRecord
import app.ui.extensions.setOnThrottledClickListener
import app.ui.extensions.setVisible
import app.util.formatDate
import com.ixvivia.sstats.R

class PrHistoryViewHolder(
    itemView: View,
    private val clickListener: (Long) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView = itemView.findViewById(R.id.name)
    private val timeView: TextView = itemView.findViewById(R.id.time)
    private val dateView: TextView = itemView.findViewById(R.id.date)
    private val shoesView: TextView = itemView.findViewById(R.id.shoes)

    fun bind(model: PersonalRecord) {
        nameView.text = model.activityName
        timeView.text = model.time
        dateView.text = formatDate(model.date)
        shoesView.text = model.gearName
        shoesView.setVisible(!model.gearName.isNullOrBlank())
        // The listener is set again on every bind, so a recycled row reports the id of the record
        // it now shows.
        itemView.setOnThrottledClickListener { clickListener(model.activityId) }
    }

}
