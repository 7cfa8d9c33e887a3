package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** Stand-in for Surface: composes its content; nothing is drawn. */
fun Surface(
    @Suppress("UNUSED_PARAMETER") modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") shape: Shape,
    @Suppress("UNUSED_PARAMETER") color: Long,
    @Suppress("UNUSED_PARAMETER") contentColor: Long,
    @Suppress("UNUSED_PARAMETER") tonalElevation: Float,
    content: ComposableLambda,
    composer: Composer,
    changed: Int
) {
    content.invoke(composer, changed)
}

/** Stand-in for the bottom sheet's Scrim: remembers its target alpha (1 when visible, else 0); nothing is drawn. */
fun Scrim(@Suppress("UNUSED_PARAMETER") color: Long, @Suppress("UNUSED_PARAMETER") onDismissRequest: Function0<*>, visible: Boolean, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) {
    val composerImpl = composer as ComposerImpl
    val alpha = if (visible) 1f else 0f
    composerImpl.startReplaceGroup(-1)
    if (composerImpl.rememberedValue() != alpha) composerImpl.updateRememberedValue(alpha)
    composerImpl.end(false)
}
