package unnamed

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.model.business.City
import com.ralletix.model.business.FailedToLoadStates
import com.ralletix.model.business.LoadStatesResponse
import com.ralletix.model.business.State
import com.ralletix.model.business.StatesLoaded
import com.ralletix.ui.screen.RegisterStateFragment
import com.ralletix.ui.screen.hideLoading

/** Shows the loaded states on the state step; a failed load leaves the list empty and says so. */
class StatesObserver(private val fragment: RegisterStateFragment) : Observer<LoadStatesResponse> {
    override fun onChanged(value: LoadStatesResponse) {
        fragment.hideLoading()
        when (value) {
            is StatesLoaded -> fragment.setStates(value.states)
            is FailedToLoadStates -> fragment.view?.showMessage(value.throwable.message ?: "")
        }
    }
}

/** A tapped row is stored on the form, shown as chosen, and the flow moves on. */
class StateItemClickListener(private val fragment: RegisterStateFragment) : CityAdapter.Listener {
    override fun onClick(view: View, city: City, state: State) {
        fragment.form.state = state
        fragment.form.city = city
        fragment.onStatesLoaded()
    }

    override fun onStateClick(view: View, state: State) {
        if (fragment.form.state != state) fragment.form.city = null
        fragment.form.state = state
        fragment.onStatesLoaded()
    }
}

/** Continue moves on only once a state is chosen. */
class StateContinueClickListener(private val fragment: RegisterStateFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (fragment.hasState()) fragment.navigateNext()
    }
}

/** Scrolling the list closes the keyboard. */
class StateScrollListener(private val fragment: RegisterStateFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.hideKeyboard(null)
    }
}
