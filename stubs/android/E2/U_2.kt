// Stand-in for an in-app messaging internal: an entry whose value [c] the campaign list maps to.
package E2

class U_2(val c: Any?)
