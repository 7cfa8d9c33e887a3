package com.elmerio.views.arrangeSort

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.elmerio.R
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import datastore.ListTypeDataStore
import javax.inject.Inject
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ui.image.StyledImageView
import app.ui.image.selectTabAction

/**
 * A [LinearLayout] that used to display an [ArrayList] of [Integer]s (R.drawable)
 * as [StyledImageView].
 * This component will handle item's click
 */
@AndroidEntryPoint
class ArrangeTabView(context: Context, attrs: AttributeSet?) : Hilt_ArrangeTabView(context, attrs),
    View.OnClickListener {

    @Inject
    lateinit var listTypeDataStore: ListTypeDataStore

    //list of dynamic items
    internal val items = arrayListOf<StyledImageView>()
    internal var onTabItemClick: ((Int) -> Unit)? = null
    // -1 until a tab is drawn selected, so that restoring tab 0 draws it too.
    internal var currentPosition: Int = -1
    private var viewJob: CompletableJob? = null

    // a new job is created when there is none or the previous one was cancelled
    private val viewScope: CoroutineScope
        get() {
            val job = viewJob
            if (job == null || job.isCancelled) {
                viewJob = Job()
            }
            return CoroutineScope(Dispatchers.Main + viewJob!!)
        }

    init {
        orientation = HORIZONTAL
    }

    /**
     * Select a tab item by position
     */
    fun selectTab(position: Int) {
        // The change runs in a coroutine, so it has not been applied yet when this returns.
        viewScope.launch {
            //if current position change
            if (currentPosition != position) {
                //restore item's BG to default
                items.getOrNull(currentPosition)?.let {
                    it.background = DrawableFactory.createShape(
                        radius = ViewUtils.toPixel(8f),
                        colorStroke = ViewUtils.getColor(it, R.color.default_background)
                    )
                }
                //set item's BG to selected
                items.getOrNull(position)?.let {
                    it.background = DrawableFactory.createShape(
                        radius = ViewUtils.toPixel(8f),
                        colorStroke = ViewUtils.primaryColor()
                    )
                }
                /**
                 * Setting current position
                 */
                currentPosition = position
                /**
                 * Trigger item click event
                 */
                onTabItemClick?.invoke(position)
            }
        }
    }

    /**
     * Populating list items
     */
    fun populateTabs(imageItems: ArrayList<Int>) {
        // Items are appended, so a second call adds duplicate tabs with repeated ids.
        imageItems.forEachIndexed { index, drawable ->
            val styledImageView = StyledImageView(context, null).apply {
                layoutParams = ViewUtils.linearLayoutParams(
                    LayoutSize.WRAP,
                    LayoutSize.WRAP
                )
                // inner padding of the item
                val padding = ViewUtils.toPixel(8f)
                setPadding(padding, padding, padding, padding)
                setColorFilter(
                    ContextCompat.getColor(context, R.color.category_default_color),
                    PorterDuff.Mode.SRC_IN
                )
                background = DrawableFactory.createShape(
                    radius = ViewUtils.toPixel(8f),
                    colorStroke = ViewUtils.getColor(
                        this,
                        R.color.default_background
                    )
                )
                setImageResource(drawable)
                // The index doubles as the view id, so onClick can map a tap back to its position.
                id = index
                setOnClickListener(this@ArrangeTabView)
            }
            items += styledImageView
            addView(styledImageView)
        }
        // restore the saved tab
        viewScope.launch {
            // first() suspends until the data store emits the saved position, then selects it.
            selectTab(listTypeDataStore.tabPosition().first())
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // A tap also saves the choice (see selectTabAction).
            viewScope.launch { selectTabAction(it.id) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops any pending restore or selection. Clearing the field makes viewScope
        // create a new job on reattach.
        viewJob?.cancel()
        viewJob = null
    }
}
