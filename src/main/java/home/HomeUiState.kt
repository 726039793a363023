package home

/** The fee-rate state BlockAlertLambda hands to HomeScreen.HomeContent. */
typealias HomeUiState = com.example.mempal.api.FeeRates?
