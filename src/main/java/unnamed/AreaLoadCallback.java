package unnamed;

/** What a load of areas hands back: the areas, or the error message. */
public abstract class AreaLoadCallback {

    public AreaLoadCallback() {
    }

    public abstract void onSuccess(Object data);

    public abstract void onError(String errorMessage);
}
