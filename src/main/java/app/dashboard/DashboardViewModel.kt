/*
 * Lets dashboard code refer to ApiRequester as DashboardViewModel; no separate type exists.
 */
package app.dashboard

typealias DashboardViewModel = app.connection.ApiRequester
