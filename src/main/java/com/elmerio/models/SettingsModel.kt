package com.elmerio.models

/** The store's settings, as the store API sends them. */
class SettingsModel {
    var store: Store? = null
    var currency: Currency? = null
    /** True while the store is under maintenance. */
    var maintenance: Boolean? = null
    var maintenanceDetails: MaintenanceDetails? = null
    /** The store's social links by network. */
    var social: HashMap<String, String?>? = null
    var externalServices: ExternalServices? = null

    class Store {
        var features: ArrayList<String>? = null
        /** True when prices the store has not set are shown as "-". */
        var hidePrices: Boolean? = null

        enum class Feature(val value: String) {
            CUSTOMER_WALLET("customer_wallet")
        }
    }

    class Currency {
        var code: String? = null
        var symbol: String? = null
    }

    class MaintenanceDetails {
        var title: String? = null
        var message: String? = null
    }

    /** Each outside service's settings sit under `<service>.services.<service>`. */
    class ExternalServices {
        var intercom: Service? = null
        var zendesk: Service? = null
        var smartlook: Service? = null
    }

    class Service {
        var services: Services? = null
    }

    class Services {
        var intercom: Intercom? = null
        var zendesk: Zendesk? = null
        var smartlook: Smartlook? = null
    }

    class Intercom(val apiKey: String? = null, val appId: String? = null)

    class Zendesk(val channelKey: String? = null)

    class Smartlook(val apiKey: String? = null)
}
