package com.elmerio.features.mainActivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.elmerio.R
import com.elmerio.di.AppGraph

/** The launcher: hosts the navigation graph whose start destination is the store's host screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The start-up load runs once per view model, so not again after a configuration change.
        val viewModel = ViewModelProvider(this, AppGraph.of(this).viewModelFactory)[MainViewModel::class.java]
        if (viewModel.states.value == null) viewModel.load()
    }
}
