/*
 * Builds an IBugReportApi by passing an IRestClient, from its Provider, to
 * CommonRestModule.bugReportApi. get() resolves the client and calls the static bugReportApi. That
 * static method can also take a client directly. No result is stored.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;

import info.zalvirex.app_data.repositories.rest.api.IBugReportApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_BugReportApiFactory
    implements Factory<IBugReportApi> {
  private final CommonRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public CommonRestModule_BugReportApiFactory(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IBugReportApi get() {
    return bugReportApi(module, restClientProvider.get());
  }

  public static CommonRestModule_BugReportApiFactory create(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    return new CommonRestModule_BugReportApiFactory(module, restClientProvider);
  }

  public static IBugReportApi bugReportApi(
      CommonRestModule instance, IRestClient restClient) {
    // The module's result is returned without a null check, so a null reaches the injection site
    // unchanged.
    return instance.bugReportApi(restClient);
  }
}
