package androidx.compose.foundation.layout

/** Stand-in for Compose's BoxWithConstraintsScope type. */
interface BoxWithConstraintsScope

/** Stand-in for the BoxWithConstraints scope: it holds its [constraints] (see androidx.compose.ui.unit.Constraints). */
class BoxWithConstraintsScopeImpl(@JvmField val constraints: Long) : BoxWithConstraintsScope
