/*
 * Shows one comment inside a RecyclerView row. bind() first writes the comment and the language
 * words into the binding implementation and marks them dirty so they are applied on the next
 * rebind. It then draws the card background and shows or hides the rating, purchase, reply, image
 * and action views from the comment's show* checks. The owner sets onReportClick, onImageClick and
 * onLikeClick before binding. Report and like clicks reach those callbacks only when
 * listener?.invokeAction() returns true. The images adapter is created once per holder and reused
 * on every bind.
 */
package app.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import placeholder.PlaceholderAdapter
import actions.ActionCallback
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.Comment
import com.elmerio.models.LanguageWords
import databinding.ItemCommentBinding
import databinding.ItemCommentBindingImpl
import decorations.SpacingItemDecoration
import icons.IconFont
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils
import com.elmerio.R

class CommentViewHolder(
    val binding: ItemCommentBinding,
    val listener: ActionCallback?,
) : RecyclerView.ViewHolder(binding.root) {
    var onReportClick: ((comment: Comment) -> Unit)? = null
    var onImageClick: ((position: Int?) -> Unit)? = null
    var onLikeClick: ((comment: Comment?) -> Unit)? = null
    /**
     * Created once per holder, so a recycled holder keeps the previous comment's images until
     * setItems replaces them.
     */
    val imagesAdapter: PlaceholderAdapter = PlaceholderAdapter(5)

    init {
        // RecyclerView forbids changing stable ids once the adapter has observers, so this has to
        // run before setAdapter below.
        imagesAdapter.setHasStableIds(true)
        val params = ViewUtils.createLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP,
        )
        binding.root.setLayoutParams(params)

        val recyclerView = binding.rvAttachedImages
        recyclerView.setAdapter(imagesAdapter)
        // The guard ensures there is only one spacing decoration; a second one would double the
        // 11dp gap between images.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                SpacingItemDecoration(
                    horizontalSpacing = ViewUtils.dpToPx(11f),
                ),
            )
        }
    }

    fun bind(
        comment: Comment,
        disableOptions: Boolean,
        words: LanguageWords,
        guestCanRate: Boolean,
    ) {
        // Set the binding variables, mark them dirty and schedule a rebind
        val bindingImpl = binding as ItemCommentBindingImpl
        bindingImpl.mComment = comment
        // Bit 1 marks the comment as changed. The OR keeps any other pending bits, so both
        // variables are applied on the next rebind.
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 1L
        }
        bindingImpl.notifyBindingChanged()
        bindingImpl.scheduleRebind()
        // The language words use bit 2, so the rebind knows that both variables changed.
        bindingImpl.mLanguageWords = words
        synchronized(bindingImpl) {
            bindingImpl.mDirtyFlags = bindingImpl.mDirtyFlags or 2L
        }
        bindingImpl.notifyBindingChanged()
        bindingImpl.scheduleRebind()
        val backgroundColor = ViewUtils.getColor(binding.commentContainer, R.color.container_light)
        binding.commentContainer.background =
            DrawableFactory.createShape(
                cornerRadius = ViewUtils.toPx(8f, DimensionUnit.DP),
                solidColor = backgroundColor,
            )

        // A null listener, or one whose invokeAction returns false, blocks the report callback.
        AppUtils.setOnSafeClick(binding.btnReport) {
            if (listener?.invokeAction() == true) {
                onReportClick?.invoke(comment)
            }
        }
        // A null rating shows as zero stars.
        binding.ratingStar.rating = (comment.rating ?: 0).toFloat()
        binding.ratingStar.gravity =
            if (AppUtils.isRtl()) SimpleRatingBar.Gravity.Right else SimpleRatingBar.Gravity.Left
        binding.ratingStar.visibility =
            if (comment.showRatingContainer()) View.VISIBLE else View.GONE
        // The purchase badge uses the same check as the stars, so the two always appear or hide
        // together.
        binding.tvBuy.visibility =
            if (comment.showRatingContainer()) View.VISIBLE else View.GONE
        binding.tvBuy.setIconFontType(IconFont.REMIX_ICONS)
        binding.tvBuy.setTitle(words.blocks.comments["has_order"])
        binding.replayIcon.visibility =
            if (comment.showReplyContainer())
                View.VISIBLE else View.GONE

        binding.replayContainer.visibility =
            if (comment.showReplyContainer())
                View.VISIBLE else View.GONE
        binding.rvAttachedImages.visibility =
            if (comment.showImagesContainer())
                View.VISIBLE else View.GONE

        // Only the first reply is shown. When the container is hidden, the text stays as it was in
        // the recycled view.
        if (comment.showReplyContainer()) {
            binding.tvReplyContent.text = comment.replies?.firstOrNull()?.content
        }
        // When images are hidden, the adapter keeps its previous items and click handler; only the
        // list's visibility changes.
        if (comment.showImagesContainer()) {
            imagesAdapter.setItems(comment.images)
            imagesAdapter.onImageClick = { position ->
                onImageClick?.invoke(position)
            }
        }
        if (!disableOptions) {
            binding.btnReport.visibility = View.VISIBLE
            if (guestCanRate) {
                // runBlocking makes bind wait on the calling thread until checkIfLike returns.
                val status = runBlocking(EmptyCoroutineContext) { comment.checkIfLike() }
                var statusText = words.pages.rating["helpful"]
                binding.tvLikeComment.visibility = View.VISIBLE
                // The viewer's own like is added to the count. With likesCount 4 and status true
                // the title is "<word> (5) ", trailing space included. A null or zero count with
                // status true gives "<word> (1)". With status false and no count it gives just the
                // word.
                if (comment.likesCount == null) {
                    statusText = if (status) "$statusText (1)" else statusText
                } else if (comment.likesCount != 0) {
                    val likesCount = comment.likesCount
                    val adjustedCount = if (status) likesCount!! + 1 else likesCount!!
                    statusText = "$statusText ($adjustedCount) "
                } else {
                    statusText = if (status) "$statusText (1)" else statusText
                }

                binding.tvLikeComment.setTitle(statusText)
                binding.tvLikeComment.setTitleColor(ViewUtils.primaryColor())
                binding.tvLikeComment.setIconColor(ViewUtils.primaryColor())
                // The glyph shown depends on whether the viewer has already liked the comment.
                val iconName = if (!status) {
                    "\uf207"
                } else {
                    "\uf206"
                }
                binding.tvLikeComment.setIcon(iconName)
                AppUtils.setOnSafeClick(binding.tvLikeComment) {
                    // The like callback runs only when the listener allows it and onLikeClick has
                    // been set.
                    if (listener?.invokeAction() == true && onLikeClick != null) {
                        onLikeClick?.invoke(comment)
                    }
                }
            } else {
                binding.tvLikeComment.visibility = View.GONE
            }
        } else {
            // Disable report comment
            binding.btnReport.visibility = View.GONE
            // With options disabled, like stays hidden whatever guestCanRate is.
            binding.tvLikeComment.visibility = View.GONE
        }
    }
}
