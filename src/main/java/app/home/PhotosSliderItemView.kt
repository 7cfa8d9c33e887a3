package app.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.di.AppGraph
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData
import com.google.android.material.imageview.ShapeableImageView
import core.ViewComponentImpl

/** What a slider photo view's generatedComponent() is cast to: the app graph as views see it. */
typealias PhotosSliderItemViewInjector = ViewComponentImpl

/**
 * One photo of the home slider; PhotosSliderAdapter injects [appData], inflates its layout and
 * fills [imageView] and [overlayView].
 */
class PhotosSliderItemView(context: Context, val componentType: Int) : FrameLayout(context) {
    var injected = false
    lateinit var appData: AppData
    var design: HomePageModel.PhotosSliderDesign? = null
    lateinit var imageView: ShapeableImageView
    lateinit var overlayView: View

    fun generatedComponent(): Any = ViewComponentImpl(AppGraph.of(context))
}

class PhotosSliderViewHolder(val sliderView: PhotosSliderItemView) : RecyclerView.ViewHolder(sliderView)
