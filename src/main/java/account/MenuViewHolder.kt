/*
 * Wires a full-width menu row in which the loyalty, wallet and logout entries each get a
 * MenuClickListener with a type code. Each listener calls back into this holder's nullable fields,
 * which can be set at any time after construction.
 */
package account

import androidx.recyclerview.widget.RecyclerView
import callbacks.StringAction
import callbacks.VoidAction
import databinding.ItemMenuBinding
import java.util.Locale
import utils.AppUtils
import utils.LayoutSize
import utils.ViewUtils

class MenuViewHolder(val binding: ItemMenuBinding) : RecyclerView.ViewHolder(binding.root) {

    var onMenuSelect: StringAction? = null
    var onLogout: VoidAction? = null

    init {
        binding.root.apply {

            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)

        }

        binding.loyaltyView.setOnClickListener(
            MenuClickListener(this, 0)
        )

        binding.walletView.setOnClickListener(
            MenuClickListener(this, 1)
        )

        binding.logoutView.setOnClickListener(
            MenuClickListener(this, 2)
        )

        // An Arabic default locale picks one glyph and any other language picks the other. The
        // check runs once, at construction, for both entries.
        binding.loyaltyView.setIcon(
            if (Locale.getDefault().language == "ar")
                AppUtils.iconGlyph(60005) else AppUtils.iconGlyph(60008)
        )

        binding.walletView.setIcon(
            if (Locale.getDefault().language == "ar")
                AppUtils.iconGlyph(60005) else AppUtils.iconGlyph(60008)
        )
    }

}
