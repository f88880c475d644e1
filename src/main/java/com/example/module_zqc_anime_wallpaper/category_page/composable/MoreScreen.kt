/*
 * Shows wallpaper images from a list of URLs in random order, below a top bar with a back action.
 * selectedTabIndex picks one of three layouts for the images. The list is shuffled once, and that
 * same shuffled list is passed to onDetailClick together with the tapped position and the layout
 * index. This way the caller's positions match the order that was shown.
 */
package com.example.module_zqc_anime_wallpaper.category_page.composable

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.ImageSource
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.LoadAsyncImage
import com.example.module_zqc_anime_wallpaper.ui_composable.ext.MyTopBar

@Composable
fun MoreScreen(
    title: String,
    wallpaperUrls: List<String>,
    selectedTabIndex: Int,
    onBackClick: () -> Unit,
    onDetailClick: (List<String>, Int, Int) -> Unit
) {
    // remember has no key, so the shuffle runs once when the screen enters composition and
    // recompositions keep the same order. A different wallpaperUrls list passed later is neither
    // reshuffled nor shown until the screen leaves composition and enters it again.
    val shuffledLinks = remember { wallpaperUrls.shuffled() }
    Scaffold(
        topBar = {
            MyTopBar(
                title = title,
                onBackClick = { onBackClick() }
            )
        }
    ) { padding ->
        when (selectedTabIndex) {
            // Index 0 is a single full-width column of 200dp-tall images. Any index other than 0,
            // 1 or 2 matches no branch and leaves the Scaffold body empty.
            0 -> {
                // The Scaffold's padding keeps the list below the top bar, and contentPadding then
                // adds 20dp side insets and 10dp top and bottom insets inside the scrolling area.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = padding),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Each URL string serves as its own content type, so only items with equal
                    // URLs count as the same type when item slots are reused.
                    items(
                        count = shuffledLinks.count(),
                        contentType = { shuffledLinks[it] }
                    ) {
                        val link = shuffledLinks[it]
                        // Inside clickable, it is still the item index from items, because the
                        // click lambda takes no parameter. A tap therefore reports the position in
                        // shuffledLinks together with layout 0.
                        LoadAsyncImage(
                            ImageSource.Url(link),
                            modifier = Modifier
                                .fillParentMaxWidth()
                                .height(200.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable { onDetailClick(shuffledLinks, it, 0) }
                        )
                    }
                }
            }

            // Index 1 is two fixed columns of 162dp squares with 12dp gaps, and a tap sends layout
            // 1 to the detail callback.
            1 -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = padding),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(
                        count = shuffledLinks.count(),
                        contentType = { shuffledLinks[it] }
                    ) {
                        val link = shuffledLinks[it]
                        LoadAsyncImage(
                            ImageSource.Url(link),
                            modifier = Modifier
                                .size(162.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable { onDetailClick(shuffledLinks, it, 1) }
                        )
                    }
                }
            }

            // Index 2 is three fixed columns of 105dp squares. A tap sends layout 2, the same
            // value as the selected tab index.
            2 -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues = padding),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    items(
                        count = shuffledLinks.count(),
                        contentType = { shuffledLinks[it] }
                    ) {
                        val link = shuffledLinks[it]
                        LoadAsyncImage(
                            ImageSource.Url(link),
                            modifier = Modifier
                                .size(105.dp)
                                .clip(RoundedCornerShape(10.dp))
                                .clickable { onDetailClick(shuffledLinks, it, 2) }
                        )
                    }
                }
            }
        }
    }
}
