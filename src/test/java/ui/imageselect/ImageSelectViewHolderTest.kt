/*
 * Checks that ImageSelectViewHolder.setSelected switches a cell between two looks. Selected means
 * the overlay is shown with a 2dp stroke in the primary color; unselected means the overlay is
 * gone with a 1dp brown_40 stroke.
 */
package ui.imageselect

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.productoptions.OptionsKit
import com.elmerio.R
import databinding.ItemImageSelectBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ImageSelectViewHolderTest {
    @Test
    fun selectedCellGetsOverlayAndThickPrimaryStroke() {
        val activity = OptionsKit.activity()
        val holder = ImageSelectViewHolder(ItemImageSelectBinding.inflate(LayoutInflater.from(activity)))
        val image = holder.binding.ivImage
        // strokeWidth is in pixels, so the expected widths are dp times the density; at density
        // 2.0, for example, a selected cell has a 4px stroke.
        val dp = activity.resources.displayMetrics.density
        holder.setSelected(true)
        assertEquals(listOf(View.VISIBLE, 2 * dp, ViewUtils.primaryColor()), listOf(holder.binding.ivSelectedOverlay.visibility, image.strokeWidth, image.strokeColor!!.defaultColor))
        // Selecting and then deselecting checks that setSelected(false) undoes each change made by
        // true.
        holder.setSelected(false)
        assertEquals(listOf(View.GONE, 1 * dp, ContextCompat.getColor(activity, R.color.brown_40)), listOf(holder.binding.ivSelectedOverlay.visibility, image.strokeWidth, image.strokeColor!!.defaultColor))
    }
}
