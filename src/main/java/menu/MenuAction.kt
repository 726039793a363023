package menu

typealias MenuAction = () -> Unit
