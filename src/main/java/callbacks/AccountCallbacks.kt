package callbacks

/** A callback told a name (the account menu's "loyalty" or "wallet"). */
typealias StringAction = (String) -> Unit

/** A callback that takes nothing (logout, the profile action). */
typealias VoidAction = () -> Unit
