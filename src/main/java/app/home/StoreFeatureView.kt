package app.home

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.models.HomePageModel
import utils.AppUtils

/**
 * One store feature: StoreFeaturesAdapter inflates the design's layout into it and fills the
 * views; [setItem] shows the feature's icon, title and text.
 */
class StoreFeatureView(context: Context) : FrameLayout(context) {
    lateinit var mainView: View
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var tvIcon: TextView

    fun setItem(item: HomePageModel.StoreFeatures) {
        tvIcon.text = item.icon?.let { AppUtils.iconToText(it) }
        title.text = item.title
        subtitle.text = item.description
    }
}

class StoreFeatureViewHolder(val storeFeatureView: StoreFeatureView) : RecyclerView.ViewHolder(storeFeatureView)
