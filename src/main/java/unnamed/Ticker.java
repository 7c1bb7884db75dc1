package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Each ticker creates and owns its own MutableLiveData instance.
 */
public final class Ticker {

    public final MutableLiveData state = new MutableLiveData();
}
