/*
 * Lays out an image-upload option as a title, a smaller secondary subtitle and a horizontal list
 * of images driven by a FileUploadAdapter. setData fills both texts and hands the images to the
 * adapter. It also rewires the adapter's onSelect and onRemove so that they report the option's id
 * through onUploadImageClick and onRemoveImageClick. Those lambdas capture item, so every setData
 * call replaces them with ones bound to the latest option. The image list changes only through
 * setData.
 */
package app.product.options

import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colors.ColorHelper
import com.elmerio.R
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView
import decorations.SpacingItemDecoration
import app.productoptions.FileUploadAdapter
import utils.LayoutSize
import utils.applyFont
import utils.frameLayoutParams
import utils.linearLayoutParams
import utils.toPx

class ImageUploadView(context: Context) : LinearLayoutCompat(context, null) {
    private val titleView: ElmerioTextView
    private val subtitleView: ElmerioTextView
    private val adapter: FileUploadAdapter

    internal var onUploadImageClick: ((Long) -> Unit)? = null
    internal var onRemoveImageClick: ((Long) -> Unit)? = null

    init {

        titleView = ElmerioTextView(context, null).apply {
            applyFont(FontTypeface.MEDIUM)
            setTextColor(ColorHelper.getColor(context, R.color.slTextPrimary))
            textSize = 16f
        }
        subtitleView = ElmerioTextView(context, null).apply {
            setTextColor(ColorHelper.getColor(context, R.color.slTextSecondary))
            textSize = 12f
        }

        adapter = FileUploadAdapter(true)

        val list = RecyclerView(context, null).apply {
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            this.adapter = this@ImageUploadView.adapter
            // Only the end offset is given, 8 after toPx, so items are spaced along the horizontal
            // axis only.
            addItemDecoration(
                SpacingItemDecoration(
                    end = 8f.toPx()
                )
            )
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // A top margin of 8 after toPx separates the image row from the subtitle above it.
            layoutParams = frameLayoutParams(LayoutSize.FILL, LayoutSize.WRAP).apply {
                setMargins(0, 8f.toPx(), 0, 0)
            }
        }

        // host layout
        orientation = VERTICAL
        // The order of the addView calls fixes the vertical order: title, subtitle, then images.
        addView(titleView)
        addView(subtitleView)
        addView(list)

        // The block takes full width and wraps its height inside a LinearLayout parent.
        layoutParams = linearLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
    }

    /** Shows [item]'s name and description and its [images]; both callbacks get [item]'s id. */
    fun setData(item: ProductOption, images: ArrayList<ImageModel>, languageWords: LanguageWords) {
        titleView.text = item.name
        // When description is null, the TextView shows empty text.
        subtitleView.text = item.description
        // Both lambdas pass on only item.id, not which image was tapped, so the receivers act per
        // option.
        adapter.onSelect = { onUploadImageClick?.invoke(item.id) }
        adapter.onRemove = { onRemoveImageClick?.invoke(item.id) }
        adapter.updateItems(images, languageWords)
    }
}
