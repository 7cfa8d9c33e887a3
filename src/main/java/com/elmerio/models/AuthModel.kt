package com.elmerio.models

/** How the customer signs in: by mobile number or by email. */
class AuthModel(val authType: TabType = TabType.Mobile) {
    enum class TabType { Mobile, Email }
}
