/*
 * Writes the badge fields to a Parcel in one fixed order, with q and w among the last serializable
 * values; the constructor ignores its argument.
 */
package B6

import android.os.Parcel
import android.os.Parcelable
import app.models.parcel.TypedParcelCreator
import java.util.Locale

/** Stand-in for Material's badge state (BadgeState.State): its saved fields, parcelled in the order TypedParcelCreator (index 6) reads them. */
class BadgeSavedState(@Suppress("UNUSED_PARAMETER") kind: Int) : Parcelable {
    @JvmField var d = 0
    @JvmField var e: Int? = null
    @JvmField var f: Int? = null
    @JvmField var g: Int? = null
    @JvmField var h: Int? = null
    @JvmField var i: Int? = null
    @JvmField var j: Int? = null
    @JvmField var k: Int? = null
    @JvmField var l = 255
    @JvmField var m: String? = null
    @JvmField var n = -2
    @JvmField var o = -2
    @JvmField var p = -2
    @JvmField var q: Locale? = null
    @JvmField var r: String? = null
    @JvmField var s: String? = null
    @JvmField var t = 0
    @JvmField var v: Int? = null
    @JvmField var w: Boolean? = true
    @JvmField var x: Int? = null
    @JvmField var y: Int? = null
    @JvmField var z: Int? = null
    @JvmField var A: Int? = null
    @JvmField var B: Int? = null
    @JvmField var C: Int? = null
    @JvmField var D: Int? = null
    @JvmField var E: Int? = null
    @JvmField var F: Int? = null
    @JvmField var G: Boolean? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(d)
        listOf(e, f, g, h, i, j, k).forEach { dest.writeSerializable(it) }
        dest.writeInt(l)
        dest.writeString(m)
        dest.writeInt(n)
        dest.writeInt(o)
        dest.writeInt(p)
        dest.writeString(r)
        dest.writeString(s)
        dest.writeInt(t)
        listOf(v, x, y, z, A, B, C, F, D, E, w, q, G).forEach { dest.writeSerializable(it) }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = TypedParcelCreator<BadgeSavedState>(6)
    }
}
