/*
 * Lays out the favourites as a three-column grid of square, rounded images loaded by url.
 * Selection mode lives in selectedIds, a state the caller owns and reads. Selection holds uids, so
 * it stays with an image rather than a position, and assigning a new set to selectedIds.value is
 * what recomposes the grid and redraws the frames.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.example.module_zqc_anime_wallpaper.room.entity.WallpaperCollect
import com.example.module_zqc_anime_wallpaper.ui_composable.theme.photoGridSelectedColor

/**
 * The collected images in three columns. A long press selects an image; while something is
 * selected a tap toggles it, otherwise a tap opens it through [onClick] with its url and position.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PhotosGrid(
    photos: List<WallpaperCollect>,
    selectedIds: MutableState<Set<Int>>,
    modifier: Modifier = Modifier,
    onClick: (String, Int) -> Unit
) {
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // index is the image's position within photos and is what onClick receives.
        itemsIndexed(photos) { index, photo ->
            val selected = photo.uid in selectedIds.value
            val shape = RoundedCornerShape(10.dp)
            // clip comes before border so the image corners and the frame share one rounded shape;
            // unselected images get no border at all.
            LoadAsyncImage(
                ImageSource.Url(photo.imageUrl),
                modifier = Modifier
                    .aspectRatio(1f)
                    .clip(shape)
                    .then(if (selected) Modifier.border(3.dp, photoGridSelectedColor, shape) else Modifier)
                    .combinedClickable(
                        onLongClick = { selectedIds.value += photo.uid },
                        onClick = {
                            when {
                                // The cases are checked in order: a selected image is deselected,
                                // then any selection turns taps into adding, and only an empty set
                                // opens the image. From {5}: tap 7 gives {5, 7}, tap 5 gives {7},
                                // tap 7 gives {}, and the next tap on 7 opens it.
                                selected -> selectedIds.value -= photo.uid
                                selectedIds.value.isNotEmpty() -> selectedIds.value += photo.uid
                                else -> onClick(photo.imageUrl, index)
                            }
                        }
                    )
            )
        }
    }
}
