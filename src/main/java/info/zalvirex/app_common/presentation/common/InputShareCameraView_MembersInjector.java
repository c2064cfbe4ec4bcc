/*
 * Injects the phone number formatting use case into an InputShareCameraView after the view exists.
 * The injector only keeps the Provider. The actual use case is obtained when injectMembers runs.
 * The static helper can set the same field without creating this injector.
 */
package info.zalvirex.app_common.presentation.common;

import dagger.MembersInjector;

import info.zalvirex.app_domain.user.interactor.GetFormattedPhoneNumberUseCase;

import javax.inject.Provider;

public final class InputShareCameraView_MembersInjector
    implements MembersInjector<InputShareCameraView> {
  private final Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider;

  public InputShareCameraView_MembersInjector(
      Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider) {
    this.getFormattedPhoneNumberUseCaseProvider = getFormattedPhoneNumberUseCaseProvider;
  }

  public static MembersInjector<InputShareCameraView> create(
      Provider<GetFormattedPhoneNumberUseCase> getFormattedPhoneNumberUseCaseProvider) {
    return new InputShareCameraView_MembersInjector(getFormattedPhoneNumberUseCaseProvider);
  }

  @Override
  public void injectMembers(InputShareCameraView instance) {
    // Each call resolves the provider once, so one use case value is looked up for every view
    // injected.
    injectGetFormattedPhoneNumberUseCase(
        instance, getFormattedPhoneNumberUseCaseProvider.get());
  }

  public static void injectGetFormattedPhoneNumberUseCase(
      InputShareCameraView instance,
      GetFormattedPhoneNumberUseCase getFormattedPhoneNumberUseCase) {
    // Writes the field directly, which requires getFormattedPhoneNumberUseCase to be non-private
    // and accessible from this package.
    instance.getFormattedPhoneNumberUseCase = getFormattedPhoneNumberUseCase;
  }
}
