package delegate;

/**
 * A screen of the app; click listeners shared by several screens hold it and cast it to the screen they serve.
 */
public interface ScreenHost {
}
