package app.ui.fees

import com.example.mempal.model.FeeRateType
import com.example.mempal.repository.SettingsRepository

/** The fee-rate-type menu's choice, stored as the fee-rate notification's type. */
class SettingsUpdateLambda(private val repository: SettingsRepository) : (FeeRateType) -> Unit {
    override fun invoke(type: FeeRateType) {
        repository.updateSettings(repository.getSettings().value.copy(selectedFeeRateType = type))
    }
}
