package androidx.compose.material3

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

/** Stand-in for the sheet's semantics block: writes the pane title into the semantics configuration (a map). */
@Suppress("UNCHECKED_CAST")
class PaneTitleSemantics(private val title: String, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Unit> {
    override fun invoke(configuration: Any?) {
        (configuration as MutableMap<String, Any?>)["paneTitle"] = title
    }
}

/** Stand-in for the sheet's offset block: the sheet sits at its current anchor, moved by the drag. */
class SheetOffset(private val state: SheetState, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, android.graphics.Point> {
    override fun invoke(density: Any?) = state.anchoredDraggableState.run {
        android.graphics.Point(0, ((anchors[currentValue.value] ?: 0f) + draggableState.offset).toInt())
    }
}

/** Stand-in for the sheet's nested-scroll connection: holds the sheet state and its fling (settle) callback. */
class SheetNestedScrollConnection(@JvmField val state: SheetState, @JvmField val onFling: Function1<*, *>) : NestedScrollConnection

/** Stand-in for a class that the sheet only initialises; [a] is its one field. */
object C0_2 {
    @JvmField val a = Unit
}

/** Stand-in for the sheet's drag-stopped block: passes the velocity to the settle callback. */
@Suppress("UNCHECKED_CAST")
class SheetDragStopped(private val settle: Function1<*, *>, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, velocity: Any?, continuation: Any?) = (settle as Function1<Any?, Any?>).invoke(velocity)
}

/** Stand-in for the sheet's size block: anchors Hidden at the full height and Expanded at the full height less the sheet's. */
class SheetSizeChanged(private val state: SheetState, private val fullHeight: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : Function1<Any?, Unit> {
    override fun invoke(sheetHeight: Any?) {
        state.anchoredDraggableState.anchors = mapOf(
            SheetValue.Hidden to fullHeight.toFloat(),
            SheetValue.Expanded to maxOf(0, fullHeight - (sheetHeight as Int)).toFloat()
        )
    }
}

/** Stand-in for the sheet's column: composes the drag handle, then the content (this block standing for its column scope). */
@Suppress("UNCHECKED_CAST")
class SheetColumn(
    private val dragHandle: Function2<*, *, *>?,
    @Suppress("UNUSED_PARAMETER") state: SheetState,
    @Suppress("UNUSED_PARAMETER") onDismissRequest: Function0<*>,
    @Suppress("UNUSED_PARAMETER") windowInsets: WindowInsets,
    private val content: ComposableLambda,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) {
        (dragHandle as Function2<Any?, Any?, Any?>?)?.invoke(composer, 0)
        content.invoke(this, composer, 0)
    }
}
