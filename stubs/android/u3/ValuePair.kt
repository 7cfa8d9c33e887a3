// Stand-in for a library internal: a pair of values [first] and [second].
package u3

class ValuePair(val first: Any?, val second: Any?)
