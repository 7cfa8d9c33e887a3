// Stand-in for a library internal: a marker type.
package N7

interface a_2
