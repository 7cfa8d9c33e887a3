package com.elmerio

import android.app.Application

/** The app's Application, named in the manifest. */
class ElmerioApp : Application()
