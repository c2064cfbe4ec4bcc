/*
 * Builds an IFeedBackRestApi by passing an IRestClient, taken from its Provider, to
 * CommonRestModule.feedbackRestApi. get() resolves the client and calls the static
 * feedbackRestApi, which callers with a client can use directly. Nothing is cached.
 */
package info.zalvirex.app_common.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.app_data.repositories.rest.api.IFeedBackRestApi;

import javax.inject.Provider;

import soft.eac.appmvptemplate.common.net.IRestClient;

public final class CommonRestModule_FeedbackRestApiFactory
    implements Factory<IFeedBackRestApi> {
  private final CommonRestModule module;

  private final Provider<IRestClient> restClientProvider;

  public CommonRestModule_FeedbackRestApiFactory(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IFeedBackRestApi get() {
    // The rest client provider is asked again on every call.
    return feedbackRestApi(module, restClientProvider.get());
  }

  public static CommonRestModule_FeedbackRestApiFactory create(
      CommonRestModule module, Provider<IRestClient> restClientProvider) {
    return new CommonRestModule_FeedbackRestApiFactory(module, restClientProvider);
  }

  public static IFeedBackRestApi feedbackRestApi(
      CommonRestModule instance, IRestClient restClient) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.feedbackRestApi(restClient));
  }
}
