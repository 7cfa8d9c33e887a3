/*
 * Shows one intro image. On tablets it uses the first large-type entry and otherwise the first
 * medium-type entry; with no match, null is passed to load.
 */
package app.intro

import utils.AppUtils
import utils.load

import android.content.Context

import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.appArchitecture.IntroModel

class IntroImageView @JvmOverloads constructor(context: Context) :
    ShapeableImageView(context) {

    internal fun setData(item: ArrayList<IntroModel>) {
        val image = if (AppUtils.isTablet(context)) item.firstOrNull { it.type == IntroModel.ImageType.LargeImage } else item.firstOrNull { it.type == IntroModel.ImageType.MediumImage }

        this.load(image?.image)
    }
}
