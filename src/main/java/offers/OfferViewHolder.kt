package offers

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemDiscountBinding

/** An offer card of a list, over its binding. */
class OfferViewHolder(val binding: ItemDiscountBinding) : RecyclerView.ViewHolder(binding.root)
