package utils

import android.graphics.Color
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.ComponentsStyle

/**
 * The store's look as the views read it, taken from the loaded [AppData] by [load]; plain
 * defaults until then. Some screens import it as StoreConfig or StoreStyles.
 */
object AppConfig {
    private const val DEFAULT_COLOR = 0xFF5A3FB8.toInt()

    @JvmField var primaryColor: Int = DEFAULT_COLOR
    @JvmField var buttonColor: Int = DEFAULT_COLOR
    @JvmField var badgeColor: Int = DEFAULT_COLOR
    @JvmField var promotionColor: Int = DEFAULT_COLOR
    @JvmField var componentsStyle: ComponentsStyle = ComponentsStyle()
    @JvmField var indicatorType: ComponentsStyle.IndicatorType? = null

    val mainColor: Int get() = primaryColor
    val colorPrimary: Int get() = primaryColor
    val productCellStyle: ComponentsStyle get() = componentsStyle
    val productCell: ComponentsStyle get() = componentsStyle
    val config: ComponentsStyle get() = componentsStyle
    val productDetailsStyle: ComponentsStyle.ProductDetailsStyle get() = componentsStyle.productDetails

    /** A colour the store does not give falls back to the primary colour. */
    fun load(appData: AppData) {
        val colors = appData.colors
        primaryColor = colors.primary?.let(Color::parseColor) ?: DEFAULT_COLOR
        buttonColor = colors.button?.let(Color::parseColor) ?: primaryColor
        badgeColor = colors.badge?.let(Color::parseColor) ?: primaryColor
        promotionColor = colors.promotion?.let(Color::parseColor) ?: primaryColor
        componentsStyle = appData.componentsStyle
        indicatorType = appData.componentsStyle.indicatorType
    }
}
