/*
 * Lists personal records in a RecyclerView, inflating list_item_pr_history rows and binding each
 * record through PrHistoryViewHolder, which forwards row taps as activity ids to the given
 * listener. ListAdapter diffs each submitted list against the current one using the callback
 * below.
 */
package com.ixvivia.sstats.feature.history.pr

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.activity.PersonalRecord
import com.ixvivia.sstats.R

class PrHistoryAdapter(
    private val clickListener: (Long) -> Unit
) : ListAdapter<PersonalRecord, PrHistoryViewHolder>(object : DiffUtil.ItemCallback<PersonalRecord>() {

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: PersonalRecord, newItem: PersonalRecord): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows are matched by name, so two records with the same name count as the same row and are
     * then compared by equality to decide whether to redraw.
     */
    override fun areItemsTheSame(oldItem: PersonalRecord, newItem: PersonalRecord): Boolean {
        return oldItem.name == newItem.name
    }

}) {

    override fun onBindViewHolder(holder: PrHistoryViewHolder, position: Int) {
        val model = currentList[position]
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_pr_history, parent, false)
        return PrHistoryViewHolder(view, clickListener)
    }

}
