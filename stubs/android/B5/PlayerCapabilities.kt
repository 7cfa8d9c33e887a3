// Stand-ins for media3 player internals: which commands a player takes, and its track selection parameters.
package B5

interface PlayerCapabilities {
    fun supportsCommand(command: Int): Boolean
}
