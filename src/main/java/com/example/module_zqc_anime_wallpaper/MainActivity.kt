/*
 * Swaps one fragment at a time into main_container from the home and category buttons, while the
 * favourite button starts a separate activity instead.
 */
package com.example.module_zqc_anime_wallpaper

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.module_zqc_anime_wallpaper.category_page.CategoryFragment
import com.example.module_zqc_anime_wallpaper.favorite_page.FavoriteActivity
import com.example.module_zqc_anime_wallpaper.home_page.AnimeHomeFragment

/**
 * The start: hosts the home page at first, with buttons to the category page and the favourites.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Only on first creation, because after recreation the fragment manager restores the shown
        // fragment itself.
        if (savedInstanceState == null) show(AnimeHomeFragment())
        findViewById<View>(R.id.main_home).setOnClickListener { show(AnimeHomeFragment()) }
        findViewById<View>(R.id.main_category).setOnClickListener { show(CategoryFragment()) }
        findViewById<View>(R.id.main_favorite).setOnClickListener {
            startActivity(Intent(this, FavoriteActivity::class.java))
        }
    }

    private fun show(fragment: Fragment) {
        // replace drops the current fragment and adds no back-stack entry, so Back leaves the
        // activity; every tap builds a fresh fragment.
        supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
    }
}
