// Stand-ins for obfuscated media3 internals: a listener-set event, told to one listener, and a marker type.
package H2

interface i {
    fun invoke(o: Any?)
}

interface d_2
