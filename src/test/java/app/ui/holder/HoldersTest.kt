/*
 * Inflates three view holders and checks the layout each gives its root: the margin holder, the
 * nested-list holder and the wrap holder. The nested-list holder also owns the adapter and spacing
 * of its inner RecyclerView. Nothing is attached or laid out; the test reads layout params and
 * asks the item decoration for its offsets directly.
 */
package app.ui.holder

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.FileUploadItemBinding
import databinding.NestedListItemBinding
import databinding.WrapItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import utils.ViewUtils

@RunWith(RobolectricTestRunner::class)
class HoldersTest {

    @Test
    fun holdersSizeTheirRowsAndSpaceTheNestedList() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)

        // The margin holder sets full width, wrapped height and a 4 dp top margin.
        val upload = MarginViewHolder(FileUploadItemBinding.inflate(inflater, null, false)).binding.root.layoutParams as ViewGroup.MarginLayoutParams
        assertEquals(listOf(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dp(4f)), listOf(upload.width, upload.height, upload.topMargin))

        val nested = NestedListViewHolder(NestedListItemBinding.inflate(inflater, null, false))
        val list = nested.binding.recyclerView
        assertSame(nested.adapter, list.adapter)
        assertTrue(nested.adapter.hasStableIds())
        // The decoration is asked directly for one child's offsets. It must be the list's only
        // decoration, and it gives 16 dp on all four sides.
        val spacing = Rect().also { list.getItemDecorationAt(0).getItemOffsets(it, View(activity), list, RecyclerView.State()) }
        val dp16 = ViewUtils.dp(16f)
        assertEquals(listOf(1, Rect(dp16, dp16, dp16, dp16)), listOf(list.itemDecorationCount, spacing))

        val wrap = WrapViewHolder(WrapItemBinding.inflate(inflater)).binding.root.layoutParams
        // The wrap holder does the opposite of the margin holder: wrapped width and full height.
        assertEquals(listOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT), listOf(wrap.width, wrap.height))
    }
}
