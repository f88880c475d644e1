/*
 * Drives the favorites page under Robolectric against a real Room database that resetDatabase
 * empties before each test, with rows written straight through the DAO. The UI test reaches the
 * page through MainActivity's favorite button. It then checks the intent a grid tap sends to
 * DetailActivity, long-press selection and deletion, and the tabs. Robolectric only records
 * activity starts, so each new screen is launched by hand from startedIntent(). The other tests
 * call the view model and the DAO directly.
 */
package com.example.module_zqc_anime_wallpaper

import android.widget.Button
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import com.example.module_zqc_anime_wallpaper.category_page.DetailActivity
import com.example.module_zqc_anime_wallpaper.favorite_page.vm.FavoriteViewModel
import com.example.module_zqc_anime_wallpaper.room.AnimeDatabase
import com.example.module_zqc_anime_wallpaper.room.entity.WallpaperCollect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritePageTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, not a stored value, so each use asks getDatabase for the current instance, which
     * resetDatabase has just replaced.
     */
    private val dao get() = AnimeDatabase.getDatabase(app).wallpaperCollectDao()

    @Before
    fun reset() = resetDatabase()

    // Rows as the collect job puts them.
    private fun collect(url: String, type: Int) = runBlocking {
        dao.insertWallpapers(WallpaperCollect(imageUrl = url, fileName = url.substringAfterLast('/'), format = "png", type = type))
    }

    @Test
    fun favouritesShowSelectDeleteAndOpen() {
        collect("http://cdn.test/a.png", 0)
        collect("http://cdn.test/b.png", 0)
        collect("http://cdn.test/c.png", 1)
        ActivityScenario.launch(MainActivity::class.java).onActivity {
            it.findViewById<Button>(R.id.main_favorite).performClick()
        }
        ActivityScenario.launch<android.app.Activity>(startedIntent()!!)
        // Only the two type-0 rows show at first; c.png, with type 1, is not in this tab.
        compose.waitUntil { compose.onAllNodes(artButton).fetchSemanticsNodes().size == 2 }

        compose.onAllNodes(artButton)[1].performClick()
        startedIntent()!!.let {
            assertEquals(DetailActivity::class.java.name, it.component!!.className)
            assertEquals(listOf("http://cdn.test/a.png", "http://cdn.test/b.png"), it.getStringArrayListExtra("wallpaper_urls"))
            assertEquals(1, it.getIntExtra("wallpaper_index", -1))
            assertEquals(1, it.getIntExtra("detail_tag", -1))
        }

        // A long press enters selection with that item chosen; "取消全选" clears it, so "删除" is gone
        // until a second long press selects a.png again.
        compose.onAllNodes(artButton)[0].performTouchInput { longClick() }
        compose.onNodeWithText("取消全选").performClick()
        compose.onNodeWithText("删除").assertDoesNotExist()
        compose.onAllNodes(artButton)[0].performTouchInput { longClick() }
        compose.onNodeWithText("删除").performClick()
        compose.waitUntil { compose.onAllNodes(artButton).fetchSemanticsNodes().size == 1 }
        assertEquals(listOf("http://cdn.test/b.png", "http://cdn.test/c.png"), runBlocking { dao.loadAllWallpapers().first() }.map { it.imageUrl })

        compose.onNodeWithText("头像").performClick()
        compose.waitUntil { compose.onAllNodes(artButton).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText("表情包").performClick()
        compose.waitForText("您还没有收藏的表情包")
    }

    @Test
    fun deletingNothingGivesTheToast() {
        // Called with an empty list, deleteSelectedWallpapers shows the toast; the view model is
        // built on the application, with no screen open.
        FavoriteViewModel(app).deleteSelectedWallpapers(emptyList())
        compose.waitForToast("未选中删除项")
    }

    @Test
    fun daoRules() = runBlocking {
        collect("http://cdn.test/a.png", 0)
        collect("http://cdn.test/a.png", 2)
        collect("http://cdn.test/b.png", 2)
        assertEquals(listOf("a.png", "b.png"), dao.loadWallpapersByType(2).first().map { it.fileName })
        // existsByImageFileName matches file name and type together: b.png exists under type 2 but
        // not under type 0.
        assertTrue(dao.existsByImageFileName("b.png", 2))
        assertFalse(dao.existsByImageFileName("b.png", 0))
        val ids = dao.loadWallpapersByType(2).first().map { it.uid }
        dao.deleteWallpapersById(ids)
        // Deleting by the ids of the type-2 rows leaves only the type-0 a.png row.
        assertEquals(listOf(0), dao.loadAllWallpapers().first().map { it.type })
    }
}
