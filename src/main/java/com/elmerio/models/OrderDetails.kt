/*
 * Parcels only an order's id and tax amount. writeToParcel flattens amounts.tax.amount into a
 * nullable number and a currency, and createFromParcel rebuilds the nested Amounts, Tax and Price
 * from them.
 */
package com.elmerio.models

import android.os.Parcel
import android.os.Parcelable

/** One order's details: its id and amounts. */
data class OrderDetails(val id: Long? = null, val amounts: Amounts? = null) : Parcelable {

    data class Amounts(val tax: Tax? = null) {
        data class Tax(val amount: Price? = null)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        val tax = amounts?.tax?.amount
        // Whatever Number type the amount was, it is written as a Double and reads back as one;
        // writeValue keeps null as null.
        parcel.writeValue(tax?.amount?.toDouble())
        parcel.writeString(tax?.currency)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetails> {
            override fun createFromParcel(parcel: Parcel): OrderDetails {
                val id = parcel.readValue(Long::class.java.classLoader) as Long?
                val amount = parcel.readValue(Double::class.java.classLoader) as Double?
                val currency = parcel.readString()
                // Tax is rebuilt only when amount or currency came back. If both are null, amounts
                // is null too, even when the written order had an Amounts with no tax.
                val tax = if (amount == null && currency == null) null else Amounts.Tax(Price(amount, currency))
                return OrderDetails(id, tax?.let { Amounts(it) })
            }

            override fun newArray(size: Int): Array<OrderDetails?> = arrayOfNulls(size)
        }
    }
}
