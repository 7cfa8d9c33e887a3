package androidx.compose.runtime

import android.content.Context

/** Stand-in for Compose's Composer type; [Empty] is what a slot holds before its first value. */
interface Composer {
    companion object {
        val Empty: Any = Any()
    }
}

/**
 * Stand-in for Compose's composer: remembers values in slots (one list per group key, and the
 * slots read outside a group, which start again after each group) and reports changes; it draws
 * nothing. [context] stands for the composition's local context.
 */
open class ComposerImpl(@JvmField val context: Context) : Composer {
    private val root = ArrayList<Any?>()
    private val groups = HashMap<Int, ArrayList<Any?>>()
    private var slots = root
    private var index = 0

    /** Whether [value] differs from the one in the next slot; the slot keeps [value]. */
    fun changed(value: Any?): Boolean {
        val changed = rememberedValue() != value
        slots[index - 1] = value
        return changed
    }

    /** Whether the pass may be skipped: the composer has composed before. */
    val skipping: Boolean
        get() = groups.isNotEmpty()

    /** Skips the rest of the current group, whose slots keep their values. */
    fun skipToGroupEnd() {
        index = slots.size
    }

    /** Starts the group [key]. */
    fun startReplaceGroup(key: Int) {
        slots = groups.getOrPut(key) { ArrayList() }
        index = 0
    }

    /** Ends the current group. */
    fun end(@Suppress("UNUSED_PARAMETER") isNode: Boolean) {
        slots = root
        index = 0
    }

    /** The value remembered in the next slot, or the empty marker. */
    fun rememberedValue(): Any? {
        if (index == slots.size) slots.add(Composer.Empty)
        return slots[index++]
    }

    /** Remembers [value] in the slot that [rememberedValue] just read. */
    open fun updateRememberedValue(value: Any?) {
        slots[index - 1] = value
    }
}
