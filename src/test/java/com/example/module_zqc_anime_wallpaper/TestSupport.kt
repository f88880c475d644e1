/*
 * Shared helpers for the Robolectric tests: database reset, capture of started intents, semantics
 * matchers and polling waits on the compose rule.
 */
package com.example.module_zqc_anime_wallpaper

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import com.example.module_zqc_anime_wallpaper.room.AnimeDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

val app: Application get() = ApplicationProvider.getApplicationContext()

/** Each test starts with a new, empty database. */
fun resetDatabase() {
    // Clearing the private static instance makes the next getDatabase call build a new database,
    // so no test reuses another's instance.
    AnimeDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    // Room refuses clearAllTables on the main thread, hence Dispatchers.IO.
    runBlocking(Dispatchers.IO) { AnimeDatabase.getDatabase(app).clearAllTables() }
}

/** The next activity that the app asked to start. */
fun startedIntent(): Intent? = shadowOf(app).nextStartedActivity

/** The intent that [go] starts. */
fun intentFrom(go: (Context) -> Unit): Intent {
    // The wrapper records the intent instead of starting it; if go starts none, started!! throws,
    // and with several the last one wins.
    var started: Intent? = null
    go(object : ContextWrapper(app) {
        override fun startActivity(intent: Intent) {
            started = intent
        }
    })
    return started!!
}

/** A button made of art alone: clickable, with neither text nor description. */
val artButton = SemanticsMatcher("art button") {
    SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
} and SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsActions.OnClick)

val number = SemanticsMatcher("a number") {
    // The text parts are joined, then matched whole: "12" matches, while "1.2k" or a node with no
    // text does not.
    it.config.getOrNull(SemanticsProperties.Text)?.joinToString()?.matches(Regex("\\d+")) == true
}

/**
 * useUnmergedTree finds text inside merged nodes such as buttons.
 */
fun ComposeTestRule.waitForText(text: String, timeout: Long = 10_000) =
    waitUntil(timeout) { onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForToast(text: String, timeout: Long = 10_000) =
    waitUntil(timeout) {
        // Idling the main looper on each poll lets a posted toast appear; only the latest toast
        // counts.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowToast.getTextOfLatestToast() == text
    }
