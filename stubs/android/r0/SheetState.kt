package r0

import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for the bottom sheet's values. */
enum class E0_2 { Hidden, Expanded }

/** Stand-in for the sheet's anchored draggable state: current ([a]) and target ([g]) values, drag state ([e]), animation target ([k]) and anchors. */
class AnchoredDraggableState(initialValue: E0_2) {
    @JvmField val a = MutableStateFlow(initialValue)
    @JvmField val g = MutableStateFlow(initialValue)
    @JvmField val e = io.sentry.a1_2()
    @JvmField val k = MutableStateFlow<E0_2?>(null)
    var anchors = emptyMap<E0_2, Float>()
}

/** Stand-in for the sheet state: [c] is its anchored draggable state, [c] () whether the sheet shows. */
class D0_2(initialValue: E0_2) {
    @JvmField val c = AnchoredDraggableState(initialValue)

    fun c(): Boolean = c.a.value != E0_2.Hidden
}

/** Stand-in for the sheet's offset block: the sheet sits at its current anchor, moved by the drag. */
class g0_2(private val state: D0_2, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, android.graphics.Point> {
    override fun invoke(density: Any?) =
        android.graphics.Point(0, ((state.c.anchors[state.c.a.value] ?: 0f) + state.c.e.offset).toInt())
}

/** Stand-in for the sheet's nested-scroll connection: holds the sheet state and its fling (settle) callback. */
class A0_2(@JvmField val state: D0_2, @JvmField val onFling: Function1<*, *>) : U0.a_2

/** Stand-in for a class that the sheet only initialises; [a] is its one field. */
object C0_2 {
    @JvmField val a = Unit
}

/** Stand-in for the sheet's drag-stopped block: passes the velocity to the settle callback. */
@Suppress("UNCHECKED_CAST")
class h0_2(private val settle: Function1<*, *>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, velocity: Any?, continuation: Any?) = (settle as Function1<Any?, Any?>).invoke(velocity)
}

/** Stand-in for Surface: composes its content; nothing is drawn. */
object G0_2 {
    fun a(
        @Suppress("UNUSED_PARAMETER") modifier: F0.m_2,
        @Suppress("UNUSED_PARAMETER") shape: L0.Q_2,
        @Suppress("UNUSED_PARAMETER") color: Long,
        @Suppress("UNUSED_PARAMETER") contentColor: Long,
        @Suppress("UNUSED_PARAMETER") tonalElevation: Float,
        content: B0.d_2,
        composer: t0.l_2,
        changed: Int
    ) {
        content.invoke(composer, changed)
    }
}
