/*
 * Binds a product-rating row. setModel writes the product's name and thumbnail into the views at
 * once. setLanguageWords only keeps the words in words for callers to read and changes no view.
 * bind looks up every view by ID under the root, including the two views of the included upload
 * section, which it groups into an UploadSection. Any missing ID throws IllegalArgumentException.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextWithIconView
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import utils.load

/** Binding over res/layout/product_rating_item.xml with the data-binding variables model and languageWords. */
class ProductRatingItemBinding private constructor(
    private val rootView: View,
    val ivImage: ImageView,
    val tvProductName: TextView,
    val ivCollapse: ElmerioIcons,
    val layoutProductRating: View,
    val ratingBar: SimpleRatingBar,
    val etComment: EditText,
    val tvRateHint: TextView,
    val layoutUploadImages: View,
    val tvAddImages: TextView,
    val uploadBinding: UploadSection,
    val rvImages: RecyclerView,
    val tvImageHint: TextView
) : ViewBinding {

    /** The included upload section. */
    class UploadSection(val tvSelectFile: ElmerioTextWithIconView, val tvSelectTitle: TextView)

    /**
     * Null until setLanguageWords runs; only that method can change it.
     */
    var words: LanguageWords? = null
        private set

    override fun getRoot(): View = rootView

    /** Shows the product's name and image. */
    fun setModel(model: OrderDetailsRating.RatingProductModel) {
        // A null product sets the name to null, which a TextView shows as empty text.
        tvProductName.text = model.product?.name
        // Name and image are set directly on each call, so rebinding a recycled row replaces both.
        ivImage.load(model.product?.thumbnail)
    }

    fun setLanguageWords(languageWords: LanguageWords) {
        words = languageWords
    }

    companion object {
        /**
         * Inflates detached, so the parent only supplies layout params, then attaches when asked.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ProductRatingItemBinding =
            bind(inflater.inflate(R.layout.product_rating_item, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * The upload-section views are searched in the whole row tree. Their IDs must not repeat
         * elsewhere in the row, or the first match found is taken.
         */
        @JvmStatic
        fun bind(view: View) = ProductRatingItemBinding(
            view,
            view.requireViewById(R.id.ivImage),
            view.requireViewById(R.id.tvProductName),
            view.requireViewById(R.id.ivCollapse),
            view.requireViewById(R.id.layoutProductRating),
            view.requireViewById(R.id.ratingBar),
            view.requireViewById(R.id.etComment),
            view.requireViewById(R.id.tvRateHint),
            view.requireViewById(R.id.layoutUploadImages),
            view.requireViewById(R.id.tvAddImages),
            UploadSection(view.requireViewById(R.id.tvSelectFile), view.requireViewById(R.id.tvSelectTitle)),
            view.requireViewById(R.id.rvImages),
            view.requireViewById(R.id.tvImageHint)
        )
    }
}
