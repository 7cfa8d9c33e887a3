package com.elmerio.models.appArchitecture

/** One image of the intro screen, in the size its [type] names. */
class IntroModel(var type: ImageType? = null, var image: String? = null) {
    enum class ImageType { LargeImage, MediumImage }
}
