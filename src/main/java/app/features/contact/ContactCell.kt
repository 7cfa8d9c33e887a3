package app.features.contact

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.elmerio.R
import com.elmerio.models.StoreAbout

/** One contact entry of the contact sheet; its views come from R.layout.item_contact, inflated into it by the adapter. */
class ContactCell(context: Context) : LinearLayout(context) {

    /** The entry shown, for the tap handler. */
    var item: StoreAbout? = null

    fun setData(item: StoreAbout) {
        this.item = item
        findViewById<TextView>(R.id.contactName).text = item.name
    }
}
