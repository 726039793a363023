package com.example.mempal

import app.testing.AppRun
import com.google.gson.JsonParser
import java.io.File
import java.net.URL
import java.util.Locale
import kotlin.math.ceil
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.MempoolStubServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val data = File.createTempFile("mempool", ".json")
    private lateinit var server: MempoolStubServer

    @Before
    fun startServer() {
        File("stubs/mempool-sample.json").copyTo(data, overwrite = true)
        server = MempoolStubServer(data).start()
    }

    @After
    fun stopServer() {
        server.stop()
        data.delete()
    }

    private fun AppRun.assertShows(text: String) = assertTrue("'$text' not in ${texts()}", texts().any { text in it })

    private fun fee(name: String): Double =
        JsonParser.parseString(URL(server.url + "/api/v1/fees/recommended").readText()).asJsonObject[name].asDouble

    private fun json() = JsonParser.parseString(data.readText()).asJsonObject

    private fun tipHeight(): Int = json()["blocks"].asJsonArray.maxOf { it.asJsonObject["height"].asInt }

    /** Adds a block on top of the tip and returns its height. */
    private fun addBlock(): Int {
        val json = json()
        val height = tipHeight() + 1
        json["blocks"].asJsonArray.add(JsonParser.parseString("""{"height": $height, "hash": "00ab$height", "timestamp": 1765810000, "txids": []}"""))
        data.writeText(json.toString())
        return height
    }

    private fun height(h: Int) = String.format(Locale.US, "%,d", h)

    @Test
    fun dashboardShowsTheServersFiguresAndReloadsOnPull() {
        val app = AppRun.launch(server.url)
        app.assertShows(height(tipHeight()))
        val vMB = json()["mempool"].asJsonArray.sumOf { it.asJsonObject["vsize"].asLong } / 1_000_000.0
        app.assertShows(String.format(Locale.US, "%.2f vMB", vMB))
        app.assertShows("${ceil(vMB / 1.5).toInt()} blocks")
        app.assertShows(String.format(Locale.US, "%d", fee("fastestFee").toLong()))
        assertTrue(app.texts().toString(), app.texts().any { it.endsWith("H/s") })

        val pulled = addBlock()
        app.pull()
        app.assertShows(height(pulled))
    }
}
