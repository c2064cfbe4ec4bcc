/*
 * Builds GroupCameraListPresenter instances for Dagger from four providers: the billing
 * repository, the user repository, the group repository and the pending-status use case. create
 * only stores the providers. get pulls one value from each, in constructor order, and passes them
 * to newInstance, which calls the presenter's constructor. Nothing is cached here, so every get
 * builds a new presenter, and any sharing comes from the component that wraps this factory.
 */
package info.zalvirex.app_common.presentation.main.cameras.list.group;

import dagger.internal.Factory;

import info.zalvirex.app_domain.billing.IBillingRepository;
import info.zalvirex.app_domain.cameras.interactor.HasCameraPendingStatusUseCase;
import info.zalvirex.app_domain.group.IGroupRepository;
import info.zalvirex.app_domain.user.IUserRepository;

import javax.inject.Provider;

public final class GroupCameraListPresenter_Factory implements Factory<GroupCameraListPresenter> {
  private final Provider<IBillingRepository> billingRepositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IGroupRepository> groupRepositoryProvider;

  private final Provider<HasCameraPendingStatusUseCase> hasCameraPendingStatusUseCaseProvider;

  public GroupCameraListPresenter_Factory(
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<HasCameraPendingStatusUseCase> hasCameraPendingStatusUseCaseProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.hasCameraPendingStatusUseCaseProvider = hasCameraPendingStatusUseCaseProvider;
  }

  @Override
  public GroupCameraListPresenter get() {
    // If one provider throws, the later providers are not called and no presenter is built.
    return newInstance(
        billingRepositoryProvider.get(),
        userRepositoryProvider.get(),
        groupRepositoryProvider.get(),
        hasCameraPendingStatusUseCaseProvider.get());
  }

  public static GroupCameraListPresenter_Factory create(
      Provider<IBillingRepository> billingRepositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IGroupRepository> groupRepositoryProvider,
      Provider<HasCameraPendingStatusUseCase> hasCameraPendingStatusUseCaseProvider) {
    return new GroupCameraListPresenter_Factory(
        billingRepositoryProvider,
        userRepositoryProvider,
        groupRepositoryProvider,
        hasCameraPendingStatusUseCaseProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds, without providers. The
   * parameter order mirrors the presenter constructor, so both must change together.
   */
  public static GroupCameraListPresenter newInstance(
      IBillingRepository billingRepository,
      IUserRepository userRepository,
      IGroupRepository groupRepository,
      HasCameraPendingStatusUseCase hasCameraPendingStatusUseCase) {
    return new GroupCameraListPresenter(
        billingRepository, userRepository, groupRepository, hasCameraPendingStatusUseCase);
  }
}
