// Stand-ins for in-app messaging internals: a result holding [b], and a response whose m() holds the list [b].
package S2

class Q_2(val b: Any?)

class v_2(val b: List<Any?>?) {
    fun m(): v_2 = this
}
