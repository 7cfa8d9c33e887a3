package com.elmerio.features.mainActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.elmerio.R

/** The launcher: hosts the navigation graph whose start destination is the store's host screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
