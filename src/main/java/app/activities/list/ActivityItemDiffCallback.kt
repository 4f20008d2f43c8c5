/*
 * DiffUtil callback matching Activity2 items across two lists by id.
 */
package app.activities.list

import androidx.recyclerview.widget.DiffUtil
import app.activity.Activity2

class ActivityItemDiffCallback(
    private val oldList: List<Activity2>,
    private val newList: List<Activity2>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Identity check: an item with the same id but a new instance counts as changed and is
        // rebound.
        return oldList[oldItemPosition] === newList[newItemPosition]
    }
}
