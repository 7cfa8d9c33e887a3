// Stand-in for a media3 player internal: reads and replaces the player's track selection parameters.
package L2

interface PlayerBridge {
    fun currentPlaybackConfig(): U2.PlaybackConfig
    fun applyPlaybackConfig(config: U2.PlaybackConfig)
}
