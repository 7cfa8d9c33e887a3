package com.elmerio.models

/** The store's home page sections: their items and the designs that lay them out. */
class HomePageModel {

    /** How many square images share a row. */
    enum class CountSquareImagesDesign { One, Two, Three, Four }

    enum class ImageDimensionDesign { Min, Medium, Horizontal, Vertical }

    enum class SquareImagesDesign { TitleUp, TitleDown, TitleNone, Circle }

    enum class PhotosSliderDesign { Sides, Rounded, Full }

    enum class StoreFeatureDesign { Detail, List, Slider }

    enum class FixedBannerDesign { Large, Small }

    enum class TestimonialDesign { Horizontal, Vertical, Simple }

    class PhotoItem(var image: String? = null, var link: Link? = null)

    class Link(var label: String? = null)

    /** A store feature: an icon-font code point, a title and a line of text. */
    class StoreFeatures(
        var id: String? = null,
        var icon: Int? = null,
        var title: String? = null,
        var description: String? = null
    )

    class Testimonial(var message: String? = null, var customer: Customer? = null, var rating: Int? = null)

    class Customer(var name: String? = null, var city: String? = null, var avatar: String? = null)

    /** A fixed banner's image and design. */
    class Settings(var image: String? = null, var design: Design? = null)

    class Design(var imageDimension: ImageDimensionDesign? = null, var bannerDesign: FixedBannerDesign? = null)
}
