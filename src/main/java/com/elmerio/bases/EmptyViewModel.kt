package com.elmerio.bases

/** The view model of screens that have no state of their own. */
class EmptyViewModel : BaseViewModel()
