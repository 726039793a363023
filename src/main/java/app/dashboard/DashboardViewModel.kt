package app.dashboard

typealias DashboardViewModel = app.connection2.ApiRequester
