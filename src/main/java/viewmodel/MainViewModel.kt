package viewmodel

typealias MainViewModel = app.connection2.ApiRequester
