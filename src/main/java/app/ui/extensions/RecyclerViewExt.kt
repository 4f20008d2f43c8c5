/*
 * Applies a common setup to a RecyclerView: a vertical linear layout, the default item animator
 * and, unless withDivider is false, a vertical divider between rows.
 */
package app.ui.extensions

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupRecyclerView(withDivider: Boolean = true) {
    layoutManager = LinearLayoutManager(context)

    itemAnimator = DefaultItemAnimator()

    if (withDivider) {
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }
}
