// Stand-in for a media3 internal: the listener type that a listener-set event is told to.
package M2

interface Listener
