package adapterclicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.features.contact.ContactAdapter

/** A row tap in a list; [kind] picks the list: 6 the contact sheet, whose tap goes to the adapter's click handler with the row. */
class AdapterClickDispatcher(val adapter: RecyclerView.Adapter<*>, val position: Int, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            6 -> (adapter as ContactAdapter).clickHandler?.onClick(v)
        }
    }
}
