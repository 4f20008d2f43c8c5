/*
 * Shows a SocialStats model as a table: a title, localized column labels, then one inflated row
 * per item inside the content container. The layout is inflated once in init. setData can run
 * repeatedly, rebuilding rows each time. Rows whose item has an activity id send throttled clicks
 * to the listener.
 */
package com.ixvivia.sstats.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.activity.SocialStats
import app.ui.extensions.setOnThrottledClickListener
import com.ixvivia.sstats.R

class SocialStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val content: ViewGroup

    private var clickListener: ((Long) -> Unit)? = null

    fun setClickListener(listener: ((Long) -> Unit)?) {
        clickListener = listener
    }

    init {
        inflate(context, R.layout.view_social_stats, this)
        content = findViewById(R.id.content)
    }

    fun setData(model: SocialStats) {
        val title: TextView = findViewById(R.id.title)
        val name: TextView = findViewById(R.id.name)
        val date: TextView = findViewById(R.id.date)
        val count: TextView = findViewById(R.id.count)

        title.text = model.title
        name.text = context.getString(R.string.type)
        date.text = context.getString(R.string.date)
        count.text = context.getString(R.string.count)

        // Clears rows from an earlier setData call so repeated calls don't stack duplicate rows.
        content.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (item in model.items) {
            // With this as parent and attachToRoot false, the row gets LinearLayout params without
            // being attached here; content adds it next.
            val itemView = inflater.inflate(R.layout.view_item_social_stats, this, false)
            bindItem(itemView, item)
            content.addView(itemView)
        }
    }

    private fun bindItem(view: View, item: SocialStats.Item) {
        val name: TextView = view.findViewById(R.id.name)
        val date: TextView = view.findViewById(R.id.date)
        val count: TextView = view.findViewById(R.id.count)

        name.text = item.type
        date.text = item.activityDate
        count.text = item.count

        item.activityId?.let { id ->
            view.setOnThrottledClickListener {
                // Reads clickListener at click time, so a listener set after setData still gets
                // clicks.
                clickListener?.invoke(id)
            }
        }
    }
}
