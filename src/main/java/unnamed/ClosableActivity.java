package unnamed;

/** A screen a receiver of kind 2 closes when its broadcast comes. */
public interface ClosableActivity {
    void finish();
}
