package layout

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/** A scope that bumps [version] once per [observedVersion] it saw. */
class VersionedScope(var observedVersion: Int) {
    val version: MutableIntState = mutableIntStateOf(observedVersion)
}
