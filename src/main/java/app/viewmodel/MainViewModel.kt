package app.viewmodel

typealias MainViewModel = app.connection2.ApiRequester
