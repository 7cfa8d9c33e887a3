/*
 * More TypedParcelable entries for app data: an empty marker, a wrapper that delegates to
 * AppData's own parcel writing, and a type written by its enum name.
 */
package appdata

import android.os.Parcel
import app.models.parcel.EmptyParcelable
import app.models.parcel.TypedParcelCreator
import app.models.parcel.TypedParcelable
import com.elmerio.models.appArchitecture.AppData

enum class AppDataType { THEME }

object EmptyAppDataEntry : EmptyParcelable() {
    @JvmField val CREATOR = TypedParcelCreator<EmptyAppDataEntry>(9)
}

class AppDataEntry(val appData: AppData) : TypedParcelable() {
    override fun writeToParcel(dest: Parcel, flags: Int) = appData.writeToParcel(dest, flags)

    companion object { @JvmField val CREATOR = TypedParcelCreator<AppDataEntry>(10) }
}

data class AppDataTypeEntry(val type: AppDataType) : TypedParcelable() {
    /**
     * Written by name, so the read side must map names back to AppDataType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(type.name)

    companion object { @JvmField val CREATOR = TypedParcelCreator<AppDataTypeEntry>(11) }
}
