/*
 * Lists store features, and binding only hands each item to its StoreFeatureView through setItem.
 * onCreateViewHolder reads storeFeatureDesign at creation and inflates one of three layouts into a
 * new view. It then wires the view's main, title, subtitle and icon references and styles the card
 * and icon backgrounds.
 */
package app.home.adapters

import utils.AppUtils
import utils.DimensionUnit
import utils.DrawableFactory
import utils.LayoutSize
import utils.ViewUtils
import app.home.StoreFeatureView
import app.home.StoreFeatureViewHolder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elmerio.R
import com.elmerio.models.HomePageModel

class StoreFeaturesAdapter() : RecyclerView.Adapter<StoreFeatureViewHolder>() {

    val items: ArrayList<HomePageModel.StoreFeatures> = ArrayList()
    var storeFeatureDesign: HomePageModel.StoreFeatureDesign = HomePageModel.StoreFeatureDesign.Detail

    override fun getItemCount(): Int = items.size

    /**
     * The id is the hash of the item's own id, so it stays with the item when positions shift.
     */
    override fun getItemId(position: Int): Long = items[position].id.hashCode().toLong()

    override fun onBindViewHolder(holder: StoreFeatureViewHolder, position: Int) {
        holder.storeFeatureView.setItem(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreFeatureViewHolder {
        val design = storeFeatureDesign
        return StoreFeatureViewHolder(StoreFeatureView(parent.context).apply {
            val fillSize = LayoutSize.FILL
            val wrapSize = LayoutSize.WRAP
            // Detail and List fill the parent's width, while Slider replaces these params with a
            // fixed width.
            var params = ViewUtils.createLayoutParams(widthSize = fillSize, heightSize = wrapSize)
            when (design) {
                HomePageModel.StoreFeatureDesign.Detail -> {
                    View.inflate(context, R.layout.store_feature_navbar_item, this)
                }
                HomePageModel.StoreFeatureDesign.List -> {
                    View.inflate(context, R.layout.store_feature_list_item, this)
                }
                HomePageModel.StoreFeatureDesign.Slider -> {
                    // On a 1080 px screen this is 1080 / 3.25 = 332 px per tile.
                    params = ViewUtils.createLayoutParams(
                            heightSize = wrapSize,
                            width = (AppUtils.screenSize().first / 3.25).toInt()
                    )
                    View.inflate(context, R.layout.store_feature_slider_item, this)
                }
                else -> {}
            }
            // Each of the three layouts must provide mainView, tvName, tvAddress and tvIcon for
            // these lookups.
            mainView = findViewById(R.id.mainView)
            title = findViewById(R.id.tvName)
            subtitle = findViewById(R.id.tvAddress)
            tvIcon = findViewById(R.id.tvIcon)
            val unit = DimensionUnit.DP
            mainView.background = DrawableFactory.create(cornerRadius = ViewUtils.toPixels(8f, unit), color = Color.WHITE)

            // GradientDrawable caps the radius at half the shorter side, so 120 dp rounds the icon
            // background fully unless that side exceeds 240 dp.
            tvIcon.background = DrawableFactory.create(
                    cornerRadius = ViewUtils.toPixels(120f, unit),
                    color = ViewUtils.getColor(this, R.color.categoryIconBackground)
            )
            tvIcon.setTextColor(ViewUtils.primaryColor())

            layoutParams = params
        })
    }

}
