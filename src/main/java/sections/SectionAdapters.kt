package sections

import androidx.recyclerview.widget.RecyclerView

/** The adapters and decoration that a home section row is made of. */
typealias SectionAdapter = RecyclerView.Adapter<*>
typealias HeaderAdapter = RecyclerView.Adapter<*>
typealias ProductAdapter = RecyclerView.Adapter<*>
typealias FooterAdapter = RecyclerView.Adapter<*>
typealias DecorationAdapter = RecyclerView.ItemDecoration
