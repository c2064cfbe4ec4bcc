/*
 * Supplies the tariff screens' Dagger graph with a PaymentUtils and a GetPayCardsByLoginUseCase,
 * both built from repositories that the enclosing component must provide.
 */
package info.zalvirex.app_common.presentation.tariff.di

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase
import info.zalvirex.app_domain.user.IUserRepository

@Module
class TariffModule {

    /**
     * Under TariffScope each provider yields one instance per scoped component, shared by every
     * injection site in it.
     */
    @TariffScope
    @Provides
    fun providePaymentUtils(userRepository: IUserRepository, billingRepository: IBillingRepository): PaymentUtils {
        return PaymentUtils(userRepository, billingRepository)
    }

    @TariffScope
    @Provides fun provideGetPayCardsUseCase(billingRepository: IBillingRepository): GetPayCardsByLoginUseCase =
        GetPayCardsByLoginUseCase(billingRepository)
}
