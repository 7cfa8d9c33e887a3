/*
 * Shows loyalty prizes as LoyaltyPrizeView cards. updateItems replaces the list and the words,
 * then onBindViewHolder fills each card and wires its two taps to whichever callbacks are set at
 * bind time.
 */
package app.loyalty

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.loyalty.LoyaltyPrizeView
import com.elmerio.models.LanguageWords
import com.elmerio.models.LoyaltyProgram
import kotlin.jvm.internal.Lambda
import localization.textOf
import utils.ImageLoader

/**
 * The prize items of the loyalty page, as LoyaltyPrizeView cards. A card tap reports its item to
 * [itemClickCallback], a tap on its action to [prizeSelectedCallback], both `(PrizeItem) -> Unit`.
 */
class PrizeItemsAdapter : RecyclerView.Adapter<PrizeItemsAdapter.PrizeViewHolder>() {

    /**
     * The adapter's own list; updateItems refills it instead of keeping the caller's list.
     */
    val items = ArrayList<LoyaltyProgram.PrizeItem>()
    var languageWords: LanguageWords = LanguageWords()
    /**
     * Stored untyped and cast at bind, so a callback set later reaches only cards bound after it
     * is set.
     */
    var itemClickCallback: Lambda<*>? = null
    var prizeSelectedCallback: Lambda<*>? = null

    class PrizeViewHolder(val prizeView: LoyaltyPrizeView) : RecyclerView.ViewHolder(prizeView)

    fun updateItems(items: ArrayList<LoyaltyProgram.PrizeItem>, languageWords: LanguageWords) {
        this.languageWords = languageWords
        this.items.clear()
        this.items.addAll(items)
        /**
         * Every row is rebound, since the whole list may differ.
         */
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PrizeViewHolder(LoyaltyPrizeView(parent.context))

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        val item = items[position]
        val view = holder.prizeView
        view.binding.tvName.text = item.name
        // With 150 points and the word "pts", this reads "150 pts". Null points and no word give
        // "0", because trim drops the trailing space.
        view.binding.tvPoints.text = "${item.points ?: 0} ${languageWords.textOf("point").orEmpty()}".trim()
        view.binding.tvAction.text = languageWords.textOf("redeem")
        item.image?.let { ImageLoader.loadImage(view.binding.ivImage, it) }
        view.onPrizeClicked = itemClickCallback as ((LoyaltyProgram.PrizeItem) -> Unit)?
        view.onPrizeActionClicked = prizeSelectedCallback as ((LoyaltyProgram.PrizeItem) -> Unit)?
        view.setOnClickListener { view.onPrizeClicked?.invoke(item) }
        view.binding.tvAction.setOnClickListener { view.onPrizeActionClicked?.invoke(item) }
    }
}
