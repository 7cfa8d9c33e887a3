package com.elmerio.models.appArchitecture

/** How the store draws its shared components: the product cell, product details, indicators. */
class ComponentsStyle {
    var buttonType: ProductCellButtonType? = null
    var imageSize: ProductCellImageSize? = null
    var badgeType: ProductCellBadgeType? = null
    var badgePlacement: BadgePlacement? = null
    var showFavoriteButton: Boolean = false
    var badgeTitleColor: String? = null
    var badgeTitleBackgroundColor: String? = null
    var indicatorType: IndicatorType? = null
    var productDetails: ProductDetailsStyle = ProductDetailsStyle()

    class ProductDetailsStyle {
        var type: ProductDetailsType? = null
    }

    enum class ProductCellButtonType {
        ButtonFullyDetailed, ButtonCorner, ButtonWide, ButtonFit
    }

    enum class ProductCellImageSize {
        Large
    }

    /** The two product cells name their badge types differently; both sets are listed. */
    enum class ProductCellBadgeType {
        BadgeCorner, BadgeIcon, BadgeRibbon, BadgeWide, Corner, CornerTriangle, Ribbon, Solid
    }

    enum class BadgePlacement {
        Top
    }

    enum class IndicatorType {
        DotedAnimation
    }

    enum class ProductDetailsType {
        NewDesign, DigitalCards
    }
}
