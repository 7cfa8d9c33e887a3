// Stand-in for a library internal: an entry whose value() gives its value.
package v8

class ValueHolder(private val value: Any?) {
    fun value(): Any? = value
}
