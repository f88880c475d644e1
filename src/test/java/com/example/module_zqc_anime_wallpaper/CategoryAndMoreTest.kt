/*
 * Robolectric UI tests for the category and more pages. Each launches an activity through
 * ActivityScenario and drives its Compose content against the TestCdn server. They check the
 * extras a tap puts on the next activity's intent, and that a failed category fetch offers reload.
 * They also check that a failure arriving for a tab already left is ignored, and that the more
 * page passes its urls on shuffled.
 */
package com.example.module_zqc_anime_wallpaper

import android.os.Looper
import android.widget.Button
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.example.module_zqc_anime_wallpaper.category_page.DetailActivity
import com.example.module_zqc_anime_wallpaper.category_page.MoreActivity
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
class CategoryAndMoreTest {
    private val cdn = TestCdn()
    private val compose = createEmptyComposeRule()

    /**
     * cdn is the outer rule, so its server is up before the compose rule starts and goes down only
     * after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(cdn).around(compose)

    private fun openCategoryPage() {
        // Starts from MainActivity as a user would, so the home page fetches before the category
        // button is pressed.
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            it.findViewById<Button>(R.id.main_category).performClick()
        }
    }

    @Test
    fun eachTabFetchesItsOwnJsonAndATapOpensMore() {
        openCategoryPage()
        compose.waitForText("海边")
        compose.onNodeWithText("海边").performClick()
        // The tap on 海边 must start MoreActivity with its title, its two urls in served order and
        // the first tab's index.
        startedIntent()!!.let {
            assertEquals(MoreActivity::class.java.name, it.component!!.className)
            assertEquals("海边", it.getStringExtra("wallpaper_title"))
            assertEquals(listOf(cdn.image("wallpaper4.png"), cdn.image("wallpaper5.png")), it.getStringArrayListExtra("wallpaper_urls"))
            assertEquals(0, it.getIntExtra("selected_tab_index", -1))
        }
        compose.onNodeWithText("表情包").performClick()
        compose.waitForText("动图")
        compose.onNodeWithText("头像").performClick()
        compose.waitForText("萌宠头像")
        compose.onNodeWithText("萌宠头像").performClick()
        // After hopping through the 表情包 tab, the 头像 card carries its own single url and tab index
        // 1.
        startedIntent()!!.let {
            assertEquals(listOf(cdn.image("wallpaper6.png")), it.getStringArrayListExtra("wallpaper_urls"))
            assertEquals(1, it.getIntExtra("selected_tab_index", -1))
        }
    }

    @Test
    fun categoryErrorShowsReload() {
        // The home page fetches first; the category page's first fetch fails.
        var fetches = 0
        // fetches counts .json requests, so only the second gets a 404.
        cdn.override = { if (it.endsWith(".json") && ++fetches == 2) MockResponse().setResponseCode(404) else null }
        openCategoryPage()
        compose.waitForText("重新加载")
        // Reload refetches, and that third .json request is served normally, so the first tab's 星空
        // card appears.
        compose.onNodeWithText("重新加载").performClick()
        compose.waitForText("星空")
    }

    @Test
    fun aLateAnswerForAnEarlierTabIsDropped() {
        // The category page's 壁纸 fetch is held until the 表情包 tab has shown, then fails.
        val held = AtomicBoolean()
        val release = CountDownLatch(1)
        var fetches = 0
        // await holds only this response, for at most ten seconds, until the test counts the latch
        // down.
        cdn.override = {
            if (it.endsWith("动漫壁纸.json") && ++fetches == 2) {
                held.set(true)
                release.await(10, TimeUnit.SECONDS)
                MockResponse().setResponseCode(404)
            } else null
        }
        openCategoryPage()
        // Idling the main looper lets the page send its fetch; the wait ends once that request is
        // being held.
        compose.waitUntil { shadowOf(Looper.getMainLooper()).idle(); held.get() }
        compose.onNodeWithText("表情包").performClick()
        compose.waitForText("动图")
        release.countDown()
        // waitForText must time out, because the late 404 reaching the screen would show the
        // reload button.
        assertThrows(ComposeTimeoutException::class.java) { compose.waitForText("重新加载", 2_000) }
        compose.onNodeWithText("动图").assertExists()
    }

    @Test
    fun moreShowsTheTitleAndATapOpensDetailWithTheShuffledList() {
        val urls = arrayListOf(cdn.image("wallpaper1.png"), cdn.image("wallpaper2.png"), cdn.image("wallpaper3.png"))
        lateinit var activity: MoreActivity
        ActivityScenario.launch<MoreActivity>(intentFrom { MoreActivity.go(it, urls, "星空", 2) }).onActivity { activity = it }
        compose.waitForText("星空")
        // Index 1 picks the second clickable node that isn't the back button.
        compose.onAllNodes(hasClickAction() and !hasContentDescription("back"))[1].performClick()
        startedIntent()!!.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            val shown = it.getStringArrayListExtra("wallpaper_urls")!!
            // The list is shuffled, so only its members are compared.
            assertEquals(urls.sorted(), shown.sorted())
            // The tapped position and the tab index given to go are both passed on.
            assertEquals(1, it.getIntExtra("wallpaper_index", -1))
            assertEquals(2, it.getIntExtra("selected_tab_index", -1))
        }
        compose.onNodeWithContentDescription("back").performClick()
        assertTrue(activity.isFinishing)
    }
}
