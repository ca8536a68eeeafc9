/*
 * Keeps a newline-delimited text connection to a host and port open through Netty and reconnects
 * after failures. run sets the running flag and calls connect, which builds a pipeline that splits
 * incoming bytes on newlines, decodes them to strings and passes each line to ClientHandler. The
 * handler either calls parseMessage directly or, when queuing is set, queues the line for a
 * single-thread executor. A failed connect always goes to scheduleReconnect, and unregistration or
 * pipeline exceptions go there while the running flag is set. closeSocket clears that flag so
 * later failures stop retrying.
 */
package com.quareren.rummy.common.network.socket

import com.quareren.rummy.MyApplication
import com.quareren.rummy.extensions.log
import com.quareren.rummy.extensions.serverLogger

import io.netty.bootstrap.Bootstrap
import io.netty.buffer.Unpooled
import io.netty.channel.ChannelFuture
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.ChannelOption
import io.netty.channel.EventLoopGroup
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioSocketChannel
import io.netty.handler.codec.DelimiterBasedFrameDecoder
import io.netty.handler.codec.string.StringDecoder
import io.netty.handler.codec.string.StringEncoder
import io.netty.handler.timeout.ReadTimeoutHandler

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseClient(
    private val port: Int,
    private val host: String,
    private val queuing: Boolean,
    private val reconnectDelayMillis: Long = 3000
) {
    /**
     * Counts retries scheduled by scheduleReconnect; a successful connect resets it to zero.
     */
    var reconnectionAttempts = 0
    var shouldReconnect = true
    /**
     * Set by run and cleared by closeSocket; the handler schedules reconnects only while it is
     * true.
     */
    private var mRun = false
    /**
     * Filled only when queuing is true, and drained by processQueue.
     */
    private val messageQueue = ConcurrentLinkedQueue<String>()
    /**
     * A single thread keeps queued messages parsed one at a time in arrival order.
     */
    private var executorService: ExecutorService = Executors.newSingleThreadExecutor()
    private var group: EventLoopGroup = NioEventLoopGroup()
    var socket: ChannelFuture? = null
    /**
     * Set only when scheduleReconnect gives up while the app is not in the foreground.
     */
    var reconnectionAttemptsReached = false
    /**
     * Ensures that at most one delayed connect is pending at a time.
     */
    private val isConnecting = AtomicBoolean(false) // Track if already connecting

    open fun closeSocket() {
        try {
            // Cleared before closing so the channelUnregistered that the close triggers does not
            // schedule a reconnect.
            mRun = false
            if (socket?.channel()?.isOpen == true) {
                socket?.channel()?.close()
            }
            // Both the group and the executor are shut down here, and run and connect create new
            // ones when started again.
            group.shutdownGracefully()
            executorService.shutdown()
            isConnecting.set(false)
        } catch (e: RejectedExecutionException) {
            log("Socket", "RejectedExecutionException: Event executor terminated")
            e.printStackTrace()
        } catch (e: InterruptedException) {
            log("Socket", "Interrupted while closing socket")
            e.printStackTrace()
            Thread.currentThread().interrupt()
        } catch (e: Exception) {
            log("Socket", "Exception while closing socket")
            e.printStackTrace()
        }
    }


    abstract fun onOpenListener()

    abstract fun onErrorListener(exception: Exception)

    abstract fun parseMessage(message: String)

    abstract fun onCloseListener()

    fun run() {
        mRun = true
        // Replaces an executor left shut down by closeSocket so queued parsing works after a
        // restart.
        if (executorService.isShutdown) {
            executorService = Executors.newSingleThreadExecutor()
        }
        connect()
    }

    private fun connect() {
        try {
            // A Netty event loop group cannot be restarted once shutdown begins, so a fresh one is
            // made.
            if (group.isShuttingDown || group.isShutdown || group.isTerminated) {
                group = NioEventLoopGroup()
            }
            val bootstrap = Bootstrap()
            bootstrap.group(group)
                .channel(NioSocketChannel::class.java)
                .option(ChannelOption.SO_KEEPALIVE, true)
                .handler(object : ChannelInitializer<SocketChannel>() {
                    @Throws(Exception::class)
                    override fun initChannel(ch: SocketChannel) {
                        val pipeline = ch.pipeline()
                        val delimiter = Unpooled.wrappedBuffer(byteArrayOf(0x0A)) // Newline delimiter

                        // Set read timeout and add handlers as necessary
                        pipeline.addLast(ReadTimeoutHandler(30))
                        // A maximum frame length of Int.MAX_VALUE accepts lines of any length, and
                        // the newline is stripped before the string reaches the handler.
                        pipeline.addLast(DelimiterBasedFrameDecoder(Int.MAX_VALUE, delimiter))
                        pipeline.addLast(StringDecoder())
                        pipeline.addLast(StringEncoder())
                        pipeline.addLast(ClientHandler())
                    }
                })

            // The listener runs on an event loop thread, so onOpenListener and onCloseListener are
            // called there.
            socket = bootstrap.connect(host, port).addListener { future ->
                if (future.isSuccess) {
                    log("Socket", "Connected to server at $host:$port")
                    onOpenListener()
                    reconnectionAttempts = 0 // Reset after successful connection
                } else {
                    log("Socket", "Failed to connect to server at $host:$port ${future.cause().message}")
                    future.cause().printStackTrace() // Log the exact error
                    onCloseListener()
                    // A failed connect turns reconnecting back on, overriding any earlier false.
                    shouldReconnect = true
                    scheduleReconnect()
                }
            }
        } catch (e: Exception) {
            log("Socket", "Exception during connect")
            e.printStackTrace()
            onErrorListener(e)
            shouldReconnect = true
            scheduleReconnect()
        }
    }

    inner class ClientHandler : SimpleChannelInboundHandler<String>() {

        /**
         * Runs whenever the channel leaves its event loop, whether closed by the server, a timeout
         * or closeSocket.
         */
        override fun channelUnregistered(ctx: ChannelHandlerContext) {
            super.channelUnregistered(ctx)
            onCloseListener()
            serverLogger("Channel Unregistered. Connection lost. shouldReconnect $shouldReconnect mRun $mRun")

            if (mRun) {
                serverLogger("schedule reconnecting invoked from unregistered")
                scheduleReconnect()
            }      }

        override fun channelRead0(ctx: ChannelHandlerContext, msg: String) {
            if (queuing) {
                messageQueue.offer(msg)
                // Each message submits a task; a task that finds the queue already drained simply
                // ends.
                processQueue()
            } else {
                parseMessage(msg)
            }
        }

        override fun exceptionCaught(ctx: ChannelHandlerContext, cause: Throwable) {
            // ctx.close leads to channelUnregistered, which also calls scheduleReconnect; the
            // isConnecting check keeps the second call from scheduling another connect, though it
            // still raises the counter.
            super.exceptionCaught(ctx, cause)
            log("Socket", "Exception caught in ClientHandler")
            cause.printStackTrace()
            ctx.close()
            onErrorListener(Exception(cause))

            if (mRun) {
                serverLogger("schedule reconnecting invoked from exception")
                scheduleReconnect()
            }
        }
    }

    open fun sendMessage(message: String) {
        if (socket?.channel()?.isOpen == true && socket?.channel()?.isActive == true) {
            // Adds the same newline delimiter that the decoder splits incoming data on.
            socket?.channel()?.writeAndFlush("$message\n") // Append newline delimiter
        } else {
            log("Socket", "Connection is not active")
        }
    }

    open fun sendPing(message: String) {
        sendMessage(message)
    }

    private fun processQueue() {
        executorService.submit {
            while (messageQueue.isNotEmpty()) {
                messageQueue.poll()?.let { parseMessage(it) }
            }
        }
    }

    private fun scheduleReconnect() {
        serverLogger("scheduleReconnect mRun: $mRun shouldReconnect:$shouldReconnect reconnectionAttempts: $reconnectionAttempts")
        // Stops when not running, when reconnecting is off, or after 20 counted attempts. In the
        // foreground, the counter is reset to 0 without scheduling, so the next failure starts
        // counting again from zero.
        if (!mRun || !shouldReconnect || reconnectionAttempts >= 20) {
            log("Socket", "Max reconnection attempts reached. Giving up.")
            if (MyApplication.isInForeground) {
                reconnectionAttempts = 0
            } else {
                reconnectionAttemptsReached = true
                onCloseListener()
            }
            serverLogger("Max reconnection attempts reached. Giving up. isAppInForeground: ${MyApplication.isInForeground} reconnectionAttemptsReached:$reconnectionAttemptsReached")

            return
        }
        serverLogger("socket reconnecting reconnectionAttempts: $reconnectionAttempts")
        // The counter rises even when a connect is already pending and no new one is scheduled.
        reconnectionAttempts++
        if (isConnecting.compareAndSet(false, true)) {
            // Runs on the event loop after reconnectDelayMillis, which defaults to 3000 ms.
            group.schedule({
                try {
                    connect()
                } finally {
                    // connect returns once the attempt has started, so the flag clears before the
                    // connection result is known.
                    isConnecting.set(false)
                }
            }, reconnectDelayMillis, TimeUnit.MILLISECONDS)
        }
    }
}
