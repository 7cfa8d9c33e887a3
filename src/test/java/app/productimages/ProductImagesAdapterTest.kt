package app.productimages

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.DetailsKit
import com.elmerio.models.ProductDetails.Image
import com.elmerio.models.ProductDetails.ImageType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.DimensionUnit
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ProductImagesAdapterTest {
    @Test
    fun thumbnailsMarkTheSelectedOneVideoAnd3dAndATapSelects() {
        val activity = DetailsKit.main()
        val adapter = ProductImagesAdapter(Color.RED)
        adapter.images += listOf(Image("a.png", ImageType.Image), Image("b.mp4", ImageType.Video), Image("c.glb", ImageType.Image3D, "c.html"))
        var tapped = -1
        adapter.clickListener = ImageClickListener { tapped = it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false) }
        list.adapter = adapter
        DetailsKit.content(activity).addView(list)
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as ProductImageViewHolder).binding
        DetailsKit.waitUntil { list.childCount == 3 }
        assertEquals(ViewUtils.toPx(2f, DimensionUnit.DP), row(0).ivImage.strokeWidth)
        assertEquals(Color.RED, row(0).ivImage.strokeColor!!.defaultColor)
        assertEquals(ViewUtils.toPx(1f, DimensionUnit.DP), row(1).ivImage.strokeWidth)
        assertTrue(row(1).btnPlayOverlay.isVisible)
        assertFalse(row(0).btnPlayOverlay.isVisible)
        assertTrue(row(2).iv3d.isVisible)
        assertEquals(View.GONE, row(1).iv3d.visibility)
        row(2).root.performClick()
        DetailsKit.waitUntil { row(2).ivImage.strokeWidth == ViewUtils.toPx(2f, DimensionUnit.DP) }
        assertEquals(2, tapped)
        assertEquals(ViewUtils.toPx(1f, DimensionUnit.DP), row(0).ivImage.strokeWidth)
    }
}
