/*
 * Lets Moxy fill the frame's presenter field. The one field binder asks the frame for its
 * presenter through providePresenter. Its bind method casts the presenter that Moxy supplies to
 * ArchivePlayerPresenter and stores it in the frame's presenter field, and getPresenterFields
 * returns a list holding only that binder.
 */
package info.zalvirex.app_common.presentation.main.cameras.players.archive;

public class ArchivePlayerFrame$$PresentersBinder extends moxy.PresenterBinder<ArchivePlayerFrame> {
    public class PresenterBinder extends moxy.presenter.PresenterField<ArchivePlayerFrame> {
        public PresenterBinder() {
            super("presenter", null, ArchivePlayerPresenter.class);
        }

        @Override
        public void bind(ArchivePlayerFrame target, moxy.MvpPresenter presenter) {
            target.presenter = (ArchivePlayerPresenter) presenter;
        }

        @Override
        public moxy.MvpPresenter<?> providePresenter(ArchivePlayerFrame target) {
            return target.providePresenter();
        }
    }

    @Override
    public java.util.List<moxy.presenter.PresenterField<? super ArchivePlayerFrame>> getPresenterFields() {
        java.util.ArrayList<moxy.presenter.PresenterField<? super ArchivePlayerFrame>> presenters = new java.util.ArrayList<moxy.presenter.PresenterField<? super ArchivePlayerFrame>>(1);
        presenters.add(new PresenterBinder());
        return presenters;
    }
}
