/*
 * Backs a wallpaper detail screen: it saves an image to the gallery, records it as a favorite in a
 * Room table, and applies it as the home or lock screen wallpaper. Each action first sets
 * dialogState to a busy value and later resets it to None, so the UI can show and hide a progress
 * dialog by collecting that flow. Work runs in viewModelScope on the IO dispatcher, and the
 * set-wallpaper paths switch to Main for toasts and WallpaperManager calls. isFavorite only gains
 * entries set to true after a successful insert.
 */
package com.example.module_zqc_anime_wallpaper.home_page.vm

import android.app.Application
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_zqc_anime_wallpaper.room.AnimeDatabase
import com.example.module_zqc_anime_wallpaper.room.entity.WallpaperCollect
import com.example.module_zqc_anime_wallpaper.ui_composable.status.DialogState
import com.example.module_zqc_anime_wallpaper.utils.AnimeUtils
import com.example.module_zqc_anime_wallpaper.utils.ImageDownloader
import com.example.module_zqc_anime_wallpaper.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WallpaperDetailViewModel(application: Application) : AndroidViewModel(application) {
    private val logTag = "WallpaperDetailViewModel"

    // 初始化 ImageDownloader 实例
    private val imageDownloader = ImageDownloader(getApplication())
    private val wallpaperCollectDao = AnimeDatabase.getDatabase(application).wallpaperCollectDao()

    // 对话框状态，取值见 DialogState
    private val _dialogState = MutableStateFlow<DialogState>(DialogState.None)
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    // 保存每页收藏状态的 MutableStateFlow
    private val _isFavorite = MutableStateFlow<Map<Int, Boolean>>(emptyMap())  // 存储每页的收藏状态
    /**
     * Keys are the currentPageIndex values passed to insertWallpaper. A missing key is read the
     * same as false, because updateFavoriteStatus compares with != true.
     */
    val isFavorite: StateFlow<Map<Int, Boolean>> = _isFavorite.asStateFlow()   // 转换为只读的 StateFlow

    /**
     * The format is chosen by URL suffix alone, ignoring case. For example, "x/y.GIF" gives isGif
     * true and a "gif" file name, while "x/y.png" is treated as "jpg". Both the success and error
     * callbacks reset the dialog to None.
     */
    fun downloadAndSaveImage(url: String) {
        _dialogState.value = DialogState.Downloading
        viewModelScope.launch(Dispatchers.IO) {
            val isGif = url.endsWith(".gif", ignoreCase = true)
            val fileName =
                imageDownloader.generateImageFileName(if (isGif) "gif" else "jpg")

            // Waits 500 ms before the download starts, so Downloading stays set for at least that
            // long before any callback can clear it.
            delay(500)

            imageDownloader.downloadImage(
                url = url,
                isGif = isGif,
                onStart = {},
                onComplete = { drawable ->
                    if (drawable is BitmapDrawable && !isGif) {
                        imageDownloader.saveBitmapToGallery(drawable.bitmap, fileName)
                    } else if (isGif) {
                        imageDownloader.downloadAndSaveGif(url, fileName)
                    }

                        _dialogState.value = DialogState.None
                },
                onError = {
                    _dialogState.value = DialogState.None
                    ToastUtils.showShortToast(getApplication(), "下载失败")
                }
            )
        }
    }


    /**
     * The file name and format are taken from the URL before the coroutine starts. The duplicate
     * check uses both the file name and selectedTabIndex, so the same file under a different tab
     * is stored again.
     */
    fun insertWallpaper(wallpaperUrl: String, selectedTabIndex: Int, currentPageIndex: Int) {
        _dialogState.value = DialogState.Collecting

        val imageInfo: Pair<String, String> = AnimeUtils.extractImageInfo(wallpaperUrl)
        val wallpaperImageFileName = imageInfo.first
        val wallpaperFormat = imageInfo.second

        viewModelScope.launch(Dispatchers.IO) {
            delay(500)

            // 检查是否已经收藏
            if (wallpaperCollectDao.existsByImageFileName(wallpaperImageFileName, selectedTabIndex)) {
                // On a duplicate the coroutine returns early, so isFavorite is not updated and no
                // insert happens.
                _dialogState.value = DialogState.None  // 状态保持为空，不显示对话框

                // 显示提示消息
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "您已经收藏过啦，可前往我的喜欢查看")
                }
                return@launch  // 退出协程，不继续执行收藏操作
            }

            // 创建收藏实体，主键使用默认值
            val wallpaperCollect = WallpaperCollect(
                imageUrl = wallpaperUrl,
                fileName = wallpaperImageFileName,
                format = wallpaperFormat,
                type = selectedTabIndex
            )

            // 插入数据
            wallpaperCollectDao.insertWallpapers(wallpaperCollect)

            _dialogState.value = DialogState.None

            // 更新收藏状态
            updateFavoriteStatus(currentPageIndex)
            // 显示提示消息，在主线程中显示
            withContext(Dispatchers.Main) {
                ToastUtils.showShortToast(getApplication(), "收藏成功")
            }

        }
    }

    /**
     * Copies the map and adds the page as true only when it is not already true. This avoids
     * emitting a new map when nothing changes.
     */
    private fun updateFavoriteStatus(pageIndex: Int) {
        // 如果已经收藏过，就不再更新状态

        viewModelScope.launch(Dispatchers.IO) {
            // 如果还没有收藏
            if (_isFavorite.value[pageIndex] != true) {
                // 更新为已收藏状态
                _isFavorite.value = _isFavorite.value.toMutableMap().apply { this[pageIndex] = true }

            }

        }
    }

    /**
     * A null bitmap is turned into an exception so that download failure and download errors share
     * one catch path. That path clears the dialog and shows a failure toast.
     */
    fun setAsWallpaper(imageUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // 显示设置中对话框
            _dialogState.value = DialogState.InSetting

            try {
                // 下载 bitmap
                val bitmap = imageDownloader.downloadBitmap(imageUrl)

                // 处理下载失败
                if (bitmap == null) {
                    throw Exception("Bitmap download failed")
                }

                // 切换到主线程设置壁纸
                withContext(Dispatchers.Main) {
                    // The dialog is cleared before the wallpaper is applied. setBitmapAsWallpaper
                    // catches its own errors, so those never reach the catch below.
                    _dialogState.value = DialogState.None  // 关闭对话框

                    // 设置壁纸
                    setBitmapAsWallpaper(bitmap)
                }
            } catch (e: Exception) {
                _dialogState.value = DialogState.None  // 关闭对话框

                Log.d(logTag, "setAsWallpaper 设置桌面壁纸失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "设置壁纸失败")
                }
            }
        }
    }

    /**
     * The null crop hint applies the whole bitmap, and FLAG_SYSTEM targets only the home screen.
     * Success and failure are both reported by toast, so this must run on the main thread, as
     * setAsWallpaper arranges.
     */
    private fun setBitmapAsWallpaper(bitmap: Bitmap?) {
        // 获取 WallpaperManager 实例
        val wallpaperManager = WallpaperManager.getInstance(getApplication())

        try {
            // 设置壁纸
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM)
            ToastUtils.showShortToast(getApplication(), "桌面壁纸设置成功")
        } catch (e: Exception) {
            Log.d(logTag, "setBitmapAsWallpaper 设置桌面壁纸失败: ${e.message}")
            ToastUtils.showShortToast(getApplication(), "桌面设置壁纸失败")
        }
    }

    /**
     * Mirrors setAsWallpaper step for step, but ends in setBitmapAsLockScreenWallpaper.
     */
    fun setAsLockScreenWallpaper(imageUrl: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // 显示设置中对话框
            _dialogState.value = DialogState.InSetting

            try {
                // 下载 bitmap
                val bitmap = imageDownloader.downloadBitmap(imageUrl)

                // 处理下载失败
                if (bitmap == null) {
                    throw Exception("Bitmap download failed")
                }

                // 切换到主线程设置锁屏壁纸
                withContext(Dispatchers.Main) {
                    _dialogState.value = DialogState.None  // 关闭对话框

                    // 设置锁屏壁纸
                    setBitmapAsLockScreenWallpaper(bitmap)
                }
            } catch (e: Exception) {
                _dialogState.value = DialogState.None  // 关闭对话框

                Log.d(logTag, "setAsLockScreenWallpaper 设置锁屏壁纸失败: ${e.message}")
                withContext(Dispatchers.Main) {
                    ToastUtils.showShortToast(getApplication(), "设置锁屏壁纸失败")
                }
            }
        }
    }

    /**
     * Same as setBitmapAsWallpaper except FLAG_LOCK, which targets only the lock screen.
     */
    private fun setBitmapAsLockScreenWallpaper(bitmap: Bitmap?) {
        // 获取 WallpaperManager 实例
        val wallpaperManager = WallpaperManager.getInstance(getApplication())

        try {
            // 设置锁屏壁纸
            wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK)
            ToastUtils.showShortToast(getApplication(), "锁屏壁纸设置成功")
        } catch (e: Exception) {
            Log.d(logTag, "setBitmapAsLockScreenWallpaper 设置锁屏壁纸失败: ${e.message}")
            ToastUtils.showShortToast(getApplication(), "设置锁屏壁纸失败")
        }
    }

    // 关闭对话框
    fun dismissDialog() {
        // Only hides the dialog. Any running download or insert keeps going and will set None
        // again when it finishes.
        _dialogState.value = DialogState.None
    }
}
