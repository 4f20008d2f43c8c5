/*
 * Shows Activity2 items in a RecyclerView, replacing them via a DiffUtil diff in updateItems and
 * tracking the ids that have a refresh in progress. Each view holder gets the refresh and
 * loading-check callbacks plus the click listeners current at the moment it is created.
 */
package app.activities.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.activity.Activity2
import com.ixvivia.sstats.R

class ActivitiesAdapter : RecyclerView.Adapter<ActivityViewHolder>() {

    private var activityClickListener: ((Long) -> Unit)? = null
    private var refreshClickListener: ((Long) -> Unit)? = null

    /**
     * Ids of items whose refresh was started here; emptied on every updateItems.
     */
    private val loadingItemIds = LinkedHashSet<Long>()
    private val items = ArrayList<Activity2>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_activity, parent, false)
        // Listener values are captured per holder, so listeners must be set before holders are
        // created for those holders to use them.
        return ActivityViewHolder(
                view,
                this::onRefreshItem,
                this::isItemLoading,
                activityClickListener,
                refreshClickListener
        )
    }

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    fun setActivityClickListener(listener: ((Long) -> Unit)?) {
        activityClickListener = listener
    }

    fun setRefreshClickListener(listener: ((Long) -> Unit)?) {
        this.refreshClickListener = listener
    }

    private fun isItemLoading(itemId: Long) = loadingItemIds.contains(itemId)

    private fun onRefreshItem(position: Int, item: Activity2) {
        item.isLoading = true
        loadingItemIds.add(item.id)

        notifyItemChanged(position)
    }

    fun updateItems(list: List<Activity2>) {
        // The diff is computed before items is cleared because the callback holds this same list
        // object as its old list.
        val result = DiffUtil.calculateDiff(ActivityItemDiffCallback(items, list))

        loadingItemIds.clear()

        items.clear()
        items.addAll(list)
        result.dispatchUpdatesTo(this)
    }
}
