package com.ixvivia.design.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.ixvivia.sstats.R

/**
 * A settings row: a primary line and an optional secondary line below it, both set from the
 * layout (primaryText, secondaryText) or in code.
 */
class MenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val primaryView = TextView(context)
    private val secondaryView = TextView(context)

    init {
        orientation = VERTICAL
        isClickable = true
        TextViewCompat.setTextAppearance(primaryView, android.R.style.TextAppearance_Medium)
        TextViewCompat.setTextAppearance(secondaryView, android.R.style.TextAppearance_Small)
        addView(primaryView)
        addView(secondaryView)

        val a = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView, defStyleAttr, 0)
        setPrimaryText(a.getString(R.styleable.MenuItemView_primaryText))
        setSecondaryText(a.getString(R.styleable.MenuItemView_secondaryText))
        a.recycle()
    }

    fun setPrimaryText(text: String?) {
        primaryView.text = text
    }

    /**
     * An empty or null text hides the secondary line.
     */
    fun setSecondaryText(text: String?) {
        secondaryView.text = text
        secondaryView.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * The lines follow the row, so a disabled row also looks disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        primaryView.isEnabled = enabled
        secondaryView.isEnabled = enabled
    }
}
