/*
 * Wraps the size guide sheet's close control, tab row and pager, which bind finds by id. It also
 * carries the sheet's words for whoever sets them.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/size_guide_sheet.xml. */
class SizeGuideSheetBinding private constructor(
    private val rootView: View,
    val closeBtn: View,
    val tabs: TabLayout,
    val viewPager: ViewPager2
) : ViewBinding {

    /**
     * Starts null. Neither inflate nor bind sets it, so it holds only what a caller assigns after
     * making the binding.
     */
    var languageWords: LanguageWords? = null

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): SizeGuideSheetBinding =
            bind(inflater.inflate(R.layout.size_guide_sheet, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * requireViewById throws IllegalArgumentException when an id is missing.
         */
        @JvmStatic
        fun bind(view: View) = SizeGuideSheetBinding(
            view,
            view.requireViewById<View>(R.id.closeBtn),
            view.requireViewById<TabLayout>(R.id.tabs),
            view.requireViewById<ViewPager2>(R.id.viewPager)
        )
    }
}
