package app.startup

/** The state the host screen handles once its start-up has loaded: the loading view goes away. */
object HostStoreLoadingState
