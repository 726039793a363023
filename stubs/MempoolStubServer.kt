/*
 * STAND-IN for the mempool REST API (mempool.space and compatible servers), for tests and local runs.
 * A plain JDK HttpServer on loopback that answers the endpoints MempoolApi declares, each answer computed from a
 * JSON data file that is read again on every request:
 *
 *   { "difficulty": 8.0e13, "previousDifficulty": 7.8e13,
 *     "blocks":  [ { "height": 840000, "hash": "00..", "timestamp": 1713571767, "txids": ["..", ..] }, .. ],
 *     "mempool": [ { "txid": "..", "vsize": 141, "fee": 2820 }, .. ] }
 *
 * How the figures are computed (timestamps in seconds, fees in sat, sizes in vB):
 * - tip height/hash: the block with the highest height.
 * - /api/mempool: count of the mempool transactions, sum of their vsize, sum of their fee.
 * - fees: the mempool sorted by fee rate (fee / vsize), highest first, is cut into 1,000,000 vB blocks. The fee to be
 *   mined within n blocks is the lowest rate among the transactions filling the first n blocks, or the 1 sat/vB
 *   minimum when the mempool does not fill them. fastestFee n=1, halfHourFee n=3, hourFee n=6, economyFee n=144,
 *   minimumFee 1. /api/v1/fees/precise gives them to 3 decimals, /api/v1/fees/recommended rounded up to whole numbers.
 * - difficulty adjustment: epochs of 2016 blocks; the average block time of the tip's epoch (from the blocks in the
 *   file, 600 s when fewer than two) gives remainingTime, estimatedRetargetDate (from the tip's time) and
 *   difficultyChange = (600 s / average - 1) * 100; previousRetarget = (difficulty / previousDifficulty - 1) * 100.
 * - hashrate: currentHashrate = difficulty * 2^32 / average block time over the last 432 blocks (3 days).
 * - /api/tx/{txid}/status: confirmed with its block when a block lists the txid; unconfirmed when in the mempool;
 *   else 404.
 * - /api/v1/blocks/{height}: the block at that height, then up to 14 below it; 404 when there is none.
 */
package stubs

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.math.ceil
import kotlin.math.pow
import kotlin.math.round

class MempoolStubServer(private val dataFile: File, port: Int = 0) {
    private class Block(val height: Int = 0, val hash: String = "", val timestamp: Long = 0, val txids: List<String> = emptyList())
    private class Tx(val txid: String = "", val vsize: Long = 0, val fee: Long = 0)
    private class Data(
        val difficulty: Double = 0.0,
        val previousDifficulty: Double = 0.0,
        val blocks: List<Block> = emptyList(),
        val mempool: List<Tx> = emptyList()
    )

    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val port: Int get() = server.address.port
    val url: String get() = "http://127.0.0.1:$port"

    init {
        server.createContext("/") { exchange -> handle(exchange) }
    }

