package events

/** Told the position of the newly selected tab (the wallet's earn-points and rewards tabs). */
typealias TabSelectedListener = (Int) -> Unit
