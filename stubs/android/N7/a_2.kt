// Stand-in for an obfuscated library internal: a marker type.
package N7

interface a_2
