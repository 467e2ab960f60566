package androidx.fragment.app;

/**
 * The fragment manager's view model, made where its package-private constructor can be reached.
 */
public final class m0_2 extends FragmentManagerViewModel {
    public m0_2(boolean stateAutomaticallySaved) {
        super(stateAutomaticallySaved);
    }
}
