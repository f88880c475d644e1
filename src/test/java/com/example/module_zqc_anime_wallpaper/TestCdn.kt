/*
 * A JUnit rule whose before() installs the dispatcher, starts the server and publishes its base
 * URL in the app.base.url system property; after() clears the property and shuts the server down.
 * A request is answered by override, else by the file under stubs/cdn at the decoded path, else
 * with 404.
 */
package com.example.module_zqc_anime_wallpaper

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.rules.ExternalResource
import java.io.File
import java.net.URLDecoder

/**
 * Serves the CDN stand-in in stubs/cdn on MockWebServer and points the app at it; the image URLs
 * in its JSON name the start's port, so they are moved to this server's. [override] answers a
 * path first when it returns a response.
 */
class TestCdn : ExternalResource() {
    val server = MockWebServer()
    var override: (String) -> MockResponse? = { null }
    val base: String get() = server.url("/").toString()

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Decoding lets percent-encoded non-ASCII folder names match the files on disk.
                val path = URLDecoder.decode(request.requestUrl!!.encodedPath, "UTF-8")
                override(path)?.let { return it }
                val file = File("stubs/cdn$path")
                if (!file.isFile) return MockResponse().setResponseCode(404)
                if (path.endsWith(".json")) {
                    // Only JSON is rewritten; other files go out as raw bytes.
                    return MockResponse().setBody(file.readText().replace("http://localhost:8765/", base))
                }
                return MockResponse().setBody(Buffer().write(file.readBytes()))
            }
        }
        server.start()
        System.setProperty("app.base.url", base)
    }

    override fun after() {
        System.clearProperty("app.base.url")
        server.shutdown()
    }

    /**
     * image("x.png") gives base + "images/x.png".
     */
    fun image(name: String) = base + "images/" + name
}
