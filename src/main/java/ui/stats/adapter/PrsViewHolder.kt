/*
 * Binds one records row by giving PrsView a (String, String) click listener, which the adapter
 * fills with its distance listener, and then the item's data.
 */
package ui.stats.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.StatsItem.PrsItem
import com.ixvivia.sstats.R
import com.ixvivia.sstats.widget.PrsView

class PrsViewHolder(itemView: View, private val clickListener: ((String, String) -> Unit)?) :
	RecyclerView.ViewHolder(itemView) {

	private val prsView: PrsView = itemView.findViewById(R.id.prs)

	fun bind(model: PrsItem) {
		prsView.clickListener = clickListener
		prsView.setData(model.data)
	}
}
