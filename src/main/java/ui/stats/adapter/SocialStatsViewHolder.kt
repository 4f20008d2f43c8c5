/*
 * Binds one social-stats row by passing the Long-keyed listener to SocialStatsView and then the
 * item's data.
 */
package ui.stats.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.StatsItem.SocialItem
import com.ixvivia.sstats.R
import com.ixvivia.sstats.widget.SocialStatsView

class SocialStatsViewHolder(itemView: View,
    private val clickListener: ((Long) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    private val socialStatsView: SocialStatsView = itemView.findViewById(R.id.view)

    fun bind(model: SocialItem) {
        // Unlike the other holders, the listener goes through a setter call, and it may be null
        // when the adapter has none.
        socialStatsView.setClickListener(clickListener)
        socialStatsView.setData(model.data)
    }
}
