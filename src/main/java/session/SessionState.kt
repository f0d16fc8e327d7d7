package session

/** A capture session's state; [pending] is the session being set up, if any. */
class SessionState(@Volatile var pending: Any?)
