/*
 * Dagger module that gives the sign-up screens a new TryFormatPdfUrlUseCase each time one is
 * requested.
 */
package info.zalvirex.app_common.presentation.auth.sign_up.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase

@Module
class SignUpModule {

    @Provides
    fun provideGetFormattedOfferUrlUseCase() = TryFormatPdfUrlUseCase()
}
