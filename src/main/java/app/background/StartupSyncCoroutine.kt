package app.background

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class StartupSyncCoroutine(
    val pointerScope: PointerInputScope,
    val controller: SyncController,
    val kind: Int,
) {
    suspend fun run(): Any? =
        when (kind) {
            0 -> {
                // Starts both gesture handlers within one scope
                coroutineScope {
                    // coroutineScope returns only after both launched children finish, and a
                    // failure in one cancels the other.
                    NotificationSyncCoroutine(
                        scope = this,
                        payload = pointerScope,
                        dependency = controller,
                        kind = 0,
                    ).run()
                }
                Unit
            }
            1 -> {
                val onLoaded = SuspendingLambda(controller, null)
                l4.f0.g(pointerScope, onLoaded)
                Unit
            }
            else -> {
                // pointerDown forwards to onDown, pointerUp to reset and pointerInput to onCancel.
                // The two CancelCallbackLambda instances differ only by kind.
                val pointerDown = PointerEventLambda(controller = controller, kind = 0)
                val pointerUp = CancelCallbackLambda(controller = controller, kind = 0)
                val pointerInput = CancelCallbackLambda(controller = controller, kind = 1)
                val longPress = ClickLambda(kind = 1, controller = controller)

                val setOnSettingsClick = SettingsLambda(5, pointerDown)
                val setOnTitleClick = s.m_2(6, pointerUp)
                val titleClickHandler = kotlin.jvm.internal.v_2()

                val onLoaded =
                    u.w_2(
                        u.v_2.e,
                        titleClickHandler,
                        null,
                        setOnSettingsClick,
                        longPress,
                        pointerInput,
                        setOnTitleClick,
                        null,
                    )
                // Kind 1 passes a different handler to the same l4.f0.g call on the same pointer
                // scope.
                l4.f0.g(pointerScope, onLoaded)
                Unit
            }
        }
}
