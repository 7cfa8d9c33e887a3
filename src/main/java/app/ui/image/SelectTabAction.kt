/*
 * Switches the arrange tab to a new position: it grays out every tab and gives each a
 * transparent-bordered rounded background, selects the chosen tab, saves the list type and then
 * fires the click callback.
 */
package app.ui.image

import android.graphics.Color
import android.graphics.PorterDuff
import com.elmerio.R
import com.elmerio.views.arrangeSort.ArrangeTabView
import colors.ColorHelper
import datastore.PreferenceKeys
import datastore.SelectTypes
import utils.drawableRound
import utils.toDp

internal suspend fun ArrangeTabView.selectTabAction(position: Int) {
    // Picking the tab that is already selected returns early, so nothing is saved and no callback
    // fires.
    if (currentPosition == position) return
    items.forEach {
        it.setColorFilter(
            ColorHelper.getColor(
                it.context,
                R.color.gray_60
            ), PorterDuff.Mode.SRC_IN
        )
        it.background = drawableRound(
            cornerRadius = 8.0f.toDp(),
            borderColor = Color.TRANSPARENT
        )
    }
    items[position].select()
    // Position 0 maps to Vertical, and any other position maps to Horizontal.
    val type = if (position == 0) SelectTypes.Vertical else SelectTypes.Horizontal
    listTypeDataStore.preferences.save(PreferenceKeys.LIST_TYPE, type.name)

    currentPosition = position
    onTabItemClick?.invoke(position)
}
