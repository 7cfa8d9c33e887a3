package androidx.compose.ui.semantics

import androidx.compose.ui.Modifier

/** Stand-in for Modifier.semantics. */
fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>) = modifier.then("semantics", mergeDescendants, properties)
