/*
 * Holds the store's translated words as string maps, grouped by area (pages, blocks, common,
 * mobile app) and then by page or block, so a word is reached by group, page and key. Every group
 * and map starts as an empty instance, so a key that was never filled gives null from its map
 * rather than failing on a null group.
 */
package com.elmerio.models

import com.elmerio.models.appArchitecture.TabBar

/** The store's words for the current language, by page and key, as the store API sends them. */
class LanguageWords {
    var pages: Pages = Pages()
    var blocks: Blocks = Blocks()
    var common: Common = Common()
    var mobileApp: MobileApp = MobileApp()

    class Pages {
        var products: HashMap<String, String?> = HashMap()
        var cart: HashMap<String, String?> = HashMap()
        var checkout: HashMap<String, String?> = HashMap()
        var categories: HashMap<String, String?> = HashMap()
        var customers: HashMap<String, String?> = HashMap()
        var loyaltyProgram: HashMap<String, String?> = HashMap()
        var orders: HashMap<String, String?> = HashMap()
        var rating: HashMap<String, String?> = HashMap()
        var thankYou: HashMap<String, String?> = HashMap()
    }

    class Blocks {
        var header: HashMap<String, String?> = HashMap()
        var footer: HashMap<String, String?> = HashMap()
        var home: HashMap<String, String?> = HashMap()
        var comments: HashMap<String, String?> = HashMap()
        var buyAsGift: HashMap<String, String?> = HashMap()
    }

    class Common {
        var titles: HashMap<String, String?> = HashMap()
        var elements: HashMap<String, String?> = HashMap()
        var errors: HashMap<String, String?> = HashMap()
        var messages: HashMap<String, String?> = HashMap()
        var uploader: HashMap<String, String?> = HashMap()
    }

    class MobileApp {
        var strings: HashMap<String, String?> = HashMap()
        /**
         * Tabs come as TabBar.Tab entries, each naming the screen it opens and its label, not as a
         * word map.
         */
        var tabs: ArrayList<TabBar.Tab> = ArrayList()
    }
}
