package com.elmerio

import android.app.Application
import com.elmerio.di.AppGraph

/** The app's Application, named in the manifest: creates the app's object graph. */
class ElmerioApp : Application() {
    val graph: AppGraph by lazy { AppGraph(this) }
}
