package t0

import android.content.Context

/** Stand-in for Compose's Composer type. */
interface l_2

/** Stand-in for the composer's empty marker: what a slot holds before its first value. */
class a0_2

/** Stand-in for the Composer companion; [a] is the empty marker. */
object k_2 {
    @JvmField val a = a0_2()
}

/**
 * Stand-in for Compose's composer: remembers values in slots (one list per group key, and the
 * slots read outside a group, which start again after each group) and reports changes; it draws
 * nothing. [context] stands for the composition's local context.
 */
open class o_2(@JvmField val context: Context) : l_2 {
    private val root = ArrayList<Any?>()
    private val groups = HashMap<Int, ArrayList<Any?>>()
    private var slots = root
    private var index = 0

    /** Whether [value] differs from the one in the next slot; the slot keeps [value]. */
    fun f(value: Any?): Boolean {
        val changed = H() != value
        slots[index - 1] = value
        return changed
    }

    /** Whether the pass may be skipped: the composer has composed before. */
    fun z(): Boolean = groups.isNotEmpty()

    /** Skips the rest of the current group, whose slots keep their values. */
    fun M() {
        index = slots.size
    }

    /** Starts the group [key]. */
    fun R(key: Int) {
        slots = groups.getOrPut(key) { ArrayList() }
        index = 0
    }

    /** Ends the current group. */
    fun r(@Suppress("UNUSED_PARAMETER") changed: Boolean) {
        slots = root
        index = 0
    }

    /** The value remembered in the next slot, or the empty marker. */
    fun H(): Any? {
        if (index == slots.size) slots.add(k_2.a)
        return slots[index++]
    }

    /** Remembers [value] in the slot that [H] just read. */
    open fun d0(value: Any?) {
        slots[index - 1] = value
    }
}
