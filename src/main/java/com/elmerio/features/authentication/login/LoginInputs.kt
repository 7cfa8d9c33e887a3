/*
 * Two FrameLayout views for the login form, each inflating its own layout into itself when it is
 * constructed.
 */
package com.elmerio.features.authentication.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.EmailViewBinding
import bindings.PhoneNumberViewBinding

/** The login form's phone number field. */
class PhoneNumberView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Passing attach as true adds the inflated layout as this view's child, so the binding's root
     * is already inside the hierarchy.
     */
    var binding: PhoneNumberViewBinding? = PhoneNumberViewBinding.inflate(LayoutInflater.from(context), this, true)
}

/** The login form's email field. */
class EmailView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var binding: EmailViewBinding? = EmailViewBinding.inflate(LayoutInflater.from(context), this, true)
}
