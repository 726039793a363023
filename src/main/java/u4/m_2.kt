package u4

/** The owner that appScreen takes its view model from (the activity). */
typealias m_2 = androidx.lifecycle.ViewModelStoreOwner