    fun start(): MempoolStubServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            answer(exchange.requestURI.path.trimEnd('/'), gson.fromJson(dataFile.readText(), Data::class.java))
        } catch (e: Exception) {
            500 to "Data file error: ${e.message}"
        }
        val bytes = body.toByteArray()
        val type = if (body.startsWith("{") || body.startsWith("[")) "application/json" else "text/plain"
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, data: Data): Pair<Int, String> {
        val blocks = data.blocks.sortedByDescending { it.height }
        val tip = blocks.firstOrNull()
        return when {
            path == "/api/blocks/tip/hash" -> if (tip == null) 404 to "No blocks" else 200 to tip.hash
            path == "/api/blocks/tip/height" -> if (tip == null) 404 to "No blocks" else 200 to tip.height.toString()
            path == "/api/mempool" -> 200 to json(
                "count" to data.mempool.size,
                "vsize" to data.mempool.sumOf { it.vsize },
                "total_fee" to data.mempool.sumOf { it.fee }
            )
            path == "/api/v1/fees/precise" -> 200 to fees(data.mempool) { round(it * 1000) / 1000 }
            path == "/api/v1/fees/recommended" -> 200 to fees(data.mempool) { ceil(it).toLong() }
            path == "/api/v1/difficulty-adjustment" && tip != null -> 200 to difficultyAdjustment(data, blocks, tip)
            path == "/api/v1/mining/hashrate/3d" -> 200 to json(
                "currentHashrate" to data.difficulty * 2.0.pow(32) / averageBlockTime(blocks.take(433)),
                "currentDifficulty" to data.difficulty
            )
            path.startsWith("/api/tx/") && path.endsWith("/status") -> txStatus(path.split("/")[3], data, blocks)
            path.startsWith("/api/v1/blocks/") -> {
                val height = path.substringAfterLast("/").toIntOrNull()
                val list = blocks.filter { height != null && it.height <= height }.take(15)
                if (list.isEmpty() || list.first().height != height) 404 to "Block not found"
                else 200 to gson.toJson(list.map {
                    mapOf("id" to it.hash, "height" to it.height, "timestamp" to it.timestamp, "tx_count" to it.txids.size)
                })
            }
            else -> 404 to "Not found"
        }
    }

    private fun fees(mempool: List<Tx>, shape: (Double) -> Number): String {
        val byRate = mempool.filter { it.vsize > 0 }.sortedByDescending { it.fee.toDouble() / it.vsize }
        fun feeWithin(blockCount: Int): Double {
            var filled = 0L
            for (tx in byRate) {
                filled += tx.vsize
                if (filled >= blockCount * BLOCK_VSIZE) return maxOf(tx.fee.toDouble() / tx.vsize, MIN_FEE)
            }
            return MIN_FEE
        }
        return json(
            "fastestFee" to shape(feeWithin(1)),
            "halfHourFee" to shape(feeWithin(3)),
            "hourFee" to shape(feeWithin(6)),
            "economyFee" to shape(feeWithin(144)),
            "minimumFee" to shape(MIN_FEE)
        )
    }

    private fun difficultyAdjustment(data: Data, blocks: List<Block>, tip: Block): String {
        val epochStart = tip.height - tip.height % EPOCH
        val nextRetarget = epochStart + EPOCH
        val epochBlocks = blocks.filter { it.height >= epochStart }
        val timeAvgMs = (averageBlockTime(epochBlocks) * 1000).toLong()
        val remainingBlocks = nextRetarget - tip.height
        val remainingTime = remainingBlocks * timeAvgMs
        return json(
            "progressPercent" to (tip.height - epochStart) * 100.0 / EPOCH,
            "difficultyChange" to (TARGET_BLOCK_TIME * 1000.0 / timeAvgMs - 1) * 100,
            "estimatedRetargetDate" to tip.timestamp * 1000 + remainingTime,
            "remainingBlocks" to remainingBlocks,
            "remainingTime" to remainingTime,
            "previousRetarget" to if (data.previousDifficulty > 0) (data.difficulty / data.previousDifficulty - 1) * 100 else 0.0,
            "timeAvg" to timeAvgMs,
            "adjustedTimeAvg" to timeAvgMs,
            "nextRetargetHeight" to nextRetarget
        )
    }

    private fun txStatus(txid: String, data: Data, blocks: List<Block>): Pair<Int, String> {
        val block = blocks.firstOrNull { txid in it.txids }
        return when {
            block != null -> 200 to json(
                "confirmed" to true, "block_height" to block.height, "block_hash" to block.hash, "block_time" to block.timestamp
            )
            data.mempool.any { it.txid == txid } -> 200 to json("confirmed" to false)
            else -> 404 to "Transaction not found"
        }
    }

    /** Seconds per block over [newestFirst] (600 when fewer than two blocks). */
    private fun averageBlockTime(newestFirst: List<Block>): Double {
        if (newestFirst.size < 2) return TARGET_BLOCK_TIME.toDouble()
        val newest = newestFirst.first()
        val oldest = newestFirst.last()
        return (newest.timestamp - oldest.timestamp).toDouble() / (newest.height - oldest.height)
    }

    private fun json(vararg fields: Pair<String, Any>): String =
        gson.toJson(JsonObject().apply { fields.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } })

    companion object {
        private const val BLOCK_VSIZE = 1_000_000L
        private const val MIN_FEE = 1.0
        private const val EPOCH = 2016
        private const val TARGET_BLOCK_TIME = 600

        /** Runs the stand-in: `MempoolStubServer <data file> [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = MempoolStubServer(File(args[0]), args.getOrNull(1)?.toInt() ?: 0).start()
            println("Mempool API stand-in on ${server.url}")
        }
    }
}
