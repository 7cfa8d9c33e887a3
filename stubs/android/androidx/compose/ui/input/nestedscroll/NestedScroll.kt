package androidx.compose.ui.input.nestedscroll

import androidx.compose.ui.Modifier

/** Stand-in for Compose's NestedScrollConnection type. */
interface NestedScrollConnection

/** Stand-in for Modifier.nestedScroll. */
fun nestedScroll(modifier: Modifier, connection: NestedScrollConnection, dispatcher: Any?) = modifier.then("nestedScroll", connection, dispatcher)
