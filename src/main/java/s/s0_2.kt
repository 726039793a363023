package s

/** R8 outline holder (no library class): `d` is a three-part string concatenation. */
object s0_2 {
    @JvmStatic
    fun d(a: String, b: String, c: String): String = a + b + c
}
