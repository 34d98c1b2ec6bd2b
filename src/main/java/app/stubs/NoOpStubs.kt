@file:Suppress("SpellCheckingInspection")

package app.stubs

import ads.AdHandler
import ads.AdUtils

import admanager.AdManager

import analytics.EventLogger

import android.media.MediaDrmException
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log

import androidx.emoji2.text.u_2
import androidx.fragment.app.E_2

import async.Results

import cache.CachedValue

import chunks.ChunkIterator
import chunks.ChunkLoader

import collect.Storages

import com.bumptech.glide.manager.g_2
import com.facebook.internal.j
import com.facebook.internal.v_2
import com.facebook.login.f_2
import com.facebook.t_2
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.protobuf.J0

import config.OptionDefaults
import config.Options

import containers.Container
import containers.ContainerFactory
import containers.HashContainer

import crypto.DecoderCryptoConfig

import drm.LicenseRequest
import drm.MediaDrmBridge
import drm.ProvisioningRequest

import encoding.EncodingContext
import encoding.SymbolEncoder

import events.EventSink

import holders.IntHolder

import input.EditableConnection

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import listeners.DrmEventListener

import media.MediaComponent

import modes.ModeSelector

import network.HttpResponse

import org.json.JSONException
import org.json.JSONObject

import player.PlayerIdentity

import proto.StatusType

import tasks.PendingResult

import time.TimeSource

