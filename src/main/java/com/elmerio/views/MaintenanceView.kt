/*
 * Injects its words and settings from the app graph before inflating its layout into itself, so
 * both fields are set once construction ends and can be read by anything that uses binding
 * afterwards.
 */
package com.elmerio.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.elmerio.di.AppGraph
import com.elmerio.models.LanguageWords
import databinding.MaintenanceViewBinding
import javax.inject.Inject
import utils.SettingsManager

/** The screen shown instead of the store while the store is under maintenance. */
class MaintenanceView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var settingsManager: SettingsManager

    val binding: MaintenanceViewBinding

    init {
        AppGraph.of(context).inject(this)
        binding = MaintenanceViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
