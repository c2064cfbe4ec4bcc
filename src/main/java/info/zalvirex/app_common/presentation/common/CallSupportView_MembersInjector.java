/*
 * Injects a user repository into a CallSupportView after it is constructed. The value is resolved
 * from the Provider each time injectMembers runs.
 */
package info.zalvirex.app_common.presentation.common;

import dagger.MembersInjector;

import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class CallSupportView_MembersInjector implements MembersInjector<CallSupportView> {
  private final Provider<IUserRepository> userRepositoryProvider;

  public CallSupportView_MembersInjector(Provider<IUserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<CallSupportView> create(
      Provider<IUserRepository> userRepositoryProvider) {
    return new CallSupportView_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(CallSupportView instance) {
    // Reads the provider once per injected view and stores the result through the static helper.
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(
      CallSupportView instance, IUserRepository userRepository) {
    // Assigns the field directly, so userRepository must be non-private and visible to this
    // package.
    instance.userRepository = userRepository;
  }
}
