// Stand-in for Google Pay (com.google.android.gms.wallet): a local billing stand-in, not the real
// library.
package com.google.android.gms.wallet

import android.app.Activity

object Wallet {

    /**
     * The activity and the options are ignored, so the chosen environment changes nothing in this
     * stub.
     */
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient()

    class WalletOptions private constructor(val environment: Int) {

        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION

            fun setEnvironment(environment: Int): Builder {
                require(environment == WalletConstants.ENVIRONMENT_PRODUCTION || environment == WalletConstants.ENVIRONMENT_TEST) {
                    "Invalid environment value $environment"
                }
                this.environment = environment
                return this
            }

            fun build(): WalletOptions = WalletOptions(environment)
        }
    }
}
