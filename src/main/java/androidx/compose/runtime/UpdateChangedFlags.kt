@file:JvmName("AppUpdateChangedFlags")

package androidx.compose.runtime

/** The @PublishedApi updateChangedFlags, public for app sources (through its public bytecode). */
fun updateChangedFlags(flags: Int): Int = RuntimeCalls.updateChangedFlags(flags)
