package v4

typealias m_2 = androidx.work.ForegroundUpdater
