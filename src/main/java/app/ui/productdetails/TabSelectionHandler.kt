/*
 * Serves as one tab listener for three tab hosts, with kind deciding how owner is cast and what a
 * selection changes. Kind 0 styles the chosen tab bold in the primary color and swaps the item
 * sheet's details and comments containers. Kind 1 switches the login form between phone and email
 * entry and re-evaluates the login button. Any other kind styles the tab and forwards the selected
 * position to the wallet holder's callback. Unselecting restores the dark text color, reselecting
 * changes nothing, and owner must match kind because each branch uses a hard cast.
 */
package app.ui.productdetails

import bindings.LoginBinding
import utils.ClickableSpanUtils
import utils.ViewUtils

import android.view.View

import com.google.android.material.tabs.TabLayout
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioEditText
import com.elmerio.views.widgets.ElmerioTextView

import loyalty.ui.WalletTabsViewHolder
import com.elmerio.R

class TabSelectionHandler(
    val owner: Any,
    val tabLayout: TabLayout,
    val kind: Int,
) : TabLayout.OnTabSelectedListener {

    // kind picks the tab host: 0 item sheet, 1 login form, otherwise wallet tabs
    override fun onTabSelected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.apply { setTextColor(ViewUtils.primaryColor()); ClickableSpanUtils.setFontTypeface(this, FontTypeface.BOLD) }
                // The as cast throws ClassCastException if owner is not an ItemSheetHolder, and
                // the tab text has already been styled by then.
                val holder = owner as ItemSheetHolder
                // Both containers are recomputed on every call: the selected tab's container shows,
                // and a tab matching neither tag hides both.
                holder.binding.containerDetails.setVisibility(if (tab?.tag == holder.detailsTag) View.VISIBLE else View.GONE)
                holder.binding.commentsContainer.setVisibility(if (tab?.tag == holder.commentsTag) View.VISIBLE else View.GONE)
            }
            1 -> {
                // A Boolean tag picks the mode; a null tab, a missing tag or a tag of any other
                // type falls back to phone mode, so only a tag of false leads to email mode.
                val isPhone = tab?.tag as? Boolean ?: true
                val fragment = owner as LoginFragment
                // phoneMode is stored before the visibility and button checks below, because they
                // read it back from the fragment.
                fragment.phoneMode = isPhone
                (fragment.binding as LoginBinding?)?.otpContainer?.setVisibility(View.GONE)
                (tab?.customView as? ElmerioTextView)?.setTextColor(ViewUtils.primaryColor())
                (fragment.binding as LoginBinding?)?.phoneNumber?.setVisibility(if (fragment.phoneMode) View.VISIBLE else View.GONE)
                (fragment.binding as LoginBinding?)?.email?.setVisibility(if (fragment.phoneMode) View.GONE else View.VISIBLE)
                // The button is disabled when the active field view is missing or its input text
                // has length 0, while a null text leaves it enabled; for example an untouched
                // blank phone input disables it and one typed digit enables it.
                if (fragment.phoneMode) {
                    val binding = fragment.binding as LoginBinding?
                    binding?.loginButton?.let { button ->
                        var enabled = true
                        val phoneNumber = binding.phoneNumber
                        if (phoneNumber != null) {
                            val text = phoneNumber.binding?.phoneInput?.text
                            if (text != null && text.length == 0) {
                                enabled = false
                            }
                        } else {
                            enabled = false
                        }
                        button.setButtonEnabled(enabled)
                    }
                } else {
                    val binding = fragment.binding as LoginBinding?
                    binding?.loginButton?.let { button ->
                        var enabled = true
                        val email = binding.email
                        if (email != null) {
                            // The as cast throws if emailInput is non-null but not an
                            // ElmerioEditText.
                            val text = (email.binding?.emailInput as ElmerioEditText?)?.text
                            if (text != null && text.length == 0) {
                                enabled = false
                            }
                        } else {
                            enabled = false
                        }
                        button.setButtonEnabled(enabled)
                    }
                }
            }
            else -> {
                (tab?.customView as? ElmerioTextView)?.apply { setTextColor(ViewUtils.primaryColor()); ClickableSpanUtils.setFontTypeface(this, FontTypeface.BOLD) }
                val wallet = owner as WalletTabsViewHolder
                // Passes the TabLayout's current selected position rather than anything read from
                // the tab argument; a null callback skips the call.
                wallet.tabSelectedListener?.invoke(tabLayout.selectedTabPosition)
            }
        }
    }

    /**
     * Kind 0 and the other kinds also reset the font to MEDIUM, undoing the BOLD set on selection;
     * kind 1 only resets the color, matching its selection, which never changes the font.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> {
                (tab?.customView as? ElmerioTextView)?.apply { setTextColor(ViewUtils.getColor(tabLayout, R.color.text_dark)) }
                (tab?.customView as? ElmerioTextView)?.let { ClickableSpanUtils.setFontTypeface(it, FontTypeface.MEDIUM) }
            }
            1 -> {
                (tab?.customView as? ElmerioTextView)?.setTextColor(ViewUtils.getColor(tabLayout, R.color.text_dark))
            }
            else -> {
                (tab?.customView as? ElmerioTextView)?.apply { setTextColor(ViewUtils.getColor(this, R.color.text_dark)); ClickableSpanUtils.setFontTypeface(this, FontTypeface.MEDIUM) }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
        when (kind) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
