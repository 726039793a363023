/*
 * Groups small suspend actions chosen by label. Label 0 probes the manager's address with a socket
 * connect and reports success, and label 1 tests for a ShutDown Recomposer state. Label 2 logs a
 * constraint change for a WorkSpec, and any other label syncs the stored service-enabled setting
 * with NotificationService.isRunning. The first constructor sets label 1 with no target, while the
 * second supplies the target that labels 0, 2 and the rest cast to their expected types.
 */
package app.connection

import androidx.compose.runtime.Recomposer
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import com.example.mempal.MainActivity
import com.example.mempal.repository.SettingsRepository
import com.example.mempal.service.NotificationService
import java.net.Socket
import kotlin.coroutines.Continuation
import androidx.work.impl.workers.ConstraintTrackingWorkerLog

class ServiceActionCoroutine : suspend (Any?) -> Any? {
    private val label: Int
    private var target: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?) {
        this.label = 1
    }
    
    constructor(target: Any?, completion: Continuation<Any?>?, label: Int) {
        this.label = label
        this.target = target
    }

    override suspend fun invoke(p1: Any?): Any? {
        return when (label) {
            0 -> {
                // The socket is only closed when the connection attempt succeeds
                try {
                    val socket = Socket()
                    // The connect times out after 500 ms, and any exception, including a target
                    // that is not a ConnectionManager, yields false.
                    socket.connect((target as ConnectionManager).address, 500)
                    socket.close()
                    true
                } catch (e: Exception) {
                    false
                }
            }
            1 -> {
                p1 == Recomposer.State.ShutDown
            }
            2 -> {
                val tag = ConstraintTrackingWorkerLog.TAG
                val log = Logger.get()
                // A target that is not a WorkSpec throws ClassCastException here, which this
                // branch does not catch.
                val workSpec = (target as WorkSpec)
                log.debug(tag, "Constraints changed for $workSpec")
                Unit
            }
            else -> {
                val isServiceRunning = NotificationService.isRunning
                val context = (target as MainActivity).applicationContext
                // Settings come from the application context of the MainActivity target, not from
                // the activity itself.
                val settingsRepo = SettingsRepository.getInstance(context)
                
                val currentSetting = settingsRepo.settings.value.isServiceEnabled
                // Writes only when the stored flag differs from NotificationService.isRunning, so
                // settings are not rewritten needlessly.
                if (currentSetting != isServiceRunning) {
                    settingsRepo.updateSettings(settingsRepo.settings.value.copy(isServiceEnabled = isServiceRunning))
                }
                Unit
            }
        }
    }
}
