package com.elmerio.models

/** The signed-in customer's loyalty points. */
class LoyaltyPoints
