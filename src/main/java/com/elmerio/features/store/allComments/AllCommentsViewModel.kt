package com.elmerio.features.store.allComments

import com.elmerio.bases.BaseViewModel
import javax.inject.Inject
import repositories.CommentsRepository

/** The comments screens' view model; the report action sends through [commentsRepository]. */
class AllCommentsViewModel @Inject constructor(val commentsRepository: CommentsRepository) : BaseViewModel()
