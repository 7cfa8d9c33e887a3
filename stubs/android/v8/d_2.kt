// Stand-in for an obfuscated library internal: an entry whose q() gives its value.
package v8

class d_2(private val value: Any?) {
    fun q(): Any? = value
}
