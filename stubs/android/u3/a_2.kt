// Stand-in for an obfuscated library internal: a pair of values [b] and [c].
package u3

class a_2(val b: Any?, val c: Any?)
