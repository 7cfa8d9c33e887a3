package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Stand-in for Modifier.widthIn(max). */
fun widthIn(modifier: Modifier, max: Float) = modifier.then("widthIn", max)

/** Stand-in for Modifier.fillMaxWidth. */
fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.then("fillMaxWidth", fraction)

/** Stand-in for the Box scope, whose [align] aligns a child. */
object BoxScopeInstance {
    fun align(modifier: Modifier, alignment: Alignment) = modifier.then("align", alignment)
}

/** Stand-in for Modifier.offset with an offset block. */
fun offset(modifier: Modifier, offset: Function1<*, *>) = modifier.then("offset", offset)
