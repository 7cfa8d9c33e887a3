// Stand-ins for obfuscated reactive-stream internals: an action, a consumer and a function.
package We

interface a_2 {
    fun run()
}

interface b_2 {
    fun accept(o: Any?)
}

interface c_2 {
    fun apply(o: Any?): Any?
}
