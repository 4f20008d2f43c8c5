/*
 * Shows personal records as a table with three year columns and one row per item, reusing the
 * layouts of the activity stats table. setData sets fixed titles, takes the three years from the
 * model and rebuilds the rows. In each row, a time cell becomes clickable only when it has an
 * activity id, and a click passes that id as a Long to clickListener.
 */
package com.ixvivia.sstats.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvivia.sstats.R
import app.activity.PersonalRecordByYear
import app.activity.PersonalRecordByYearItem
import app.ui.extensions.setOnThrottledClickListener

class PrsByYearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val container: ViewGroup
    /**
     * This is checked on each click, so it can be set or changed after setData; while it is null,
     * the click is dropped.
     */
    var clickListener: ((Long) -> Unit)? = null

    init {
        inflate(context, R.layout.view_stats_by_year, this)
        container = findViewById(R.id.content)
    }

    fun setData(model: PersonalRecordByYear) {
        val title = findViewById<TextView>(R.id.title)
        val name = findViewById<TextView>(R.id.name)

        val year1 = findViewById<TextView>(R.id.year1)
        val year2 = findViewById<TextView>(R.id.year2)
        val year3 = findViewById<TextView>(R.id.year3)

        title.text = context.getString(R.string.pr_history)
        name.text = context.getString(R.string.distance)

        year1.text = model.year1.toString()
        year2.text = model.year2.toString()
        year3.text = model.year3.toString()

        // Clearing first keeps repeated calls from stacking rows.
        container.removeAllViews()

        val inflater = LayoutInflater.from(context)

        model.items.forEach {
            val item = inflater.inflate(R.layout.view_item_stats_by_year, this, false)
            bindItem(item, it)
            container.addView(item)
        }
    }

    private fun bindItem(view: View, item: PersonalRecordByYearItem) {
        val name = view.findViewById<TextView>(R.id.name)
        val time1 = view.findViewById<TextView>(R.id.time1)
        val time2 = view.findViewById<TextView>(R.id.time2)
        val time3 = view.findViewById<TextView>(R.id.time3)

        name.text = item.name
        // A null time shows as empty text.
        time1.text = item.time1.orEmpty()
        time2.text = item.time2.orEmpty()
        time3.text = item.time3.orEmpty()

        // When the id is null, this cell gets no click handler. Inside apply, this is the id,
        // which is converted with toLong for the listener.
        item.activityId1?.apply {
            time1.setOnThrottledClickListener {
                clickListener?.invoke(this.toLong())
            }
        }

        item.activityId2?.apply {
            time2.setOnThrottledClickListener {
                clickListener?.invoke(this.toLong())
            }
        }

        item.activityId3?.apply {
            time3.setOnThrottledClickListener {
                clickListener?.invoke(this.toLong())
            }
        }
    }
}
