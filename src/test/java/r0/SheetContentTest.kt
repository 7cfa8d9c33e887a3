package r0

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SheetContentTest {

    /** The composer stand-in, keeping what each pass remembers anew. */
    private class RecordingComposer : t0.o_2(RuntimeEnvironment.getApplication()) {
        val stored = ArrayList<Any?>()

        override fun d0(value: Any?) {
            stored += if (value is Float) value else value!!.javaClass.simpleName
            super.d0(value)
        }
    }

    private val settle: (Any?) -> Unit = {}

    private fun compose(composer: RecordingComposer, state: D0_2): List<Any?> {
        composer.stored.clear()
        val content = B0.d_2({ _: Any?, _: Any?, _: Any? -> })
        l0_2(0L, {}, state, F0.m_2(), 640f, settle, object : L0.Q_2 {}, 0L, 0L, 1f, { _: Any?, _: Any? -> }, object : If.f_2 {}, content)
            .invoke(b0.x_2(800L), composer, 2)
        return composer.stored.toList()
    }

    @Test
    fun remembersBlocksOnceAndRebuildsThemWhenTheStateChanges() {
        val composer = RecordingComposer()
        val hidden = D0_2(E0_2.Hidden)
        assertEquals(listOf(0f, "I_2", "g0_2", "A0_2", "h0_2", "d_2"), compose(composer, hidden))
        assertEquals(emptyList<Any?>(), compose(composer, hidden))
        assertEquals(listOf(1f, "g0_2", "A0_2"), compose(composer, D0_2(E0_2.Expanded)))
    }
}
