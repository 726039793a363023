package a

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object a_2 {
    fun e(): CoroutineDispatcher = Dispatchers.IO
}
