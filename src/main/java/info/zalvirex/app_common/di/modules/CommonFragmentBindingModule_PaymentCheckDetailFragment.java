/*
 * Connects PaymentCheckDetailFragment to Dagger's per-class injector lookup. The registered
 * factory takes the fragment instance, builds a PaymentScope subcomponent with PaymentModule
 * installed, and injects the fragment.
 */
package info.zalvirex.app_common.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import info.zalvirex.app_common.presentation.main.payment.check.detail.PaymentCheckDetailFragment;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentModule;
import info.zalvirex.app_common.presentation.main.payment.di.PaymentScope;

@Module(subcomponents = CommonFragmentBindingModule_PaymentCheckDetailFragment.PaymentCheckDetailFragmentSubcomponent.class)
public abstract class CommonFragmentBindingModule_PaymentCheckDetailFragment {
  private CommonFragmentBindingModule_PaymentCheckDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PaymentCheckDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCheckDetailFragmentSubcomponent.Factory factory);

  /**
   * Each injection builds a new subcomponent, so PaymentScope objects created here are not shared
   * with the other payment fragments' graphs, even those that install the same module.
   */
  @PaymentScope
  @Subcomponent(modules = PaymentModule.class)
  public interface PaymentCheckDetailFragmentSubcomponent extends AndroidInjector<PaymentCheckDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentCheckDetailFragment> {}
  }
}
