/*
 * Caches audio files on disk, keyed by ZgControlStatement.getSaveState(url). init must run first,
 * because until then cache, client and executor are null and getCachePath does nothing.
 * getCachePath works on a four-thread pool. A cache hit passes the local file path to the
 * callback. A miss passes the original url back at once and then downloads the file for later
 * calls. Lookups and downloads lock the same object, so a running download blocks every other
 * lookup until it ends.
 */
package com.velvaro.einsanya.dataprovider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object BfPreviewCategories {
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, the size limit handed to DiskLruCache.open.
     */
    private const val CACHE_SIZE = (50 * 1024 * 1024).toLong()
    /**
     * Each entry holds one file, written and read at index 0.
     */
    private const val VALUE_COUNT = 1

    private var cache: com.bumptech.glide.disklrucache.DiskLruCache? = null
    private var executor: Executor? = null
    private var client: OkHttpClient? = null

    /**
     * If yDialerFilter is null, the parent path is null and File treats "AudioCache" as a path
     * relative to the working directory.
     */
    private val directory by lazy {
        File(BfReversedGroupedThreadMedia.yDialerFilter?.getCacheDir()?.path, "AudioCache")
    }

    private fun downloadAudio(key: String, url: String) = synchronized(this) {
        // edit returns null while another editor for the same key is open, and then nothing is
        // downloaded.
        var editor: com.bumptech.glide.disklrucache.DiskLruCache.Editor? = cache?.edit(key)
        var out: FileOutputStream? = null
        var response: Response? = null

        editor?.run {
            try {
                out = FileOutputStream(getFile(0))
                val request = Request.Builder().url(url).build()
                response = client?.newCall(request)?.execute()
                if (response != null && response?.isSuccessful == true) {
                    response?.body?.run {
                        val input = byteStream()
                        val bytes = ByteArray(1024)
                        var len: Int
                        // Copies up to 1024 bytes at a time until read returns -1.
                        while (input.read(bytes).also { len = it } != -1) out?.write(bytes, 0, len)
                        // commit the finished entry
                        commit()
                    } ?: abort()
                } else {
                    abort()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Aborting discards the partly written file, so it is never served as an entry.
                abort()
            }finally {
                // Runs on every path, so the stream and response are closed even after an abort.
                out?.close()
                response?.close()
            }
        }
    }

    private fun loadFromCache(key: String): String? {
        return synchronized(this) {
            try {
                val snapshot = cache?.get(key)
                when (snapshot) {
                    null -> null
                    else  -> snapshot.getFile(0).absolutePath
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }
    }

    fun getCachePath(url: String?, bloc: ((p: String) -> Unit)? = null) {
        // Null or empty urls return without calling bloc.
        if (url.isNullOrEmpty()) return
        executor?.execute {
            try {
                val key = ZgControlStatement.getSaveState(url)
                val cachePath:String? = loadFromCache(key)
                when (cachePath) {
                    null -> {
                        // The download runs on this same pool thread after the callback, so a
                        // later call for this url can hit the cache.
                        bloc?.invoke(url)
                        downloadAudio(key, url)
                    }
                    else -> bloc?.invoke(cachePath)
                }
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                bloc?.invoke(url)
            }
        }
    }

    fun init(appVersion: Int) {
        // DiskLruCache records appVersion, and opening with a different value clears the existing
        // entries.
        cache = com.bumptech.glide.disklrucache.DiskLruCache.open(directory, appVersion, VALUE_COUNT, CACHE_SIZE)
        client = OkHttpClient()
        executor = Executors.newFixedThreadPool(4)
    }
}
