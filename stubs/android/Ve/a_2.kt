package Ve

/** Stand-in for Compose's stringResource: the string [id] from the composer's context. */
object a_2 {
    fun y(composer: t0.l_2, id: Int): String = (composer as t0.o_2).context.getString(id)
}
