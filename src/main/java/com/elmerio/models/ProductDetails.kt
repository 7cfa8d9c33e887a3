/*
 * Holds the product details that travel between screens as Parcelables: gift images and texts on
 * ProductDetails itself, plus size guides and instalment plans as their own Parcelables. Each
 * writeToParcel writes its fields in an order that its CREATOR reads back in the same order. Gift
 * images shrink to their urls on the way out and are rebuilt as ImageModel entries on the way in.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/** A product's details page, as far as the gifting sheet reads it. */
data class ProductDetails(
    val giftImagesList: ArrayList<ImageModel>? = null,
    val giftTextsList: ArrayList<GiftIText>? = null,
) : Parcelable {

    enum class ImageType { Image, Video, Image3D, ImagePhoto, Image360 }

    /** One picture, video or 3D model of the product; the 3D page url goes with a 3D one. */
    data class Image(
        val url: String? = null,
        val type: ImageType? = ImageType.Image,
        val threeDImage_url: String? = null,
    )

    /**
     * The id goes through writeValue so that a null id survives the trip and reads back as null.
     */
    data class GiftIText(val id: Long? = null, val text: String? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(id)
            parcel.writeString(text)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<GiftIText> {
                override fun createFromParcel(parcel: Parcel) =
                    GiftIText(parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<GiftIText>(size)
            }
        }
    }

    /** One size guide: its tab name and its HTML page. */
    data class SizeGuides(val name: String? = null, val description: String? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(description)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SizeGuides> {
                override fun createFromParcel(parcel: Parcel) = SizeGuides(parcel.readString(), parcel.readString())
                override fun newArray(size: Int) = arrayOfNulls<SizeGuides>(size)
            }
        }
    }

    class ServicesBlocks {
        /** One instalment plan offered on the product; it travels to the instalments sheet. */
        class Installment : Parcelable {
            /**
             * Installment has no fields, so nothing is written and createFromParcel just makes a
             * new instance.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) = Unit
            override fun describeContents() = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Installment> {
                    override fun createFromParcel(parcel: Parcel) = Installment()
                    override fun newArray(size: Int) = arrayOfNulls<Installment>(size)
                }
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Gift images travel as their urls.
        parcel.writeValue(giftImagesList?.map { it.url })
        // The texts are written after the url list, so createFromParcel must read the urls first;
        // a null list written here reads back as null.
        parcel.writeTypedList(giftTextsList)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetails> {
            override fun createFromParcel(parcel: Parcel): ProductDetails {
                // readValue returns the url list as an untyped value, so the cast is unchecked; a
                // null list stays null.
                @Suppress("UNCHECKED_CAST")
                val giftUrls = parcel.readValue(ProductDetails::class.java.classLoader) as List<String?>?
                val giftTexts = parcel.createTypedArrayList(GiftIText.CREATOR)
                // Each url becomes an ImageModel holding only that url; for example, ["a.png",
                // null] becomes two ImageModels, the second with a null url.
                return ProductDetails(giftUrls?.mapTo(ArrayList()) { ImageModel(url = it) }, giftTexts)
            }

            override fun newArray(size: Int) = arrayOfNulls<ProductDetails>(size)
        }
    }
}
