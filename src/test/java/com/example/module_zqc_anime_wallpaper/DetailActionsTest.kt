/*
 * Robolectric tests of the detail pages' actions: setting the home or lock wallpaper, saving to
 * the gallery, and collecting into the favourites database. Each test launches
 * WallpaperDetailActivity or DetailActivity on TestCdn images and presses buttons by label. It
 * then checks the wallpaper shadow, the content resolver's captured inserts and writes, or the
 * rows the DAO's flow emits. Membership is on and the database empty at each start, and launched
 * scenarios are closed afterwards.
 */
package com.example.module_zqc_anime_wallpaper

import android.app.WallpaperManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import com.example.module_zqc_anime_wallpaper.category_page.DetailActivity
import com.example.module_zqc_anime_wallpaper.home_page.WallpaperDetailActivity
import com.example.module_zqc_anime_wallpaper.room.AnimeDatabase
import com.torvato.lib_base.member.MemberUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Native graphics make the bitmaps real, so wallpaper widths and encoded JPEG bytes can be
 * checked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DetailActionsTest {
    private val cdn = TestCdn()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(cdn).around(compose)

    @Before
    fun member() {
        // Empty favourites make the row counts and indexes below exact.
        resetDatabase()
        MemberUtils.setMemberForTest(true)
    }

    private val scenarios = mutableListOf<ActivityScenario<*>>()

    @After
    fun notMember() {
        MemberUtils.setMemberForTest(false)
        // Closing the scenarios keeps activities from one test out of the next.
        scenarios.forEach { it.close() }
    }

    private val wallpaperManager get() = shadowOf(WallpaperManager.getInstance(app))

    private fun openHomeDetail(vararg images: String, index: Int = 0) {
        scenarios += ActivityScenario.launch<WallpaperDetailActivity>(intentFrom {
            WallpaperDetailActivity.go(it, ArrayList(images.map { cdn.image(it) }), index)
        })
        // Waiting for the 设为桌面 button means the page is drawn before any click.
        compose.waitForText("设为桌面")
    }

    private fun openDetail(vararg images: String, tab: Int = 0, detailTag: Int = 0) {
        scenarios += ActivityScenario.launch<DetailActivity>(intentFrom {
            DetailActivity.go(it, ArrayList(images.map { cdn.image(it) }), 0, tab, detailTag)
        })
        compose.waitForText("保存")
    }

    /**
     * The first value of the DAO's flow, taken blocking, is a snapshot of the favourites table.
     */
    private fun collected() = runBlocking { AnimeDatabase.getDatabase(app).wallpaperCollectDao().loadAllWallpapers().first() }

    @Test
    fun setAsHomeScreenWallpaper() {
        openHomeDetail("wallpaper1.png", "wallpaper2.png", index = 1)
        compose.onNodeWithText("设为桌面").performClick()
        compose.waitForToast("桌面壁纸设置成功")
        // Only the system slot got a bitmap, 90 pixels wide; the lock slot stays empty.
        assertEquals(90, wallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM)!!.width)
        assertNull(wallpaperManager.getBitmap(WallpaperManager.FLAG_LOCK))
    }

    @Test
    fun withoutMembershipNothingHappens() {
        MemberUtils.setMemberForTest(false)
        openHomeDetail("wallpaper1.png")
        compose.onNodeWithText("设为桌面").performClick()
        compose.onNodeWithText("下载").performClick()
        // Nothing signals that nothing happened, so the test sleeps, lets Compose settle, then
        // checks for no toast and no wallpaper.
        Thread.sleep(1500)
        compose.waitForIdle()
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNull(wallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun imageThatFailsToLoadGivesTheFailureToast() {
        // missing.png can't be loaded, so both actions end in their failure toasts.
        openHomeDetail("missing.png")
        compose.onNodeWithText("设为桌面").performClick()
        compose.waitForToast("设置壁纸失败")
        compose.onNodeWithText("下载").performClick()
        compose.waitForToast("下载失败")
    }

    @Test
    fun setAsLockScreenWallpaperFromDetail() {
        openDetail("wallpaper3.png")
        compose.onNodeWithText("设为锁屏").performClick()
        compose.waitForToast("锁屏壁纸设置成功")
        assertEquals(90, wallpaperManager.getBitmap(WallpaperManager.FLAG_LOCK)!!.width)
        assertNull(wallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun collectTheShownImageOnceAndPagesWrap() {
        openHomeDetail("wallpaper1.png", "wallpaper2.png", "wallpaper3.png", index = 2)
        compose.onAllNodes(artButton)[0].performClick()
        compose.waitForToast("收藏成功")
        // Collecting stores the url with the file name and format extractImageInfo gives it, and
        // type 0 from the home detail.
        assertEquals(listOf(Triple(cdn.image("wallpaper3.png"), "wallpaper3.png", "png")), collected().map { Triple(it.imageUrl, it.fileName, it.format) })
        assertEquals(0, collected().single().type)

        // A second press finds the url already stored and adds no row.
        compose.onAllNodes(artButton)[0].performClick()
        compose.waitForToast("您已经收藏过啦，可前往我的喜欢查看")
        assertEquals(1, collected().size)

        // The next page wraps to the start of the list.
        compose.onRoot().performTouchInput { swipeUp() }
        compose.waitForIdle()
        compose.onAllNodes(artButton)[0].performClick()
        compose.waitForToast("收藏成功")
        // Swiping from index 2 of three lands on index 0, which becomes the second stored row.
        assertEquals(cdn.image("wallpaper1.png"), collected()[1].imageUrl)
    }

    /** What the app writes to the gallery's first new image. */
    private fun galleryImage(): ByteArrayOutputStream = ByteArrayOutputStream().also {
        // Registered before the save, so the write to the first inserted row's uri lands in this
        // buffer.
        shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/1"), it)
    }

    /**
     * single() also asserts that exactly one gallery insert happened.
     */
    private fun savedAs() = shadowOf(app.contentResolver).insertStatements.single().contentValues.let {
        it.getAsString(MediaStore.Images.Media.DISPLAY_NAME) to it.getAsString(MediaStore.Images.Media.MIME_TYPE)
    }

    @Test
    fun saveWritesAJpegToTheGallery() {
        val image = galleryImage()
        openHomeDetail("wallpaper4.png")
        compose.onNodeWithText("下载").performClick()
        // Coil's callbacks are posted to the main looper, so it is idled on each poll until bytes
        // arrive.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); image.size() > 0 }
        // The png source is re-encoded: the output starts with FF D8, JPEG's start marker, under
        // an IMG_….jpg name.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), image.toByteArray().take(2))
        assertTrue(savedAs().first.matches(Regex("IMG_.*\\.jpg")))
        assertEquals("image/jpeg", savedAs().second)
    }

    @Test
    fun saveWritesTheGifsOwnBytes() {
        val image = galleryImage()
        openDetail("meme1.gif", tab = 2)
        compose.onNodeWithText("保存").performClick()
        val gif = File("stubs/cdn/images/meme1.gif").readBytes()
        // The wait also stops on a toast, so a failed download ends it early and fails the byte
        // check instead of timing out.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); image.size() == gif.size || ShadowToast.getTextOfLatestToast() != null }
        // The output is byte-for-byte equal to the file on disk, so the GIF was not re-encoded.
        assertArrayEquals(gif, image.toByteArray())
        assertEquals("image/gif", savedAs().second)
    }

    @Test
    fun detailButtonsFollowTabAndOrigin() {
        openDetail("wallpaper1.png", tab = 1)
        // Tab 1 shows no 设为桌面 button, and its collected row has type 1.
        compose.onNodeWithText("设为桌面").assertDoesNotExist()
        compose.onAllNodes(artButton)[0].performClick()
        compose.waitForToast("收藏成功")
        assertEquals(listOf(1 to cdn.image("wallpaper1.png")), collected().map { it.type to it.imageUrl })
    }

    @Test
    fun fromFavouritesThereIsNoCollectButton() {
        openDetail("wallpaper1.png", detailTag = 1)
        compose.onNodeWithText("设为桌面").assertExists()
        // From favourites (detailTag 1) no collect button exists, while 设为桌面 still does.
        assertEquals(0, compose.onAllNodes(artButton).fetchSemanticsNodes().size)
    }
}
