package B0

/** Stand-in for Compose's composable lambda: calls its block with the composer (and a scope, for content blocks). */
@Suppress("UNCHECKED_CAST")
class d_2(@JvmField var block: Any) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?) = (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
}

/** Stand-in for composableLambda: remembers one [d_2] per key and gives it the latest block. */
object i {
    fun b(composer: t0.o_2, key: Int, block: Any): d_2 {
        composer.R(key)
        var lambda = composer.H()
        if (lambda === t0.k_2.a) {
            lambda = d_2(block)
            composer.d0(lambda)
        }
        (lambda as d_2).block = block
        composer.r(false)
        return lambda
    }
}
