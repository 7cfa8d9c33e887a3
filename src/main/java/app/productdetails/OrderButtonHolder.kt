package app.productdetails

import androidx.recyclerview.widget.RecyclerView
import databinding.OrderButtonBinding

/** The product's order button: its text, the success icon and the rounded parent. */
class OrderButtonHolder(val binding: OrderButtonBinding) : RecyclerView.ViewHolder(binding.root)
