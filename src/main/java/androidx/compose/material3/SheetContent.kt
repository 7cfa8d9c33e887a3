/*
 * Draws a modal bottom sheet's body inside a box-with-constraints scope: a scrim first, then a
 * Surface that holds the sheet's content. SheetContent keeps the sheet's parameters as fields and
 * runs as a three-argument composable block that takes the scope, the composer and the change
 * bits. sheetState is shared by every part: it feeds the scrim's visibility, the offset, the
 * nested scroll connection, whether dragging is enabled, the drag target check and the size
 * handler. Four blocks are remembered across recompositions so each pass reuses them until their
 * key changes. The Surface's modifier is built as one chain: width cap, full width, top-center
 * alignment, pane title, offset, nested scroll, draggable, then size tracking.
 */
package androidx.compose.material3

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import com.elmerio.R
import kotlin.jvm.internal.Lambda

class SheetContent(
    @JvmField val scrimColor: Long,
    @JvmField val onDismissRequest: Function0<*>,
    @JvmField val sheetState: SheetState,
    @JvmField val modifier: Modifier,
    @JvmField val sheetMaxWidth: Float,
    @JvmField val settle: Function1<*, *>,
    @JvmField val shape: Shape,
    @JvmField val containerColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val tonalElevation: Float,
    @JvmField val dragHandle: Function2<*, *, *>,
    @JvmField val windowInsets: WindowInsets,
    @JvmField val content: ComposableLambda
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * The casts below throw ClassCastException if the arguments are not a BoxWithConstraintsScope,
     * a Composer and a Number, in that order.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When bits 0b110 of changed are clear, they are filled from changed(scope): 4 if it
        // returns true, else 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
        } else {
            changed
        }
        // Takes the skipToGroupEnd() path only when dirty & 0x13 equals 18 and skipping is true.
        // For example, changed=16 with changed(scope) false gives dirty 16|2=18, which matches.
        if ((dirty and 0x13) == 18 && (composer as ComposerImpl).skipping) {
            // On this path no remembered block is read or rebuilt, and neither Scrim nor Surface
            // is called, so the output of the previous pass stays as it is.
            composer.skipToGroupEnd()
        } else {
            // The box's maximum height is read once per pass and handed only to SheetSizeChanged,
            // so the size handler sees the space the sheet has to fill.
            val height = Constraints.maxHeight((scope as BoxWithConstraintsScopeImpl).constraints)
            // Only SheetValue.Hidden counts as not visible; every other value passes true.
            val visible = sheetState.anchoredDraggableState.targetValue.value != SheetValue.Hidden
            // Scrim is emitted before Surface, so it lies beneath the sheet in the box. It gets
            // onDismissRequest and the visibility flag.
            Scrim(scrimColor, onDismissRequest, visible, composer, 0)
            // The title is looked up again on every pass, and only a change in it rebuilds the
            // cached semantics block below.
            val title = stringResource(composer, R.string.bottom_sheet_pane_title)
            // widthIn runs first, so fillMaxWidth fills only up to the cap. For example, with
            // sheetMaxWidth 640 the sheet is 640 wide in a 900-wide box and 360 wide in a 360-wide
            // box.
            val sizedModifier = fillMaxWidth(
                widthIn(modifier, sheetMaxWidth),
                1.0f
            )
            val alignment: Alignment = Alignment.TopCenter
            // TopCenter centers a capped sheet horizontally. The vertical position comes from the
            // offset block applied later.
            val alignedModifier = BoxScopeInstance.align(sizedModifier, alignment)
            val composerImpl = composer as ComposerImpl

            // Each startReplaceGroup(...) ... end(false) pair wraps one cached block. It is rebuilt
            // and stored with updateRememberedValue only when its input check is true or
            // rememberedValue() returns the empty marker; otherwise the stored block is reused.
            composerImpl.startReplaceGroup(-1482644208)
            val titleChanged = composerImpl.changed(title)
            var rememberedSemantics = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (titleChanged || rememberedSemantics === empty) {
                rememberedSemantics = PaneTitleSemantics(title, 10)
                composerImpl.updateRememberedValue(rememberedSemantics)
            }
            val semanticsBlock = rememberedSemantics as Function1<*, *>
            composerImpl.end(false)
            // The pane title is set with the merge flag false, so descendant semantics are not
            // merged into this node.
            val semanticsModifier = semantics(alignedModifier, false, semanticsBlock)

            composerImpl.startReplaceGroup(-1482644143)
            val stateChanged = composerImpl.changed(sheetState)
            var rememberedSizeBlock = composerImpl.rememberedValue()
            if (stateChanged || rememberedSizeBlock === empty) {
                rememberedSizeBlock = SheetOffset(sheetState, 0)
                composerImpl.updateRememberedValue(rememberedSizeBlock)
            }
            val sizeBlock = rememberedSizeBlock as Function1<*, *>
            composerImpl.end(false)
            // Because the offset follows alignment and semantics, the whole labelled sheet moves
            // by the amount SheetOffset computes from sheetState.
            val sizeModifier = offset(semanticsModifier, sizeBlock)

            composerImpl.startReplaceGroup(-1482643839)
            val stateChangedForScroll = composerImpl.changed(sheetState)
            var rememberedConnection = composerImpl.rememberedValue()
            val orientation = Orientation.Vertical
            // Keyed on sheetState alone; settle is read only when this entry is rebuilt.
            if (stateChangedForScroll || rememberedConnection === empty) {
                C0_2.a
                rememberedConnection = SheetNestedScrollConnection(sheetState, settle)
                composerImpl.updateRememberedValue(rememberedConnection)
            }
            val connection = rememberedConnection as NestedScrollConnection
            composerImpl.end(false)
            // The connection sits inside the offset, so nested scrolls from the content reach
            // sheetState and settle before the drag modifier. The dispatcher argument is null.
            val nestedScrollModifier = nestedScroll(sizeModifier, connection, null)

            val anchoredState = sheetState.anchoredDraggableState
            val draggableState: DraggableState = anchoredState.draggableState
            // Dragging is enabled only while sheetState reports the sheet as visible.
            val enabled = sheetState.isVisible
            // True whenever animationTarget.value is non-null.
            val hasPendingTarget = anchoredState.animationTarget.value != null

            composerImpl.startReplaceGroup(-1482643097)
            val callbackChanged = composerImpl.changed(settle)
            var rememberedDragEnd = composerImpl.rememberedValue()
            // Keyed on settle only, independent of sheetState.
            if (callbackChanged || rememberedDragEnd === empty) {
                rememberedDragEnd = SheetDragStopped(settle, null)
                composerImpl.updateRememberedValue(rememberedDragEnd)
            }
            val dragEndBlock = rememberedDragEnd as Function3<*, *, *, *>
            composerImpl.end(false)

            // The drag is vertical, with a null interaction argument and a false final flag. The
            // size handler wraps outside the draggable and gets sheetState and the height read
            // above.
            val draggableModifier = onSizeChanged(
                draggable(
                    nestedScrollModifier,
                    draggableState,
                    orientation,
                    enabled,
                    null,
                    hasPendingTarget,
                    dragEndBlock,
                    false
                ),
                SheetSizeChanged(sheetState, height, 4)
            )
            // The surface's content captures dragHandle, sheetState, onDismissRequest, windowInsets
            // and content. It is built on every pass that does not take the skipToGroupEnd() path.
            val surfaceContent = composableLambda(composerImpl, 1096570852, SheetColumn(dragHandle, sheetState, onDismissRequest, windowInsets, content, 2))
            // Surface is emitted last, so it is drawn over the scrim. Its content block is the one
            // built just above.
            Surface(draggableModifier, shape, containerColor, contentColor, tonalElevation, surfaceContent, composerImpl, 12582912)
        }
        return Unit
    }
}
