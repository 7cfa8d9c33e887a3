package com.elmerio.models

/** An answer whose `data` is a list. */
class ResponseListModel<T> : BaseModel() {
    var data: List<T>? = null
}
