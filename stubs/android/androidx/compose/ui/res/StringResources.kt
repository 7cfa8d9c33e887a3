package androidx.compose.ui.res

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Stand-in for Compose's stringResource: the string [id] from the composer's context. */
fun stringResource(composer: Composer, id: Int): String = (composer as ComposerImpl).context.getString(id)
