package L0

/** Stand-in for Compose's Shape type. */
interface Q_2
