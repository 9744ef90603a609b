package lib.wrapper;

/**
 * Carries one piece of data (a name, a binding) for whoever it is handed to.
 */
public class DataWrapper {
    public final Object data;

    public DataWrapper(Object data) {
        this.data = data;
    }
}
