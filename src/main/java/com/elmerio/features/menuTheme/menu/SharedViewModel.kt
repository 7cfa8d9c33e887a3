package com.elmerio.features.menuTheme.menu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmerio.models.Cart

/** The activity's shared state: the cart's items, and [cartEvents], set when another screen changes the cart. */
class SharedViewModel : ViewModel() {
    val cartItems: MutableList<Cart.Item> = ArrayList()
    val cartEvents = MutableLiveData<Any>()
}
