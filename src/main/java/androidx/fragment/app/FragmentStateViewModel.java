package androidx.fragment.app;

/**
 * The fragment manager's view model, made where its package-private constructor can be reached.
 */
public final class FragmentStateViewModel extends FragmentManagerViewModel {
    public FragmentStateViewModel(boolean stateAutomaticallySaved) {
        super(stateAutomaticallySaved);
    }
}
