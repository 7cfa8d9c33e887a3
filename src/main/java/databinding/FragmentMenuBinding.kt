/*
 * Binds the menu screen's motion root, search box, tabs, pager and support icon, plus the cart bar
 * as its own nested binding built from the included view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/fragment_menu.xml. */
class FragmentMenuBinding private constructor(
    val motionLayout: MotionLayout,
    val searchBox: View,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val supportIcon: View,
    val cartBar: MenuCartBarBinding
) : ViewBinding {

    /**
     * Starts null and neither inflate nor bind sets it; callers assign the screen's words.
     */
    var data: LanguageWords? = null

    override fun getRoot(): View = motionLayout

    companion object {
        /**
         * The attach flag goes straight to the inflater, and its result is handed to bind as the
         * root.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentMenuBinding =
            bind(inflater.inflate(R.layout.fragment_menu, parent, attach))

        fun bind(view: View) = FragmentMenuBinding(
            view as MotionLayout,
            view.requireViewById(R.id.searchBox),
            view.requireViewById(R.id.tabLayout),
            view.requireViewById(R.id.viewPager),
            view.requireViewById(R.id.supportIcon),
            MenuCartBarBinding.bind(view.requireViewById(R.id.cartBar))
        )
    }
}
