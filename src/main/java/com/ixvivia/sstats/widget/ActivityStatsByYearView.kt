/*
 * Shows activity stats as a table with three year headers and one row per stat item. setData fills
 * the header from the model and rebuilds every row. Each row reports a click with the model's stat
 * type and the row's type.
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
import app.activity.ActivityStats
import app.ui.extensions.setOnThrottledClickListener

class ActivityStatsByYearView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val container: ViewGroup
    /**
     * This is read at click time, so it may be set after setData; while it is null, clicks are
     * ignored.
     */
    var clickListener: ((ActivityStats.StatType, String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_stats_by_year, this)
        container = findViewById(R.id.content)
    }

    fun setData(model: ActivityStats) {
        val title = findViewById<TextView>(R.id.title)
        val name = findViewById<TextView>(R.id.name)

        val year1 = findViewById<TextView>(R.id.year1)
        val year2 = findViewById<TextView>(R.id.year2)
        val year3 = findViewById<TextView>(R.id.year3)

        title.text = model.title
        name.text = model.sportHeader

        // The header runs from threeYearsAgo in year1 to lastYear in year3. In each row, value1 to
        // value3 fill the matching time1 to time3.
        year1.text = model.threeYearsAgo.toString()
        year2.text = model.twoYearsAgo.toString()
        year3.text = model.lastYear.toString()

        // Rows from an earlier call are removed first, so repeated setData calls do not stack
        // rows. An empty items list leaves only the headers.
        container.removeAllViews()

        val inflater = LayoutInflater.from(context)

        model.items.forEach {
            // The row is inflated against this view for its layout params but not attached here;
            // addView then places it in the content container.
            val item = inflater.inflate(R.layout.view_item_stats_by_year, this, false)
            bindItem(model.id, item, it)
            container.addView(item)
        }
    }

    private fun bindItem(statType: ActivityStats.StatType, view: View, item: ActivityStats.StatItem) {
        val name = view.findViewById<TextView>(R.id.name)
        val time1 = view.findViewById<TextView>(R.id.time1)
        val time2 = view.findViewById<TextView>(R.id.time2)
        val time3 = view.findViewById<TextView>(R.id.time3)

        name.text = item.type

        time1.text = item.value1
        time2.text = item.value2
        time3.text = item.value3

        time1.background = null
        time2.background = null
        time3.background = null

        view.setOnThrottledClickListener {
            clickListener?.invoke(statType, item.type)
        }
    }
}
