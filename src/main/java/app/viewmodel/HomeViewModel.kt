/*
 * Makes HomeViewModel another name for the ApiRequester type.
 */
package app.viewmodel

typealias HomeViewModel = app.connection.ApiRequester
