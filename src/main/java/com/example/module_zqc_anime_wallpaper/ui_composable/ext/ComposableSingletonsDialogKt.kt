/*
 * Keeps the dialog labels, icon and downloading indicator as single lambda instances, created
 * once, so each use shares the same object instead of building a new lambda.
 */
package com.example.module_zqc_anime_wallpaper.ui_composable.ext

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the dialogs in Dialog.kt.
 */
object ComposableSingletonsDialogKt {
  internal val confirmLabel: @Composable RowScope.() -> Unit = {
    Text(text = "确定")
  }

  internal val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "取消")
  }

  internal val infoIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Info, contentDescription = null)
  }

  /**
   * Passes true, a fixed message and an empty trailing lambda to IndicatorDialog.
   */
  internal val downloadingDialog: @Composable () -> Unit = {
    IndicatorDialog(true, "正在下载保存...") {
    }
  }
}
