/*
 * Provides two sign-in use cases, each built by its empty constructor and cached once per
 * AuthScope component.
 */
package info.zalvirex.app_common.presentation.auth.sign_in.di

import dagger.Module
import dagger.Provides
import info.zalvirex.app_common.presentation.auth.di.AuthScope
import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase
import info.zalvirex.app_domain.user.interactor.TryFormatPdfUrlUseCase

@Module
class SignInModule {

    @Provides
    @AuthScope
    fun provideGetFormattedPhoneNumberUseCase(): GetFormattedPhoneNumberUseCase =
        GetFormattedPhoneNumberUseCase()

    /**
     * Dagger binds providers by return type, so this supplies TryFormatPdfUrlUseCase whatever the
     * method is called.
     */
    @Provides
    @AuthScope
    fun provideGetFormattedOfferUrlUseCase(): TryFormatPdfUrlUseCase = TryFormatPdfUrlUseCase()
}
