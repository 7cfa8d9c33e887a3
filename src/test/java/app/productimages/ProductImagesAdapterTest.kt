/*
 * Shows three product thumbnails, a plain image, a video and a 3D model, in a horizontal
 * RecyclerView that is the activity's content. It checks their borders, their overlays, and how a
 * tap moves the selection.
 */
package app.productimages

import android.graphics.Color
import androidx.recyclerview.widget.*
import app.productdetails.DetailsKit
import com.elmerio.models.ProductDetails.Image
import com.elmerio.models.ProductDetails.ImageType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class ProductImagesAdapterTest {
    @Test
    fun thumbnailsMarkTheSelectedOneVideoAnd3dAndATapSelects() {
        val activity = DetailsKit.main()
        // Color.RED, passed to the constructor, is the border colour of the selected thumbnail.
        val adapter = ProductImagesAdapter(Color.RED)
        adapter.images += listOf(Image("a.png", ImageType.Image), Image("b.mp4", ImageType.Video), Image("c.glb", ImageType.Image3D, "c.html"))
        var tapped = -1
        adapter.clickListener = ImageClickListener { tapped = it }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false) }
        list.adapter = adapter
        activity.setContentView(list)
        fun row(i: Int) = (list.findViewHolderForAdapterPosition(i) as ProductImageViewHolder).binding
        // Stroke widths are divided by one dp in pixels, so a value of 2f means 2 dp.
        fun strokes() = (0..2).map { row(it).ivImage.strokeWidth / ViewUtils.dpToPx(1f) }
        DetailsKit.waitUntil { list.childCount == 3 }
        // The first thumbnail starts selected with a 2 dp border, and the others have 1 dp.
        assertEquals(listOf(2f, 1f, 1f), strokes())
        assertEquals(Color.RED, row(0).ivImage.strokeColor!!.defaultColor)
        // isShown counts an overlay only if it and all of its parents are visible.
        assertEquals(listOf(false, true, false), (0..2).map { row(it).btnPlayOverlay.isShown })
        assertEquals(listOf(false, false, true), (0..2).map { row(it).iv3d.isShown })
        row(2).root.performClick()
        // A tap on the third row moves the 2 dp border to it and reports position 2 to the click
        // listener. The test waits for the rows to rebind.
        DetailsKit.waitUntil { strokes() == listOf(1f, 1f, 2f) }
        assertEquals(2, tapped)
    }
}
