/*
 * STAND-IN for Tor. It does NO onion routing and gives no anonymity: it is a plain SOCKS5 proxy (no authentication,
 * CONNECT only) on loopback that the app's ConnectionManager starts and stops in-process, the way an embedded Tor
 * exposes its SOCKS port. It connects straight to each target; a `.onion` name is sent to the loopback port given
 * by the system property `mempal.tor.onionPort` (e.g. the mempool API stand-in's), and refused when that is unset.
 * Its own port comes from `mempal.tor.socksPort` (default 0: any free port).
 */
package stubs

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Collections
import kotlin.concurrent.thread

class TorProxy {
    private var server: ServerSocket? = null
    private val sockets: MutableSet<Socket> = Collections.synchronizedSet(HashSet())

    /** The SOCKS port once started. */
    val port: Int get() = server?.localPort ?: -1

    /** Binds the SOCKS port (throws when it cannot) and accepts clients on a background thread. */
    fun start(): TorProxy = apply {
        val socket = ServerSocket(Integer.getInteger(PORT_PROPERTY, 0), 50, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true, name = "tor-stand-in") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (e: IOException) { break }
                thread(isDaemon = true) { serve(client) }
            }
        }
    }

    fun stop() {
        server?.close()
        server = null
        synchronized(sockets) { sockets.forEach { it.close() }; sockets.clear() }
    }

    private fun serve(client: Socket) {
        sockets += client
        try {
            val input = DataInputStream(client.getInputStream())
            val output = client.getOutputStream()
            if (input.readByte().toInt() != 5) return
            input.skipNBytes(input.readUnsignedByte().toLong())
            output.write(byteArrayOf(5, 0))
            input.readByte()
            val command = input.readByte().toInt()
            input.readByte()
            val host = when (input.readByte().toInt()) {
                1 -> InetAddress.getByAddress(input.readNBytes(4)).hostAddress
                3 -> String(input.readNBytes(input.readUnsignedByte()))
                4 -> InetAddress.getByAddress(input.readNBytes(16)).hostAddress
                else -> return reply(output, 8)
            }
            val port = input.readUnsignedShort()
            if (command != 1) return reply(output, 7)
            val target = targetOf(host, port) ?: return reply(output, 4)
            val remote = Socket()
            sockets += remote
            try {
                remote.connect(target, 10_000)
            } catch (e: IOException) {
                return reply(output, 5)
            }
            reply(output, 0)
            thread(isDaemon = true) { pipe(remote.getInputStream(), output, client) }
            pipe(input, remote.getOutputStream(), remote)
        } catch (e: IOException) {
            // the client or the target went away
        } finally {
            client.close()
            sockets -= client
        }
    }

    private fun targetOf(host: String, port: Int): InetSocketAddress? {
        if (!host.endsWith(".onion")) return InetSocketAddress(host, port)
        val onionPort = Integer.getInteger(ONION_PROPERTY) ?: return null
        return InetSocketAddress(InetAddress.getLoopbackAddress(), onionPort)
    }

    private fun reply(output: OutputStream, code: Int) {
        output.write(byteArrayOf(5, code.toByte(), 0, 1, 0, 0, 0, 0, 0, 0))
        output.flush()
    }

    private fun pipe(from: InputStream, to: OutputStream, closeAfter: Socket) {
        try {
            from.copyTo(to)
        } catch (e: IOException) {
            // one side closed
        } finally {
            closeAfter.close()
            sockets -= closeAfter
        }
    }

    companion object {
        const val PORT_PROPERTY = "mempal.tor.socksPort"
        const val ONION_PROPERTY = "mempal.tor.onionPort"
    }
}
