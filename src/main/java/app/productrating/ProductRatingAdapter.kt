/*
 * Shows one collapsible rating form per product of an order and collects the results into a JSON
 * payload. updateItems replaces the list and words and rebinds everything. Each bind wires the
 * rating bar, comment field, collapse toggle and optional image upload section to that row's
 * RatingProductModel, so user edits land in the models. buildRatingsPayload later reads those
 * models and returns one JSON object per product, or null when the list is empty or any product
 * lacks a rating or id. The adapter's listeners are copied into each holder, and row callbacks
 * read them from the holder when fired.
 */
package app.productrating

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import bindingutil.BindingInflater
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import databinding.ProductRatingItemBinding
import icons.IconFont as IconFontType
import orderdetails.ImageClickListener
import orderdetails.ImageRemoveListener
import orderrating.RatingChangeListener
import app.ui.holder.AdapterViewHolder
import productratingviews.ContentWatcher
import utils.DimensionUnit
import utils.isRtl
import utils.loadImageCurved
import utils.themeColor
import utils.toPx
import localization.textOf
import com.elmerio.R

class ProductRatingAdapter : RecyclerView.Adapter<AdapterViewHolder>() {
    val items: ArrayList<OrderDetailsRating.RatingProductModel> = arrayListOf()
    var showImageUpload: Boolean = false
    var imageClickListener: ImageClickListener? = null
    var imageRemoveListener: ImageRemoveListener? = null
    var ratingChangeListener: RatingChangeListener? = null
    var languageWords: LanguageWords = LanguageWords()
    /**
     * Replaces the contents of items instead of the list reference, then rebinds every row through
     * notifyDataSetChanged.
     */
    fun updateItems(
        languageWords: LanguageWords,
        newItems: ArrayList<OrderDetailsRating.RatingProductModel>,
        showImageUpload: Boolean
    ) {
        this.languageWords = languageWords
        this.showImageUpload = showImageUpload
        this.items.clear()
        this.items.addAll(newItems)
        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Uses the hash of the product id, or of the position when the id is null.
     */
    override fun getItemId(position: Int): Long {
        return (items[position].product?.id ?: position).hashCode().toLong()
    }

    /**
     * Each position gets its own view type, and RecyclerView pools holders by type, so a holder is
     * only ever reused at the position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The result is all or nothing: one incomplete product makes the whole payload null rather
     * than a partial list.
     */
    fun buildRatingsPayload(): ArrayList<JsonObject>? {
        val ratings = ArrayList<JsonObject>()

        for (item in items) {
            val rating = item.feedback?.rating
            val productId = item.product?.id

            if (rating == null || productId == null) {
                return null // Return null if any required field is missing
            }

            val obj = JsonObject().apply {
                addProperty("rating", rating)
                // A missing comment is sent as an empty string, and "images" is added only when
                // the image list is non-null, so an empty list gives an empty array.
                addProperty("comment", item.feedback?.content ?: "")
                addProperty("product_id", productId)

                item.feedback?.images?.let { list ->
                    val array = JsonArray()
                    for (img in list) {
                        // Strips double quotes from both ends of each entry, so a value wrapped in
                        // quotes, such as "a.jpg" with its quotes, becomes a.jpg.
                        array.add(img.trim('"'))
                    }
                    add("images", array)
                }
            }

            ratings.add(obj)
        }

        return if (ratings.isEmpty()) null else ratings
    }

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val item = items[position]
        item.run {
            // With zero or one item the collapse toggle is hidden, and the only row's form is
            // open.
            val unCollapseCondition = (items.size <= 1)
            if (unCollapseCondition) isExpanded = true
            holder.binding.ivCollapse.isVisible = !unCollapseCondition
            // Flips isExpanded on the model and rebinds this position, so the expanded or
            // collapsed branch below runs again.
            holder.binding.ivCollapse.setOnClickListener {
                isExpanded = !isExpanded
                notifyItemChanged(position)
            }
            holder.binding.setModel(item)
            holder.binding.setLanguageWords(languageWords)
            val imageRadius = toPx(8f, DimensionUnit.DP)
            holder.binding.ivImage.loadImageCurved(
                imageRadius,
                imageRadius,
                imageRadius,
                imageRadius
            )

            val ratingGravity =
                if (isRtl()) SimpleRatingBar.Gravity.Right else SimpleRatingBar.Gravity.Left
            holder.binding.ratingBar.run {
                setGravity(ratingGravity)
                // The listener is cleared before the stored rating is applied, so setting the
                // rating from code does not write back to the model or notify
                // ratingChangeListener.
                setOnRatingBarChangeListener(null)
                feedback?.let { rating = it.rating }
                setOnRatingBarChangeListener { _, newRating, _ ->
                    item.feedback?.rating = newRating
                    holder.ratingChangeListener?.onRatingChanged(item)
                }
            }

            val watcher = ContentWatcher(this)
            holder.binding.etComment.run {
                // The watcher of this row's earlier bind goes first, so typing reaches only the
                // product bound now.
                (tag as? TextWatcher)?.let { removeTextChangedListener(it) }
                // The text is restored only when the rating is not 0 and content exists, so a
                // rating of 0 with content "abc" leaves the field as it was.
                if (feedback?.rating != 0f && feedback?.content != null)
                    setText(feedback?.content)
                addTextChangedListener(watcher)
                tag = watcher
            }

            // The hint joins the rating prompt with the minimum length message, whose :chars
            // placeholder becomes 4.
            holder.binding.tvRateHint.text = "${
                languageWords.pages.rating["write_product_rate"]
            } ${
                (languageWords.common.errors["not_less_than_chars"] as String)
                    .replace(":chars", "4")
            }"

            val collapseIcon = holder.binding.ivCollapse
            val ratingLayout = holder.binding.layoutProductRating

            if (isExpanded) {
                ratingLayout.isVisible = true
                collapseIcon.text = "\uf1af"
            } else {
                ratingLayout.isVisible = false
                collapseIcon.text = "\uea13"
            }

            holder.binding.layoutUploadImages.isVisible = showImageUpload

            // The upload section is filled only when showImageUpload is set; otherwise it stays
            // hidden.
            if (showImageUpload) {
                holder.binding.tvAddImages.text =
                    localization.LanguageUtils.word(languageWords, "add_image") as CharSequence?

                holder.binding.uploadBinding.tvSelectFile.apply {
                    setIconFontType(IconFontType.REMIX_ICONS)
                    setTitle(languageWords.common.uploader["upload"] as String)
                    setIcon("\uf249")
                    setIconColor(themeColor())
                    setOnClickListener {
                        holder.imageClickListener?.onAddImagesClick(item)
                    }
                }

                holder.binding.uploadBinding.tvSelectTitle.text =
                    languageWords.textOf("select") as CharSequence?

                holder.binding.tvImageHint.text = "${
                    (languageWords.common.messages["maximum_images"] as String)
                        .replace(":count", "3")
                }\n${

                    (languageWords.common.messages["allowed_images"] as String)
                        .replace(":types", "jpg , jpeg , png")
                }\n${

                    (languageWords.common.messages["right_size_image"] as String)
                        .replace(":size", "263*350")
                }"

                holder.binding.rvImages.isVisible =
                    !feedback?.images.isNullOrEmpty()
                // The holder keeps its own image adapter, so the same nested adapter is attached
                // again and refilled on each bind.
                val currentAdapter = holder.adapter

                holder.binding.rvImages.adapter = currentAdapter

                // The select button is hidden only at exactly three images: 2 images or a null
                // list leave it visible.
                holder.binding.uploadBinding.tvSelectFile.isVisible =
                    feedback?.images?.size != 3

                holder.binding.tvAddImages.isVisible =
                    feedback?.images?.size != 3 || feedback?.images == null

                // A null image list is shown as an empty one.
                currentAdapter.updateItems(feedback?.images ?: arrayListOf(), languageWords)

                // Tapping an image item fires the same add images callback as the select button.
                currentAdapter.itemClickListener = {
                    holder.imageClickListener?.onAddImagesClick(item)
                }

                currentAdapter.imageRemoveListener = { url ->
                    holder.imageRemoveListener?.onImageRemoveClick(item, url)
                }
            }

            // These assignments come after the callbacks above are set, but the callbacks read the
            // holder fields only when fired, so they see these values.
            holder.imageClickListener = imageClickListener

            holder.imageRemoveListener = imageRemoveListener

            holder.ratingChangeListener = ratingChangeListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val binding = BindingInflater.inflate(
            parent,
            LayoutInflater.from(parent.context),
            false,
            R.layout.product_rating_item
        ) as ProductRatingItemBinding
        return AdapterViewHolder(binding)
    }
}
