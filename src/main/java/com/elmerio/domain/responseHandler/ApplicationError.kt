package com.elmerio.domain.responseHandler

import java.io.Serializable

/** An error that a request ended with, as the error state carries it. */
data class ApplicationError(val message: String?) : Serializable
