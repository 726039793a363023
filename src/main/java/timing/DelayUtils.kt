package timing

typealias DelayUtils = l4.DelayUtils
