/*
 * Supplies Moxy with a new ICamSettingsView$$State whenever it asks for this presenter's view
 * state.
 */
package info.zalvirex.app_common.presentation.settings.cam;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CamSettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICamSettingsView$$State();
    }
}
