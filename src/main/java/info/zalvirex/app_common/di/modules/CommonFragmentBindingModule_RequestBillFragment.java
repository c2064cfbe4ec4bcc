/*
 * Registers RequestBillFragment with Dagger. The class key selects a factory for a PaymentScope
 * subcomponent, which installs no module and injects the fragment from the bindings it inherits.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.payment.bill.RequestBillFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

@Module(subcomponents = CommonFragmentBindingModule_RequestBillFragment.RequestBillFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_RequestBillFragment {
  private CommonFragmentBindingModule_RequestBillFragment() {}

  /**
   * Map entries from all such modules merge into one map in the including component, so each
   * fragment class may appear only once.
   */
  @Binds
  @IntoMap
  @ClassKey(RequestBillFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RequestBillFragmentSubcomponent.Factory factory);

  @PaymentScope
  @Subcomponent
  public interface RequestBillFragmentSubcomponent extends AndroidInjector<RequestBillFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RequestBillFragment> {}
  }
}
