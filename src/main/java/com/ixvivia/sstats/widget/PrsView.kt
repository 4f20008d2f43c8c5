/*
 * Lists rows of a name and a time. In each Triple, first is the name, second is the shown time,
 * and third is a value that goes to clickListener together with the name when the row is tapped.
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
import app.ui.extensions.setOnThrottledClickListener

class PrsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val container: ViewGroup
    /**
     * This is read when a row is clicked, so it may be set after setData.
     */
    var clickListener: ((String, String) -> Unit)? = null

    init {
        inflate(context, R.layout.view_prs, this)
        container = findViewById(R.id.content)
    }

    fun setData(items: List<Triple<String, String, String>>) {
        // setData replaces all rows, so an empty list leaves the container empty.
        container.removeAllViews()

        val inflater = LayoutInflater.from(context)

        items.forEach {
            val item = inflater.inflate(R.layout.view_item_pr, this, false)
            bindItem(item, it)
            container.addView(item)
        }
    }

    private fun bindItem(view: View, item: Triple<String, String, String>) {
        val name = view.findViewById<TextView>(R.id.name)
        val time = view.findViewById<TextView>(R.id.time)

        name.text = item.first
        time.text = item.second

        view.setOnThrottledClickListener {
            clickListener?.invoke(item.third, item.first)
        }
    }
}
