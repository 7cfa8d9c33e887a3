/*
 * Exercises three home adapters by calling onCreateViewHolder and onBindViewHolder directly with a
 * bare FrameLayout parent. It checks sizes derived from the screen width, bound texts and click
 * routing. Both click listeners add to the one tapped list, and each test expects exactly one
 * entry in it.
 */
package app.home.adapters

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import app.home.BannerViewHolder
import app.home.ImageViewHolder
import app.home.listeners.SquareImageClickListener
import com.elmerio.models.HomePageModel.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import utils.AppUtils
import java.time.Duration
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class HomeAdaptersTest {
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())
    private val w = AppUtils.screenWidth()
    private val tapped = ArrayList<PhotoItem>()

    /** Taps after the safe-click interval from the clock's start. */
    private fun tap(view: View) {
        // Each call moves the clock on again, so two taps in one test are also a second apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    @Test
    fun squareImagesTilesAndBanners() {
        val item = PhotoItem("https://img/1.png", Link("Shoes"))
        val adapter = SquareImagesAdapter().apply {
            items.add(item)
            countSquareImagesDesign = CountSquareImagesDesign.Three
            imageDimensionDesign = ImageDimensionDesign.Vertical
            squareImagesDesign = SquareImagesDesign.TitleDown
            listener = object : SquareImageClickListener {
                override fun onImageClicked(item: PhotoItem) { tapped.add(item) }
            }
        }
        val tile = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as ImageViewHolder
        adapter.onBindViewHolder(tile, 0)
        assertEquals(w / 3, tile.itemView.layoutParams.width)
        // The integer division happens before multiplying by 1.5, so a width of 1000 gives 333,
        // then 499.5, truncated to 499.
        assertEquals((w / 3 * 1.5).toInt(), tile.itemView.layoutParams.height)
        assertEquals(View.VISIBLE, tile.binding.tvTitle.visibility)
        assertEquals("Shoes", tile.binding.tvTitle.text.toString())
        tap(tile.itemView)
        assertSame(item, tapped.single())

        adapter.countSquareImagesDesign = CountSquareImagesDesign.Two
        adapter.squareImagesDesign = SquareImagesDesign.Circle
        // With two per row and the Circle design, position 0 is expected to create a
        // BannerViewHolder, whose title size is compared in sp by dividing by scaledDensity,
        // within 0.01.
        val banner = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0)) as BannerViewHolder
        adapter.onBindViewHolder(banner, 0)
        assertEquals(12f, banner.binding.tvTitle.textSize / parent.resources.displayMetrics.scaledDensity, 0.01f)
        adapter.squareImagesDesign = SquareImagesDesign.TitleNone
        // View type 0 is passed directly here; with TitleNone, the tile is expected to be half the
        // screen width with its title hidden.
        val plain = adapter.onCreateViewHolder(parent, 0) as ImageViewHolder
        adapter.onBindViewHolder(plain, 0)
        assertEquals(w / 2, plain.itemView.layoutParams.width)
        assertEquals(View.GONE, plain.binding.tvTitle.visibility)
    }

    @Test
    fun photosSliderIsEndlessWithSideItems() {
        val adapter = PhotosSliderAdapter().apply {
            items.addAll(listOf(PhotoItem("a"), PhotoItem("b"), PhotoItem("c")))
            listener = object : PhotosSliderListener {
                override fun onPhotoClicked(item: PhotoItem) { tapped.add(item) }
            }
        }
        // With three items, the count is Int.MAX_VALUE; binding position 7 then shows item 7 % 3 =
        // 1, the "b" photo the tap below reports.
        assertEquals(Int.MAX_VALUE, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(parent, 0)
        // Width is 0.85 of the screen, rounded; height is the width divided by 1.5, truncated, so
        // 1000 gives 850 by 666.
        assertEquals((w * 0.85).roundToInt(), holder.sliderView.layoutParams.width)
        assertEquals((w / 1.5).toInt(), holder.sliderView.layoutParams.height)
        adapter.onBindViewHolder(holder, 7)
        tap(holder.sliderView)
        assertSame(adapter.items[1], tapped.single())
        adapter.items.removeAt(2); adapter.items.removeAt(1)
        // With only one item left, the count is expected to drop to 1.
        assertEquals(1, adapter.itemCount)
    }

    @Test
    fun storeFeatureRowsShowIconTitleAndText() {
        val adapter = StoreFeaturesAdapter().apply {
            // The icon code 0xea42 is expected to appear in tvIcon as that single character.
            items.add(StoreFeatures("1", 0xea42, "Fast shipping", "In two days"))
            storeFeatureDesign = StoreFeatureDesign.Slider
        }
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)
        val view = holder.storeFeatureView
        // The Slider design is expected to set the width to the screen width over 3.25, truncated,
        // so 1000 gives 307.
        assertEquals((w / 3.25).toInt(), view.layoutParams.width)
        assertEquals("Fast shipping", view.title.text.toString())
        assertEquals("In two days", view.subtitle.text.toString())
        assertEquals("\uea42", view.tvIcon.text.toString())
        for (design in listOf(StoreFeatureDesign.Detail, StoreFeatureDesign.List)) {
            adapter.storeFeatureDesign = design
            val row = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }.storeFeatureView
            // The Detail and List designs are expected to leave the width at -1, which is
            // MATCH_PARENT, with the same texts.
            assertEquals(listOf(-1, "Fast shipping", "In two days"), listOf(row.layoutParams.width, row.title.text.toString(), row.subtitle.text.toString()))
        }
    }
}
