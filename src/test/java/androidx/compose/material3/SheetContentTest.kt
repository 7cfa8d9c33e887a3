/*
 * Runs the SheetContent composition three times against a composer that logs each value it newly
 * remembers. The test then checks which remembered blocks are created on the first pass, skipped
 * when the same state object is passed again, and recreated when a new state arrives. Float values
 * are logged as they are, and every other value is logged by its class's simple name.
 */
package androidx.compose.material3

import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SheetContentTest {

    /** The composer stand-in, keeping what each pass remembers anew. */
    private class RecordingComposer : ComposerImpl(RuntimeEnvironment.getApplication()) {
        val stored = ArrayList<Any?>()

        override fun updateRememberedValue(value: Any?) {
            // Floats are kept as numbers so the state-dependent value can be compared across
            // passes, while other values become class names, which stay the same even when new
            // instances are made; a null value would throw at the !!.
            stored += if (value is Float) value else value!!.javaClass.simpleName
            super.updateRememberedValue(value)
        }
    }

    private val settle: (Any?) -> Unit = {}

    private fun compose(composer: RecordingComposer, state: SheetState): List<Any?> {
        // The composer is reused across passes, so clearing first makes each returned list hold
        // only what that one pass remembered.
        composer.stored.clear()
        val content = ComposableLambda({ _: Any?, _: Any?, _: Any? -> })
        SheetContent(0L, {}, state, Modifier(), 640f, settle, object : Shape {}, 0L, 0L, 1f, { _: Any?, _: Any? -> }, object : WindowInsets {}, content)
            .invoke(BoxWithConstraintsScopeImpl(800L), composer, 2)
        return composer.stored.toList()
    }

    @Test
    fun remembersBlocksOnceAndRebuildsThemWhenTheStateChanges() {
        val composer = RecordingComposer()
        val hidden = SheetState(SheetValue.Hidden)
        assertEquals(listOf(0f, "PaneTitleSemantics", "SheetOffset", "SheetNestedScrollConnection", "SheetDragStopped", "ComposableLambda"), compose(composer, hidden))
        // Passing the same hidden state again must remember nothing new, so the second pass yields
        // an empty list.
        assertEquals(emptyList<Any?>(), compose(composer, hidden))
        // With a new Expanded state, the float changes from 0f to 1f, and only SheetOffset and
        // SheetNestedScrollConnection are rebuilt. PaneTitleSemantics, SheetDragStopped and the
        // ComposableLambda keep their remembered values.
        assertEquals(listOf(1f, "SheetOffset", "SheetNestedScrollConnection"), compose(composer, SheetState(SheetValue.Expanded)))
    }
}
