/*
 * Gives typed access to the wallet_tabs layout's container, card, TabLayout and icon. inflate
 * inflates detached and attaches only when asked. bind looks up each view by ID and throws
 * IllegalArgumentException on a missing one. languageWords is a plain property, and setting it
 * updates no view here.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.google.android.material.tabs.TabLayout

/** View binding over res/layout/wallet_tabs.xml. */
class WalletTabsBinding private constructor(
    private val rootView: View,
    val container: View,
    val cardView: View,
    val tabLayout: TabLayout,
    val ivIcon: ImageView
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The data-binding variable of the layout's words. */
    var languageWords: LanguageWords? = null

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): WalletTabsBinding {
            // The parent only supplies layout params here; the addView below does the attaching.
            val view = inflater.inflate(R.layout.wallet_tabs, parent, false)
            if (attach) parent?.addView(view)
            return bind(view)
        }

        @JvmStatic
        fun bind(view: View) = WalletTabsBinding(
            view,
            view.requireViewById(R.id.container),
            view.requireViewById(R.id.cardView),
            view.requireViewById(R.id.tabLayout),
            view.requireViewById(R.id.ivIcon)
        )
    }
}
