/*
 * Holder for the reviews block. Init tints show-more and prepares the comment RecyclerView once.
 * Bind fills texts from the language word maps, toggles the rating breakdown, show-more and list
 * visibility, and pushes the holder's callbacks and the comments into CommentsAdapter. Callbacks
 * must be assigned before bind, since bind copies their current values into the adapter.
 */
package app.productdetails

import comments.CommentsAdapter
import databinding.ReviewsSectionBinding
import callbacks.ClickCallback
import callbacks.ItemCallback
import utils.AppConfig
import utils.AppUtils
import utils.ViewUtils
import decorations.SpacingItemDecoration
import compat.TintUtils
import android.content.res.ColorStateList
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.LanguageWords
import com.elmerio.models.RatingSummary
import com.elmerio.models.appArchitecture.ComponentsStyle
import actions.ActionCallback

class ReviewsSectionViewHolder(val binding: ReviewsSectionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var ratingCallback: ItemCallback? = null
    var headerCallback: ((Boolean) -> Unit)? = null
    var footerCallback: ClickCallback? = null
    var moreCallback: ItemCallback? = null
    val commentAdapter = CommentsAdapter()

    init {

        val tintColor = ColorStateList.valueOf(
            ViewUtils.primaryColor()
        )
        TintUtils.setDrawableTint(binding.showMore, tintColor)

        binding.rvComment.apply {
            val verticalSpacing = ViewUtils.dpToPx(12f)
            val horizontalSpacing = ViewUtils.dpToPx(4f)
            // Clears any decorations already on the list so only the one spacing decoration below
            // (12 dp vertical, 4 dp horizontal) applies.
            while (itemDecorationCount > 0) removeItemDecorationAt(0)
            addItemDecoration(
                SpacingItemDecoration(
                    verticalSpacing, verticalSpacing,
                    horizontalSpacing, horizontalSpacing
                )
            )
             adapter = commentAdapter
        }
    }

    fun bind(
        list: ArrayList<Any>?,
        ratingSummary: RatingSummary?,
        isHeader: Boolean,
        langWords: LanguageWords,
        showingRating: Boolean,
        actionCallback: ActionCallback?,
        isRtl: Boolean,
        fromProductDetails: Boolean
    ) {
        binding.apply {
            // Each word block is cast to HashMap, so a block of another type throws
            // ClassCastException; a missing key yields null text.
            title.text =
                (langWords.blocks.comments as HashMap<String, String>)["title"]

            if (AppConfig.productDetailsStyle.type == ComponentsStyle.ProductDetailsType.NewDesign)
                // Joins two entries with a space, e.g. "More from" and "Reviews" give "More from
                // Reviews"; a missing entry appears as null in the template.
                showMore.text =
                    "${(langWords.blocks.footer as HashMap<String, String>)["more_from"]} ${(langWords.blocks.comments as HashMap<String, String>)["title"]}"
            else
                showMore.text =
                    (langWords.blocks.home as HashMap<String, String>)["display_all"]

            layoutRatingBreakdown.isVisible =
                fromProductDetails && ratingSummary != null
            if (ratingSummary != null && fromProductDetails)
                layoutRatingBreakdown.updateRatings(
                    ratingSummary,
                    false,
                    langWords
                )

            // Shown from three items up: 2 comments hide it, 3 show it, and a null list counts as
            // zero.
            showMore.isVisible =
                (list?.size ?: 0) >= 3
            // The lambda reads moreCallback at click time, so a callback set after bind still
            // fires; the click passes false.
            AppUtils.setOnClick(showMore) {
                moreCallback?.invoke(false)
            }

            // A null list still leaves the list visible; only an empty one hides it
            val isEmpty = list?.isEmpty() == true
            commentAdapter.apply {

                // Copies the holder's current callbacks into the adapter; changes to them after
                // bind reach the adapter only on the next bind.
                onRatingCallback = ratingCallback
                onFooterCallback = footerCallback
                onItemClickCallback = moreCallback

                binding.rvComment.isVisible = !isEmpty

                submitList(
                    list ?: arrayListOf(),
                    langWords = langWords,
                    isHeader = showingRating,
                    callback = actionCallback,
                    isRtl = isRtl
                )
            }
        }
    }
}
