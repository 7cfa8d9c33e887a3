/*
 * Checks that AttachedImagesViewHolder, built from an ItemImagesBinding inflated with the main
 * activity's inflater, gives its container a rounded GradientDrawable background and attaches its
 * own imagesAdapter to a horizontal list.
 */
package app.images

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import app.productdetails.DetailsKit
import databinding.ItemImagesBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class AttachedImagesViewHolderTest {
    @Test
    fun roundedContainerAroundAHorizontalImageList() {
        val holder = AttachedImagesViewHolder(ItemImagesBinding.inflate(DetailsKit.main().layoutInflater, null, false))
        // The expected radius is converted to a float to match the type of the drawable's
        // cornerRadius.
        assertEquals(ViewUtils.dpToPx(16f).toFloat(), (holder.binding.imagesContainer.background as GradientDrawable).cornerRadius)
        val list = holder.binding.rvImages
        // The adapter and the orientation go into one list, so a single assertion reports both.
        assertEquals(listOf<Any>(holder.imagesAdapter, LinearLayoutManager.HORIZONTAL), listOf(list.adapter!!, (list.layoutManager as LinearLayoutManager).orientation))
    }
}
