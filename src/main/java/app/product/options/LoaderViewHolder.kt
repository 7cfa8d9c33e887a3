/*
 * Row holder for a loading indicator. At construction it tints a Lottie animation and a progress
 * bar with the theme color. item and callback are slots for the adapter to fill; nothing in this
 * class reads them.
 */
package app.product.options

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import databinding.LoaderItemBinding
import app.productoptions.OptionItem
import utils.LayoutSize
import utils.createLayoutParams
import utils.themeColor

class LoaderViewHolder(val binding: LoaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    var item: OptionItem?= null
    var callback: (() -> Unit)?= null
    init {
        binding.root.layoutParams = createLayoutParams(LayoutSize.FILL, LayoutSize.WRAP)
        binding.loaderAnimation.apply {
            // KeyPath("**") matches every layer. Each layer gets a new SRC_ATOP filter in
            // themeColor(), which replaces the drawn colors while keeping each shape's alpha.
            addValueCallback(
                KeyPath("**"), LottieProperty.COLOR_FILTER,
                SimpleLottieValueCallback<ColorFilter> {
                    PorterDuffColorFilter(themeColor(), PorterDuff.Mode.SRC_ATOP)
                }
            )
            // setAnimation with a string loads the animation from the app's assets at this path.
            setAnimation("mockData/Loader.json")
        }
        binding.progressBar.setProgressColor(themeColor())
    }
}
