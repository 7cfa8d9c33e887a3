// Stand-ins for collections internals: an immutable copy of a list, and list views that map each element with a function.
package r7

import q7.ElementMapper

object ImmutableLists {
    @JvmStatic fun copyOf(items: Collection<Any?>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(items))
}

class MappedRandomAccessList(private val from: List<Any?>, private val function: ElementMapper) : AbstractList<Any?>(), RandomAccess {
    override val size get() = from.size
    override fun get(index: Int) = function.apply(from[index])
}

class MappedList(private val from: List<Any?>?, private val function: ElementMapper) : AbstractList<Any?>() {
    override val size get() = from!!.size
    override fun get(index: Int) = function.apply(from!![index])
}
