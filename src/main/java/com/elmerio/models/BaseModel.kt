package com.elmerio.models

/** The common base of the store API's answers. */
open class BaseModel {
    class Pagination
}
