// Stand-ins for media3's track selection parameters and their builder: track types cleared or selected, and ignored text flags.
package U2

class PlaybackConfig(builder: PlaybackConfigBuilder) {
    val clearedTypes: Set<Int> = builder.clearedTypes.toSet()
    val selectedTypes: Set<Int> = builder.selectedTypes.toSet()
    val ignoredFlags: Int = builder.ignoredFlags
}

class PlaybackConfigBuilder(config: PlaybackConfig?) {
    val clearedTypes = config?.clearedTypes.orEmpty().toMutableSet()
    val selectedTypes = config?.selectedTypes.orEmpty().toMutableSet()
    var ignoredFlags: Int = config?.ignoredFlags ?: 0

    fun clearType(type: Int) { clearedTypes.add(type) }
    fun selectType(type: Int) { selectedTypes.add(type) }
}
