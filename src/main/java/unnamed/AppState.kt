package unnamed

/**
 * Singleton handed out by Callback kind 7; no caller uses a member of it.
 */
object AppState
