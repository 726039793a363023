/*
 * Makes MainViewModel another name for the ApiRequester type.
 */
package app.viewmodel

typealias MainViewModel = app.connection.ApiRequester
