package app.session

import kotlinx.coroutines.Job

/** A running session of Compose's SessionMutex (a private class there): its job and the value its factory made. */
class ActiveSession(val job: Job, val value: Any?)
