package j7

/** Stand-in for the bottom sheet's Scrim: remembers its target alpha (1 when visible, else 0); nothing is drawn. */
object b_2 {
    fun f(@Suppress("UNUSED_PARAMETER") color: Long, @Suppress("UNUSED_PARAMETER") onDismissRequest: Function0<*>, visible: Boolean, composer: t0.l_2, @Suppress("UNUSED_PARAMETER") changed: Int) {
        val composerImpl = composer as t0.o_2
        val alpha = if (visible) 1f else 0f
        composerImpl.R(-1)
        if (composerImpl.H() != alpha) composerImpl.d0(alpha)
        composerImpl.r(false)
    }
}
