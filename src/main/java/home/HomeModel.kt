package home

/** The dashboard's model as BlockAlertLambda names it. */
typealias HomeModel = app.connection.ApiRequester
