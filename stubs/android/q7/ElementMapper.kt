// Stand-in for a collections internal: a function from one element to another.
package q7

interface ElementMapper {
    fun apply(o: Any?): Any?
}
