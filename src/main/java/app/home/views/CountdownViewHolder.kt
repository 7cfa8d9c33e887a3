package app.home.views

import androidx.recyclerview.widget.RecyclerView
import databinding.CountdownBinding

/** A countdown row: days, hours, minutes and seconds with the separators between them. */
class CountdownViewHolder(val binding: CountdownBinding) : RecyclerView.ViewHolder(binding.root)
