package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder for a row view that is built in code and needs no binding. */
class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
