package kotlinx.android.synthetic.main.activity_pr_history

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.ixvivia.sstats.R

// View accessors for layout/activity_pr_history.xml, looked up in the activity's content view.

val Activity.list: RecyclerView get() = findViewById(R.id.list)
