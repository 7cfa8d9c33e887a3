package androidx.compose.material3

import androidx.compose.foundation.gestures.DraggableState
import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for the bottom sheet's values. */
enum class SheetValue { Hidden, Expanded }

/** Stand-in for the sheet's anchored draggable state: current and target values, drag state, animation target and anchors. */
class AnchoredDraggableState(initialValue: SheetValue) {
    @JvmField val currentValue = MutableStateFlow(initialValue)
    @JvmField val targetValue = MutableStateFlow(initialValue)
    @JvmField val draggableState = DraggableState()
    @JvmField val animationTarget = MutableStateFlow<SheetValue?>(null)
    var anchors = emptyMap<SheetValue, Float>()
}

/** Stand-in for the sheet state: [isVisible] says whether the sheet shows. */
class SheetState(initialValue: SheetValue) {
    @JvmField val anchoredDraggableState = AnchoredDraggableState(initialValue)

    val isVisible: Boolean
        get() = anchoredDraggableState.currentValue.value != SheetValue.Hidden
}
