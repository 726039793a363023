/*
 * Checks NetworkClient's API and MempoolFetcher against the stub server serving DATA: blocks
 * 858816 to 858820, with "t1" in the tip, and a mempool of five transactions. The expected figures
 * are derived from DATA by hand, and one test edits the file to show that each answer reads it
 * afresh. A third test points the settings at a closed port and expects the fetcher to return
 * null.
 */
package com.example.mempal.api

import org.robolectric.RuntimeEnvironment
import app.connection.MempoolFetcher
import android.content.Context
import com.example.mempal.repository.SettingsRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MempoolStubServer
import java.io.File
import java.net.ServerSocket
import kotlin.math.pow

@RunWith(RobolectricTestRunner::class)
class MempoolApiTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dataFile = File.createTempFile("mempool", ".json")
    private lateinit var server: MempoolStubServer

    @Before
    fun setUp() {
        dataFile.writeText(DATA)
        server = MempoolStubServer(dataFile).start()
        // The URL must be saved before initialize, so the client built there talks to the stub.
        SettingsRepository.getInstance(context).saveApiUrl(server.url)
        NetworkClient.initialize(context)
    }

    @After
    fun tearDown() {
        server.stop()
        dataFile.delete()
    }

    @Test
    fun endpointsAnswerFiguresComputedFromTheData() = runBlocking {
        assertTrue(NetworkClient.isInitialized.value)
        assertEquals(858820, MempoolFetcher(1).fetch()!!.body())
        val api = NetworkClient.mempoolApi
        assertEquals("hash858820", api.getLatestBlockHash().body())
        // Five transactions. vsize is 0.4 + 0.6 + 2 + 1 + 3 million = 7,000,000, and fees are 20 +
        // 12.3 + 20.5 + 2.5 + 5 million = 60,300,000.
        assertEquals(MempoolInfo(5, 7_000_000, 60_300_000), api.getMempoolInfo().body())
        assertEquals(FeeRates(20.5, 10.25, 1.667, 1.0, 1.0), api.getRecommendedFees().body())
        // The simple endpoint rounds the precise rates up: 20.5 becomes 21, 10.25 becomes 11 and
        // 1.667 becomes 2.
        assertEquals(FeeRates(21.0, 11.0, 2.0, 1.0, 1.0), api.getRecommendedFeesSimple().body())

        val adjustment = api.getDifficultyAdjustment().body()!!
        // 858816 is 2016 × 426, so the tip 858820 is 4 blocks into the period, and 2016 − 4 = 2012
        // blocks remain.
        assertEquals(2012, adjustment.remainingBlocks)
        assertEquals(4 * 100.0 / 2016, adjustment.progressPercent, 1e-9)
        // Consistent with blocks 500 s apart against 600 s: 600 / 500 − 1 = 20%. remainingTime is
        // 2012 blocks at 500,000 ms each.
        assertEquals(20.0, adjustment.difficultyChange, 1e-9)
        assertEquals(2012 * 500_000L, adjustment.remainingTime)
        // The tip's timestamp is 1,700,000,000 + 4 × 500 = 1,700,002,000 s, in milliseconds, plus
        // the remaining time.
        assertEquals(1_700_002_000_000L + 2012 * 500_000L, adjustment.estimatedRetargetDate)
        // 1e14 / 8e13 − 1 = 25%.
        assertEquals(25.0, adjustment.previousRetarget, 1e-9)

        // Difficulty × 2^32 divided by the 500 s block interval; the second field is the
        // difficulty.
        assertEquals(HashrateInfo(1e14 * 2.0.pow(32) / 500, 1e14), api.getHashrateInfo().body())

        assertEquals(TransactionStatus(true, 858820, "hash858820", 1_700_002_000), api.getTransactionStatus("t1").body())
        // "a" is only in the mempool, so it reads as unconfirmed. An unknown txid answers 404
        // rather than an empty body.
        assertEquals(TransactionStatus(false), api.getTransactionStatus("a").body())
        assertEquals(404, api.getTransactionStatus("unknown").code())

        // Starting at 858818 and counting down, only three blocks exist.
        assertEquals(
            listOf(858818, 858817, 858816),
            api.getBlocks(858818).body()!!.map { it.height }
        )
        assertEquals("hash858818", api.getBlocks(858818).body()!!.first().id)
    }

    @Test
    fun answersFollowTheDataFile() = runBlocking {
        val api = NetworkClient.mempoolApi
        assertFalse(api.getTransactionStatus("a").body()!!.confirmed)
        // The edit adds "a" to block 858820's txids. The next call sees it without restarting the
        // server.
        dataFile.writeText(DATA.replace("\"txids\": [\"t1\"]", "\"txids\": [\"t1\", \"a\"]"))
        assertEquals(858820, api.getTransactionStatus("a").body()!!.blockHeight)
    }

    @Test
    fun unreachableServerGivesTheCallersErrorPath() = runBlocking {
        // use closes the socket once its port is read, so nothing is left listening there.
        val closedPort = ServerSocket(0).use { it.localPort }
        SettingsRepository.getInstance(context).saveApiUrl("http://127.0.0.1:$closedPort")
        NetworkClient.initialize(context)
        assertNull(MempoolFetcher(1).fetch())
        assertNull(MempoolFetcher(4).fetch())
    }

    companion object {
        /**
         * Timestamps are 500 s apart, starting at 1,700,000,000 for height 858816.
         */
        private fun block(height: Int, txids: String = "") =
            """{"height": $height, "hash": "hash$height", "timestamp": ${1_700_000_000 + (height - 858816) * 500}, "txids": [$txids]}"""

        val DATA = """
            {"difficulty": 1e14, "previousDifficulty": 8e13,
             "blocks": [${(858816..858819).joinToString { block(it) }}, ${block(858820, "\"t1\"")}],
             "mempool": [
               {"txid": "a", "vsize": 400000, "fee": 20000000},
               {"txid": "b", "vsize": 600000, "fee": 12300000},
               {"txid": "c", "vsize": 2000000, "fee": 20500000},
               {"txid": "d", "vsize": 1000000, "fee": 2500000},
               {"txid": "e", "vsize": 3000000, "fee": 5000000}
             ]}
        """.trimIndent()
    }
}
