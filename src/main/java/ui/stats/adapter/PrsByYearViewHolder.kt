/*
 * Binds one records-by-year row by giving the embedded PrsByYearView a Long-keyed click listener
 * and then the item's data.
 */
package ui.stats.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.StatsItem.PrsByYearItem
import com.ixvivia.sstats.R
import com.ixvivia.sstats.widget.PrsByYearView

class PrsByYearViewHolder(itemView: View, private val clickListener: ((Long) -> Unit)?) :
	RecyclerView.ViewHolder(itemView) {

	/**
	 * Resolved once per holder; later binds only reset its listener and data.
	 */
	private val prsByYearView: PrsByYearView = itemView.findViewById(R.id.prs)

	fun bind(model: PrsByYearItem) {
		prsByYearView.clickListener = clickListener
		prsByYearView.setData(model.data)
	}
}
