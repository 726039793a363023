package m0

object l_2 { @JvmField val a: Any? = androidx.compose.runtime.Composer.Empty }
