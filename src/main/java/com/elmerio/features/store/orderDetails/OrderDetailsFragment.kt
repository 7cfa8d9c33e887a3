package com.elmerio.features.store.orderDetails

import androidx.fragment.app.Fragment

/** The order-details destination (`orderDetailsFragment`) that the orders list opens with `arg_title` and `order_id`. */
class OrderDetailsFragment : Fragment()
