/*
 * Supplies Moxy with a new IPaymentCheckDetailView$$State instance each time a view state is
 * requested for this presenter.
 */
package info.zalvirex.app_common.presentation.main.payment.check.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PaymentCheckDetailPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IPaymentCheckDetailView$$State();
    }
}
