// Stand-ins for media3 internals: a listener-set event, told to one listener, and a marker type.
package H2

interface ListenerEvent {
    fun invoke(o: Any?)
}

interface d_2
