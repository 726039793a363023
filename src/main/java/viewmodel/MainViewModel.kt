/*
 * Another name for ApiRequester, the same type HomeModel aliases.
 */
package viewmodel

typealias MainViewModel = app.connection.ApiRequester
