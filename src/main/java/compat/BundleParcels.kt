package compat

import android.os.Bundle
import android.os.Parcelable

/** Typed reads of parcelables from bundles (API 33 and later). */
object BundleParcels {
    /** The parcelable stored under "action", or null. */
    @JvmStatic
    fun getAction(bundle: Bundle): Parcelable? = bundle.getParcelable("action", Parcelable::class.java)
}
