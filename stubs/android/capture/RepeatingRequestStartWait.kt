// Stand-in for a camera2 internal: a wait for a repeating request to start, completed through its [completer].
package capture

class RepeatingRequestStartWait {
    var completer: futures.FutureCompleter? = null
}
