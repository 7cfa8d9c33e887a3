package loyaltyviews

import androidx.recyclerview.widget.RecyclerView
import databinding.LoyaltyStepItemBinding

/** A row of the how-to-earn steps list. */
class LoyaltyStepViewHolder(val binding: LoyaltyStepItemBinding) : RecyclerView.ViewHolder(binding.root)
