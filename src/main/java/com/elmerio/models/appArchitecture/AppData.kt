package com.elmerio.models.appArchitecture

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/** The store app's look: theme, tab bar, category bar, component styles and colours. */
class AppData : Parcelable {
    var themeType: ThemeType? = null
    var tabBar: TabBar? = null
    var assistantBar: AssistantBar? = null
    var componentsStyle: ComponentsStyle = ComponentsStyle()
    var colors: Colors = Colors()

    enum class ThemeType {
        Menu
    }

    class AssistantBar {
        var categoryBar: CategoryBar? = null
    }

    /** ARGB colours of the category bar's items. */
    class CategoryBar {
        var selectedItemColor: Long? = null
        var unselectedItemColor: Long? = null
    }

    /** Colours as "#RRGGBB" or "#AARRGGBB". */
    class Colors {
        var primary: String? = null
        var button: String? = null
        var badge: String? = null
        var promotion: String? = null
    }

    /** Parcelled as its JSON. */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AppData> {
            override fun createFromParcel(source: Parcel): AppData = Gson().fromJson(source.readString(), AppData::class.java)
            override fun newArray(size: Int): Array<AppData?> = arrayOfNulls(size)
        }
    }
}
