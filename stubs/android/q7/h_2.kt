// Stand-in for an obfuscated collections internal: a function from one element to another.
package q7

interface h_2 {
    fun apply(o: Any?): Any?
}
