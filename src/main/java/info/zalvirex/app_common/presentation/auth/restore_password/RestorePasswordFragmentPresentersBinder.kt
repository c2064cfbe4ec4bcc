/*
 * Connects RestorePasswordFragment's presenter field to Moxy. It reports one PresenterField named
 * "presenter" with a null tag and the RestorePasswordPresenter class. Moxy gets the instance
 * through providePresenter, which asks the fragment, and then writes it back into the field with
 * bind.
 */
package info.zalvirex.app_common.presentation.auth.restore_password

import moxy.presenter.PresenterField

@Suppress("unchecked_cast") class `RestorePasswordFragment$$PresentersBinder` : moxy.PresenterBinder<RestorePasswordFragment>() { 
     override fun getPresenterFields() : MutableList<PresenterField<in RestorePasswordFragment>> = mutableListOf<PresenterField<in RestorePasswordFragment>>().apply{ this += PresenterBinder() }  
     inner class PresenterBinder : PresenterField<info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment>(  
                   "presenter" , 
                   null ,
                   info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordPresenter::class.java ) { 
         /**
          * The cast throws a ClassCastException if Moxy passes any presenter other than a
          * RestorePasswordPresenter.
          */
         override fun bind(target: info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment, presenter: moxy.MvpPresenter<*>) { 
             target.presenter = presenter as info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordPresenter
         } 

         /**
          * Delegates to the fragment, so Moxy keeps the injected presenter rather than
          * constructing its own.
          */
         override fun providePresenter(delegateTarget: info.zalvirex.app_common.presentation.auth.restore_password.RestorePasswordFragment): moxy.MvpPresenter<*> { 
             return delegateTarget.providePresenter() 
         }
  
     }
  
}
