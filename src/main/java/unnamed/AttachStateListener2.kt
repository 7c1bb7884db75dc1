/*
 * Tracks a view's window attachment: attaching enqueues the bound request through its loader, and
 * detaching cancels its job and removes its lifecycle observers.
 */
package unnamed

import android.os.Looper
import android.view.View

class AttachStateListener2 : View.OnAttachStateChangeListener {

	var binding: RequestDelegate? = null
	var job: FeatureFlagProvider? = null
	var holder: CoroutineJob? = null
	var attached = false

	/**
	 * Returns the existing provider only on the first main-thread call after an attach. Otherwise
	 * it cancels any held job and installs a fresh provider.
	 */
	@Synchronized
	fun acquireHolder(): FeatureFlagProvider {
		val b = this.job
		val hasMainLooper = Looper.myLooper() == Looper.getMainLooper()
		if (b != null && hasMainLooper && this.attached) {
			this.attached = false
			return b
		}

		this.holder?.cancel(null)
		this.holder = null
		return FeatureFlagProvider(3).also { this.job = it }
	}

	override fun onViewAttachedToWindow(v: View) {
		val input = this.binding ?: return
		this.attached = true
		input.loader.enqueue(input.request)
	}

	override fun onViewDetachedFromWindow(v: View) {
		val input = this.binding ?: return
		input.job.cancel(null)
		val adapter = input.target
		if (adapter is LifecycleListener) {
			input.lifecycle.removeObserver(adapter)
		}

		input.lifecycle.removeObserver(input)
	}
}
