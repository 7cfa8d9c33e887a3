/*
 * Builds a full-width, wrap-height logout row with margins and fills its text from the header
 * block of the supplied language words.
 */
package account

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import databinding.ItemLogoutBinding
import utils.LayoutSize
import utils.ViewUtils

class LogoutViewHolder(val binding: ItemLogoutBinding,
                       languageWords: LanguageWords) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.apply {
            layoutParams = ViewUtils.createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
            ViewUtils.setMargins(this, ViewUtils.dpToPx(12f), ViewUtils.dpToPx(16f), ViewUtils.dpToPx(12f), 0)
        }

        // Logout text
        languageWords.blocks.header.get("logout").also {
            // Whatever the lookup returns, null included, is assigned with no fallback text.
            binding.logoutText.text = it
        }

    }
}
