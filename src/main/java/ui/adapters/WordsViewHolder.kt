/*
 * Wraps a words item binding, sizes its root to full width and content height, and holds a mutable
 * LanguageWords that starts as a fresh default instance.
 */
package ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import databinding.ItemWordsBinding
import utils.LayoutSize
import utils.ViewUtils

class WordsViewHolder(val binding: ItemWordsBinding) : RecyclerView.ViewHolder(binding.root) {
    var words: LanguageWords = LanguageWords()

    init {
        binding.root.layoutParams = ViewUtils.linearParams(
            LayoutSize.FILL, LayoutSize.WRAP
        )
    }

}
