/*
 * Makes a product's custom field group Parcelable by hand. writeToParcel writes the name, a field
 * count and then three strings per field, and CREATOR reads them back in exactly that order.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/** A product's custom field group: a name and its fields (each a name, a value and a type). */
data class CustomField(val name: String? = null, val fields: List<Field>? = null) : Parcelable {

    enum class Type { Text, Number, Date, Url, File }

    data class Field(val name: String? = null, val value: String? = null, val type: Type? = null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        /**
         * A null field list is written as -1, so reading gives back null rather than an empty
         * list; an empty list writes 0 and reads back as an empty list.
         */
        parcel.writeInt(fields?.size ?: -1)
        fields?.forEach {
            parcel.writeString(it.name)
            parcel.writeString(it.value)
            // The type goes by its enum name, and Type.valueOf turns it back, throwing on a name
            // not in Type.
            parcel.writeString(it.type?.name)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CustomField> {
            override fun createFromParcel(parcel: Parcel): CustomField {
                val name = parcel.readString()
                val size = parcel.readInt()
                val fields = if (size < 0) null else List(size) {
                    Field(parcel.readString(), parcel.readString(), parcel.readString()?.let { Type.valueOf(it) })
                }
                return CustomField(name, fields)
            }

            override fun newArray(size: Int) = arrayOfNulls<CustomField>(size)
        }
    }
}
