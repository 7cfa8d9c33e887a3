package app.images

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import app.productdetails.DetailsKit
import databinding.ItemImagesBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.DimensionUnit
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class AttachedImagesViewHolderTest {
    @Test
    fun roundedContainerAroundAHorizontalImageList() {
        val activity = DetailsKit.main()
        val holder = AttachedImagesViewHolder(ItemImagesBinding.inflate(activity.layoutInflater, null, false))
        val background = holder.binding.imagesContainer.background as GradientDrawable
        assertEquals(ViewUtils.toPx(16f, DimensionUnit.DP), background.cornerRadius)
        assertEquals(activity.getColor(com.elmerio.R.color.app_white), background.color!!.defaultColor)
        assertSame(holder.imagesAdapter, holder.binding.rvImages.adapter)
        assertEquals(LinearLayoutManager.HORIZONTAL, (holder.binding.rvImages.layoutManager as LinearLayoutManager).orientation)
        assertEquals(1, holder.binding.rvImages.itemDecorationCount)
    }
}
