package datastore

/** How product lists are laid out. */
enum class SelectTypes {
    Vertical, Horizontal
}
