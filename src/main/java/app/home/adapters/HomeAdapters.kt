package app.home.adapters

import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel

/** The two row types of SquareImagesAdapter; getItemViewType gives their ordinals. */
enum class ViewType { IMAGE, BANNER }

interface PhotosSliderListener {
    fun onPhotoClicked(item: HomePageModel.PhotoItem)
}

/** The adapter that a nested home section row belongs to. */
typealias NestedSectionAdapter = RecyclerView.Adapter<*>

/** The products of a horizontal home section: the product strip of adapters.HorizontalAdapter. */
fun HorizontalAdapter() = adapters.HorizontalAdapter(2)

/** The products of a snapping home section. */
fun SnapAdapter() = adapters.HorizontalAdapter(2)

/** The products of a staggered-grid home section. */
fun GridAdapter() = adapters.HorizontalAdapter(2)
