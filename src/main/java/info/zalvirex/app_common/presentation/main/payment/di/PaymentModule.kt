/*
 * Dagger module for the payment feature that builds a PaymentUtils from the user and billing
 * repositories and two billing use cases from the billing repository. The repositories must
 * already be bound in the graph that includes this module.
 */
package info.zalvirex.app_common.presentation.main.payment.di

import dagger.Module
import dagger.Provides

import info.zalvirex.app_common.presentation.main.payment.PaymentUtils
import info.zalvirex.app_domain.billing.IBillingRepository
import info.zalvirex.app_domain.billing.interactor.GetCheckUrlUseCase
import info.zalvirex.app_domain.billing.interactor.GetPayCardsByLoginUseCase
import info.zalvirex.app_domain.user.IUserRepository

@Module
class PaymentModule{

    @Provides
    @PaymentScope
    fun providePaymentUtils(userRepository: IUserRepository, billingRepository: IBillingRepository) : PaymentUtils {
        return PaymentUtils(
            userRepository = userRepository,
            billingRepository = billingRepository
        )
    }


    @Provides
    @PaymentScope
    fun provideGetPayCardsUseCase(
        billingRepository: IBillingRepository
    ) : GetPayCardsByLoginUseCase {
        return GetPayCardsByLoginUseCase(billingRepository)
    }

    @Provides
    @PaymentScope
    fun provideGetCheckUrlUseCase(
        billingRepository: IBillingRepository
    ) : GetCheckUrlUseCase {
        return GetCheckUrlUseCase(billingRepository)
    }
}
