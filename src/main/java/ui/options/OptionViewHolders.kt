package ui.options

import androidx.recyclerview.widget.RecyclerView
import bindings.CountryOptionItemBinding
import bindings.TextOptionItemBinding
import databinding.OptionValueItemBinding

/** Colour swatch cell of ColorOptionAdapter. */
class ColorOptionViewHolder(val binding: OptionValueItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Country cell of CountryOptionAdapter. */
class CountryOptionViewHolder(val binding: CountryOptionItemBinding) : RecyclerView.ViewHolder(binding.root)

/** Text pill cell of TextOptionAdapter. */
class TextOptionViewHolder(val binding: TextOptionItemBinding) : RecyclerView.ViewHolder(binding.root)
