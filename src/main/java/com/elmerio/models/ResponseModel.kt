package com.elmerio.models

/** An answer whose `data` is one object. */
class ResponseModel<T> : BaseModel() {
    var data: T? = null
}
