package app.work

typealias WorkLog = l4.LogFactory
