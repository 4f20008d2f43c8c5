/*
 * Feeds a RecyclerView from a list of StatsItem with four row kinds. Each item's layout resource
 * id doubles as its view type: onCreateViewHolder inflates that layout and picks the matching
 * holder, and onBindViewHolder casts the item to the type that holder expects. The three listeners
 * are stored here and passed into holders only when a holder is created.
 */
package ui.stats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.StatsItem
import app.data.StatsItem.ActivityStatsItem
import app.data.StatsItem.PrsByYearItem
import app.data.StatsItem.PrsItem
import app.data.StatsItem.SocialItem
import app.activity.ActivityStats.StatType
import com.ixvivia.sstats.R

class StatsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setItems copies into it, so later changes to the caller's list do not
     * reach the rows.
     */
    private val items = ArrayList<StatsItem>()

    /**
     * Shared by two row kinds: both records-by-year rows and social rows get this listener.
     */
    private var activityClickListener: ((Long) -> Unit)? = null
    private var distanceClickListener: ((String, String) -> Unit)? = null
    private var statsClickListener: ((StatType, String) -> Unit)? = null

    fun setActivityClickListener(listener: ((Long) -> Unit)?) {
        this.activityClickListener = listener
    }

    fun setDistanceClickListener(listener: ((String, String) -> Unit)?) {
        this.distanceClickListener = listener
    }

    fun setItems(items: List<StatsItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Rebinds every row, with no per-item diff.
        this.notifyDataSetChanged()
    }

    fun setStatsClickListener(listener: ((StatType, String) -> Unit)?) {
        this.statsClickListener = listener
    }

    override fun getItemCount(): Int = items.size

    /**
     * Returns a layout id rather than a small index, so onCreateViewHolder can inflate viewType
     * directly. The when needs no else branch because it covers every case of StatsItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ActivityStatsItem -> R.layout.list_item_activity_stats_by_year
            is PrsItem -> R.layout.list_item_prs
            is PrsByYearItem -> R.layout.list_item_prs_by_year
            is SocialItem -> R.layout.list_item_social
        }
    }

    /**
     * The casts below hold because RecyclerView hands over a holder made for this position's view
     * type, and that type came from the same item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is ActivityStatsByYearViewHolder -> holder.bind(item as ActivityStatsItem)
            is PrsViewHolder -> holder.bind(item as PrsItem)
            is PrsByYearViewHolder -> holder.bind(item as PrsByYearItem)
            is SocialStatsViewHolder -> holder.bind(item as SocialItem)
        }
    }

    /**
     * Listeners are read here, at creation time, so a listener set after a holder exists reaches
     * only holders created later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Only ids returned by getItemViewType can arrive here; any other value throws.
        return when (viewType) {
            R.layout.list_item_activity_stats_by_year -> ActivityStatsByYearViewHolder(view, statsClickListener)
            R.layout.list_item_prs -> PrsViewHolder(view, distanceClickListener)
            R.layout.list_item_prs_by_year -> PrsByYearViewHolder(view, activityClickListener)
            R.layout.list_item_social -> SocialStatsViewHolder(view, activityClickListener)
            else -> throw IllegalArgumentException("unknown view type: $viewType")
        }
    }
}
