// Stand-ins for obfuscated collections internals: an immutable copy of a list, and list views that map each element with a function.
package r7

import q7.h_2

object H_2 {
    @JvmStatic fun t(items: Collection<Any?>): List<Any?> = java.util.Collections.unmodifiableList(ArrayList(items))
}

class Q_2(private val from: List<Any?>, private val function: h_2) : AbstractList<Any?>(), RandomAccess {
    override val size get() = from.size
    override fun get(index: Int) = function.apply(from[index])
}

class S_2(private val from: List<Any?>?, private val function: h_2) : AbstractList<Any?>() {
    override val size get() = from!!.size
    override fun get(index: Int) = function.apply(from!![index])
}
