/*
 * Reads apiUrl from the repository on each call; kind 0 returns it, other kinds return whether it
 * differs from the built-in literal.
 */
package app.ui.fees

import com.example.mempal.repository.SettingsRepository

class ApiUrlSupplier(
    val repository: SettingsRepository,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> repository.apiUrl
            else -> repository.apiUrl != "https://mempool.space"
        }
    }
}
