package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

/** Stand-in for Compose's composable lambda: calls its block with the composer (and a scope, for content blocks). */
@Suppress("UNCHECKED_CAST")
class ComposableLambda(@JvmField var block: Any) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
}

/** Stand-in for composableLambda: remembers one [ComposableLambda] per key and gives it the latest block. */
fun composableLambda(composer: ComposerImpl, key: Int, block: Any): ComposableLambda {
    composer.startReplaceGroup(key)
    var lambda = composer.rememberedValue()
    if (lambda === Composer.Empty) {
        lambda = ComposableLambda(block)
        composer.updateRememberedValue(lambda)
    }
    (lambda as ComposableLambda).block = block
    composer.end(false)
    return lambda
}
