package androidx.compose.ui.layout

import androidx.compose.ui.Modifier

/** Stand-in for Modifier.onSizeChanged. */
fun onSizeChanged(modifier: Modifier, onSizeChanged: Function1<*, *>) = modifier.then("onSizeChanged", onSizeChanged)
