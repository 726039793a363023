package app.viewmodel

typealias HomeViewModel = app.connection2.ApiRequester