class NoOpStubs(@JvmField val kind: Int) : EventLogger, AdUtils, AdManager, ContainerFactory,
    EventSink, MediaComponent, TimeSource, ChunkLoader, ChunkIterator, g_2, RewardItem, SymbolEncoder, J0,
    MediaDrmBridge {

    constructor() : this(18) {
        IntHolder(18)
        Options().apply {
            mode = OptionDefaults.DEFAULT_MODE; style = OptionDefaults.DEFAULT_STYLE; flags = 0
        }
    }

    override fun logEvent(b: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
                null
            )
        }
    }

    override fun activate() {}
    override fun onValuesChanged(
        first: Int, second: Int, third: Int, flag: Boolean
    ) = Unit

    override fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int) = Unit

    override fun getAmount() = 1

    override fun queryStatus(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun create(expectedSize: Int): Container = HashContainer().apply {
        setStorage(Storages.allocate(expectedSize * 2))
    }

    override fun setHandler(handler: AdHandler) = Unit
    override fun onEvent(event: Int) = Unit
    override fun release() = Unit

    override fun attachPlayer(sessionId: ByteArray, player: PlayerIdentity) {}
    override fun createCryptoConfig(sessionId: ByteArray): DecoderCryptoConfig {
        throw IllegalStateException()
    }

    override fun next(): Boolean = false

    override fun closeSession(sessionId: ByteArray) {}
    override fun restoreLicense(sessionId: ByteArray, licenseId: ByteArray) {
        throw IllegalStateException()
    }

    override fun applyLicenseResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun buildProvisioningRequest(): ProvisioningRequest {
        throw IllegalStateException()
    }

    override fun buildLicenseRequest(
        scope: ByteArray,
        schemes: List<*>?,
        requestType: Int,
        parameters: HashMap<*, *>?
    ): LicenseRequest {
        throw IllegalStateException()
    }

    override fun setEventListener(listener: DrmEventListener) = Unit
    override fun deactivate() = Unit
    override fun needsSecureDecoder(type: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    override fun applyProvisioningResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun getCryptoType() = 1

    override fun k(data: E_2) = Unit

    override fun loadAll(items: ArrayList<Any?>, start: Int, count: Int): PendingResult =
        Results.completed(Collections.emptyList<Any>())

    override fun getStartTime(): Long {
        throw NoSuchElementException()
    }

    override fun getEndTime(): Long {
        throw NoSuchElementException()
    }

    override fun createInstance(): Any = when (kind) {
        8 -> LinkedHashSet<Any?>()
        else -> ConcurrentHashMap<Any, Any>()
    }

    override fun getType() = ""

    override fun currentTimeMillis(): Long = System.currentTimeMillis()

    @Throws(IOException::class)
    override fun initialize() {
        synchronized(CachedValue.outerLock) {
            synchronized(CachedValue.lock) {
                if (CachedValue.loaded) return
            }
            val info = CachedValue.compute()
            synchronized(CachedValue.lock) {
                CachedValue.value = info
                CachedValue.loaded = true
            }
        }
    }

    // Copies characters until the mode changes, prefixes the run length
    // and writes every value shifted by its position
    override fun encode(context: EncodingContext) {
        val codewords = StringBuilder().run {
            append('\u0000')
            while (context.hasMoreCharacters()) {
                append(context.currentChar())
                context.position++
                if (ModeSelector.nextMode(context.message, context.position, 5) != 5) {
                    context.newEncoding = 0
                    break
                }
            }
            this
        }

        var version = codewords.length - 1
        val recommended = context.codewords.length + version + 1
        context.updateSymbolInfo(recommended)
        val capacity = context.symbolInfo.dataCapacity - recommended > 0

        if (context.hasMoreCharacters() || capacity) {
            when {
                version <= 249 -> codewords.setCharAt(0, version.toChar())
                version in 250..1555 -> {
                    codewords.setCharAt(0, (version / 250 + 249).toChar())
                    codewords.insert(1, (version % 250).toChar())
                }

                else -> throw IllegalStateException("Message length not in valid ranges: $version")
            }
        }

        for (element in codewords) {
            version = element.code + (context.codewords.length + 1) * 149 % 255 + 1
            if (version > 255) version -= 256
            context.writeCodeword(version.toChar())
        }
    }

    override fun convert(value: Any?): Any {
        return StatusType.forNumber(value as Int?) ?: StatusType.UNRECOGNIZED
    }

    @Synchronized
    fun getAppSettings(): j {
        val data = v_2.b(t_2.b()) ?: return j.d.B()
        return data.e
    }

    companion object {

        @JvmField
        var instance: NoOpStubs? = null

        @JvmStatic
        @Throws(JSONException::class)
        fun parsePermissions(json: JSONObject): f_2 {
            val data = json.getJSONObject("permissions").getJSONArray("data")
            val granted = ArrayList<String>()
            val declined = ArrayList<String>()
            val expired = ArrayList<String>()
            for (i in 0 until data.length()) {
                val obj = data.optJSONObject(i)
                val permission = obj.optString("permission")
                if (permission.isNullOrEmpty() || permission == "installed") continue
                when (obj.optString("status")) {
                    "granted" -> granted.add(permission)
                    "declined" -> declined.add(permission)
                    "expired" -> expired.add(permission)
                }
            }
            return f_2(0).also {
                it.c = granted
                it.d = declined
                it.f = expired
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(urlStr: String): HttpResponse {
            val conn = URL(urlStr).openConnection() as HttpURLConnection
            conn.requestMethod = "GET"
            conn.connect()
            return HttpResponse(conn)
        }

        @JvmStatic
        fun deleteEmojiSpans(
            connection: EditableConnection,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            var start = Selection.getSelectionStart(editable)
            var end = Selection.getSelectionEnd(editable)
            if (start == -1 || end == -1) return false
            if (start != end) return false

            if (inCodePoints) {
                // Step back over beforeLength code points; -1 marks a broken surrogate pair
                run {
                    var remaining = Math.max(beforeLength, 0)
                    var index = start
                    val length = editable.length
                    if (index < 0 || length < index || remaining < 0) {
                        index = -1
                    } else {
                        var pendingLow = false
                        while (remaining != 0) {
                            index--
                            if (index < 0) {
                                index = if (pendingLow) -1 else 0
                                break
                            }
                            val char = editable[index]
                            if (pendingLow) {
                                if (!Character.isHighSurrogate(char)) {
                                    index = -1
                                    break
                                }
                                remaining--
                                pendingLow = false
                            } else if (!Character.isSurrogate(char)) {
                                remaining--
                            } else if (Character.isHighSurrogate(char)) {
                                index = -1
                                break
                            } else {
                                pendingLow = true
                            }
                        }
                    }
                    start = index
                }
                // Step forward over afterLength code points; -1 marks a broken surrogate pair
                run {
                    var remaining = Math.max(afterLength, 0)
                    var index = end
                    val length = editable.length
                    if (index < 0 || length < index || remaining < 0) {
                        index = -1
                    } else {
                        var pendingHigh = false
                        while (remaining != 0) {
                            if (index >= length) {
                                if (pendingHigh) index = -1
                                break
                            }
                            val char = editable[index]
                            if (pendingHigh) {
                                if (!Character.isLowSurrogate(char)) {
                                    index = -1
                                    break
                                }
                                remaining--
                                index++
                                pendingHigh = false
                            } else if (!Character.isSurrogate(char)) {
                                remaining--
                                index++
                            } else if (Character.isLowSurrogate(char)) {
                                index = -1
                                break
                            } else {
                                index++
                                pendingHigh = true
                            }
                        }
                    }
                    end = index
                }
                if (start == -1 || end == -1) return false
            } else {
                start = Math.max(start - beforeLength, 0)
                end = Math.min(end + afterLength, editable.length)
            }

            val spans = editable.getSpans(start, end, u_2::class.java)
            if (spans == null || spans.isEmpty()) return false

            for (span in spans) {
                start = Math.min(editable.getSpanStart(span), start)
                end = Math.max(editable.getSpanEnd(span), end)
            }

            val deleteStart = Math.max(start, 0)
            val deleteEnd = Math.min(end, editable.length)

            connection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            connection.endBatchEdit()
            return true
        }
    }
}
