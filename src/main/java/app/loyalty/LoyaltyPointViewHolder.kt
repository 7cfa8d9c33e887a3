package app.loyalty

import androidx.recyclerview.widget.RecyclerView
import app.ui.loyalty.LoyaltyPointView

/** A row of the earn-points list. */
class LoyaltyPointViewHolder(val pointView: LoyaltyPointView) : RecyclerView.ViewHolder(pointView)
