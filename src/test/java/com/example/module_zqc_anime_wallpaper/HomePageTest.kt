/*
 * Checks the home page against the JSON and images that TestCdn serves from stubs/cdn on
 * MockWebServer. The categories map reads the same JSON file and applies the same URL rewrite as
 * TestCdn, so expected titles and URLs match what the app receives. Each test goes through
 * start(), which waits for the loaded page. It then checks the banner, the grid, the like counts
 * or the intent a tap records.
 */
package com.example.module_zqc_anime_wallpaper

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.example.module_zqc_anime_wallpaper.category_page.MoreActivity
import com.example.module_zqc_anime_wallpaper.home_page.WallpaperDetailActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.json.JSONArray
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomePageTest {
    private val cdn = TestCdn()
    private val compose = createEmptyComposeRule()

    /**
     * The chain starts the server and sets app.base.url before the compose rule runs, and undoes
     * both after it.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(cdn).around(compose)

    /** Category title to its image URLs, as the CDN stand-in has them. */
    private val categories by lazy {
        val array = JSONArray(File("stubs/cdn/动漫壁纸/壁纸/动漫壁纸.json").readText())
        (0 until array.length()).associate { i ->
            val o = array.getJSONObject(i)
            // associate keeps the JSON order, and a repeated title keeps only its last list.
            o.getString("title") to (0 until o.getJSONArray("sub_list").length()).map {
                o.getJSONArray("sub_list").getString(it).replace("http://localhost:8765/", cdn.base)
            }
        }
    }

    private fun start() = ActivityScenario.launch(MainActivity::class.java).also {
        compose.waitForText("热门壁纸")
    }

    @Test
    fun startShowsTheHomePageWithTheCdnCategories() {
        start()
        for (title in categories.keys) compose.waitForText(title)
        // With, say, five categories the unmerged tree must hold the text "2/5".
        compose.onNodeWithText("2/${categories.size}", useUnmergedTree = true).assertExists()
        // The grid holds every URL of every category, each with a like count.
        compose.waitUntil { compose.onAllNodes(number).fetchSemanticsNodes().size == categories.values.sumOf { it.size } }
    }

    @Test
    fun unreachableCdnShowsErrorAndReloadFetchesAgain() {
        var failures = 1
        // failures starts at 1, so the first .json request gets 500 and drops it to 0; every later
        // one returns null and falls through to the file.
        cdn.override = { if (it.endsWith(".json") && failures-- > 0) MockResponse().setResponseCode(500) else null }
        ActivityScenario.launch(MainActivity::class.java)
        compose.waitForText("重新加载")
        compose.onNodeWithText("重新加载").performClick()
        compose.waitForText("热门壁纸")
    }

    @Test
    fun likeToggleFlipsTheCountByOne() {
        start()
        compose.waitUntil { compose.onAllNodes(number).fetchSemanticsNodes().isNotEmpty() }
        // Parses the like count shown by the first numeric node.
        fun count() = compose.onAllNodes(number)[0].fetchSemanticsNode().config[SemanticsProperties.Text].joinToString().toInt()
        val before = count()
        compose.onAllNodes(number)[0].performClick()
        compose.waitUntil { count() == before + 1 }
        compose.onAllNodes(number)[0].performClick()
        compose.waitUntil { count() == before }
    }

    @Test
    fun bannerTapOpensMoreWithThatCategory() {
        start()
        for (title in categories.keys) compose.waitForText(title)
        // A title lies over its page's image: a tap on the title's corner taps the page.
        val width = compose.onRoot().fetchSemanticsNode().size.width
        // Picks a title whose bounds are non-empty and start left of the screen's right edge, so
        // its page is on screen.
        val title = categories.keys.first { t ->
            compose.onAllNodesWithText(t, useUnmergedTree = true)[0].fetchSemanticsNode().boundsInRoot.let { !it.isEmpty && it.left < width - 2f }
        }
        // Offset (1, 1) lies inside the title node, at its top-left corner.
        compose.onAllNodesWithText(title, useUnmergedTree = true)[0].performTouchInput { click(Offset(1f, 1f)) }
        val intent = startedIntent()!!
        assertEquals(MoreActivity::class.java.name, intent.component!!.className)
        assertEquals(title, intent.getStringExtra("wallpaper_title"))
        assertEquals(categories[title], intent.getStringArrayListExtra("wallpaper_urls"))
        assertEquals(0, intent.getIntExtra("selected_tab_index", -1))
    }

    @Test
    fun gridImageTapOpensTheDetailPageAtThatIndex() {
        start()
        compose.waitUntil { compose.onAllNodes(number).fetchSemanticsNodes().isNotEmpty() }
        // The like bar sits at the bottom of the image: a tap above it taps the image.
        compose.onAllNodes(number)[0].performTouchInput { click(Offset(centerX, -20f)) }
        val intent = startedIntent()!!
        assertEquals(WallpaperDetailActivity::class.java.name, intent.component!!.className)
        // Both sides are sorted, so the same URLs with the same counts are required, not the
        // grid's order.
        assertEquals(categories.values.flatten().sorted(), intent.getStringArrayListExtra("wallpaper_urls")!!.sorted())
        // Tapping the first grid image sends index 0.
        assertEquals(0, intent.getIntExtra("wallpaper_index", -1))
    }
}
