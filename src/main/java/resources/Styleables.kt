package resources

import com.elmerio.R

/** The attribute sets that the app's custom views read. */
object Styleables {
    /** PriceView: index 0 is `priceBold`. */
    val PRICE_VIEW: IntArray = R.styleable.PriceView
}
