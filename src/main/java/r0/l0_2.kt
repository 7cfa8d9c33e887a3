package r0

import io.sentry.a1_2
import kotlin.jvm.internal.Lambda

class l0_2(
    @JvmField val h: Long,
    @JvmField val i_2: Function0<*>,
    @JvmField val j: D0_2,
    @JvmField val k: F0.m_2,
    @JvmField val l: Float,
    @JvmField val m: Function1<*, *>,
    @JvmField val n: L0.Q_2,
    @JvmField val o: Long,
    @JvmField val p: Long,
    @JvmField val q: Float,
    @JvmField val r: Function2<*, *, *>,
    @JvmField val s: If.f_2,
    @JvmField val t: B0.d_2
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * p1 is the scope, p2 the composer and p3 the change bits, cast in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as b0.w_2
        val composer = p2 as t0.l_2
        val changed = (p3 as Number).toInt()
        // When bits 0b110 of changed are clear, they are filled from f(scope): 4 if it returns
        // true, else 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as t0.o_2).f(scope)) 4 else 2)
        } else {
            changed
        }
        // Takes the M() path only when dirty & 0x13 equals 18 and z() is true. For example,
        // changed=16 with f(scope) false gives dirty 16|2=18, which matches.
        if ((dirty and 0x13) == 18 && (composer as t0.o_2).z()) {
            (composer as t0.o_2).M()
        } else {
            val height = u1.b_2.g((scope as b0.x_2).b)
            val state = j
            // Only E0_2.Hidden counts as not visible; every other value passes true.
            val visible = (state.c.g.value as E0_2) != E0_2.Hidden
            val dismiss = i_2
            j7.b_2.f(h, dismiss, visible, composer, 0)
            val title = Ve.a_2.y(composer, 2132017807)
            val sizedModifier = androidx.compose.foundation.layout.c_2.c(
                androidx.compose.foundation.layout.c_2.l(k, l),
                1.0f
            )
            val alignment: F0.e_2 = F0.a_2.b
            val alignedModifier = androidx.compose.foundation.layout.b_2.a.a(sizedModifier, alignment)
            val composerImpl = composer as t0.o_2

            // Each R(...) ... r(false) pair wraps one cached block. It is rebuilt and stored with
            // d0 only when its input check is true or H() returns the empty marker; otherwise the
            // stored block is reused.
            composerImpl.R(-1482644208)
            val titleChanged = composerImpl.f(title)
            var rememberedSemantics = composerImpl.H()
            val empty: t0.a0_2 = t0.k_2.a
            if (titleChanged || rememberedSemantics === empty) {
                rememberedSemantics = D4.I_2(title, 10)
                composerImpl.d0(rememberedSemantics)
            }
            val semanticsBlock = rememberedSemantics as Function1<*, *>
            composerImpl.r(false)
            val semanticsModifier = g1.l_2.a(alignedModifier, false, semanticsBlock)

            composerImpl.R(-1482644143)
            val stateChanged = composerImpl.f(state)
            var rememberedSizeBlock = composerImpl.H()
            if (stateChanged || rememberedSizeBlock === empty) {
                rememberedSizeBlock = g0_2(state, 0)
                composerImpl.d0(rememberedSizeBlock)
            }
            val sizeBlock = rememberedSizeBlock as Function1<*, *>
            composerImpl.r(false)
            val sizeModifier = androidx.compose.foundation.layout.a_2.d(semanticsModifier, sizeBlock)

            composerImpl.R(-1482643839)
            val stateChangedForScroll = composerImpl.f(state)
            var rememberedConnection = composerImpl.H()
            val orientation = Y.f0_2.Vertical
            val callback = m
            // Keyed on state alone; callback is read only when this entry is rebuilt.
            if (stateChangedForScroll || rememberedConnection === empty) {
                C0_2.a
                rememberedConnection = A0_2(state, callback)
                composerImpl.d0(rememberedConnection)
            }
            val connection = rememberedConnection as U0.a_2
            composerImpl.r(false)
            val nestedScrollModifier = androidx.compose.ui.input.nestedscroll.a_2.a(sizeModifier, connection, null)

            val anchoredState = state.c
            val draggableState: a1_2 = anchoredState.e
            val enabled = state.c()
            // True whenever k.value is non-null.
            val hasPendingTarget = anchoredState.k.value != null

            composerImpl.R(-1482643097)
            val callbackChanged = composerImpl.f(callback)
            var rememberedDragEnd = composerImpl.H()
            // Keyed on callback only, independent of state.
            if (callbackChanged || rememberedDragEnd === empty) {
                rememberedDragEnd = h0_2(callback, null)
                composerImpl.d0(rememberedDragEnd)
            }
            val dragEndBlock = rememberedDragEnd as Function3<*, *, *, *>
            composerImpl.r(false)

            val draggableModifier = Y0.Z_2.j(
                Y.Q_2.c(
                    nestedScrollModifier,
                    draggableState,
                    orientation,
                    enabled,
                    null,
                    hasPendingTarget,
                    dragEndBlock,
                    false
                ),
                W.j0_2(state, height, 4)
            )
            // The content captures r, j, i_2, s and t. It is built on every pass that does not
            // take the M() path.
            val content = B0.i.b(composerImpl, 1096570852, I3.j_2(r, j, i_2, s, t, 2))
            G0_2.a(draggableModifier, n, o, p, q, content, composerImpl, 12582912)
        }
        return Unit
    }
}
