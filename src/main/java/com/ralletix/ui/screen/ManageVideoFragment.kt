/*
 * Hosts a list screen for managing a video. A RecyclerView is fed by ManageVideoAdapter, and state
 * and one-off events from a fragment-scoped ManageVideoViewModel drive ManageVideoObserver
 * callbacks. Three result launchers are registered up front, each paired with its own
 * ManageVideoCallback, and openCamera starts CameraActivity through one of them. The adapter and
 * observers are rebuilt each time a view is created.
 */
package com.ralletix.ui.screen

import unnamed.RecordVideoPermissions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralletix.spareroomuk.R
import unnamed.AdvertsViewModel
import unnamed.ClickHandler
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.BindingFragment as ListBindingFragment
import unnamed.ListViewBinding
import unnamed.ManageVideoAdapter
import unnamed.ManageVideoCallback
import unnamed.ManageVideoObserver
import com.ralletix.viewmodel.ManageVideoViewModel
import unnamed.ViewModelFactory
import unnamed.applyInsets
import unnamed.setupToolbar
import unnamed.SavedSearchKind.Companion.showSnackbar
public final class ManageVideoFragment : ListBindingFragment<ListViewBinding>() {
  public val advertsViewModel: ManageVideoViewModel by viewModels()

  /**
   * Scoped to the host activity, so it is shared with that activity's other fragments, unlike the
   * fragment-scoped model above.
   */
  public val mediaViewModel: AdvertsViewModel by activityViewModels()

  /**
   * Registered in field initializers, during construction, because the Activity Result API
   * requires registration before the fragment reaches STARTED.
   */
  public val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent(), ManageVideoCallback(this, 0))

  public val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ManageVideoCallback(this, 1))

  public val documentLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ManageVideoCallback(this, 2))

  public lateinit var viewModelFactory: ViewModelFactory

  /**
   * Built on first access, and requireActivity() throws if the fragment is not attached at that
   * moment.
   */
  public val recordVideoPermissions: RecordVideoPermissions by lazy { RecordVideoPermissions(requireActivity().application) }

  public lateinit var adapter: ManageVideoAdapter

  public fun showMessage(message: String) {
    showSnackbar(binding.root, message)
  }

  public fun openCamera() {
    // The camera screen's result is delivered to the callback registered with cameraLauncher.
    cameraLauncher.launch(Intent(requireActivity(), CameraActivity::class.java))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val inflated = ListViewBinding.inflate(inflater, container, false)
    return bindView(inflated)
  }

  override fun onDestroyView() {
    // Runs before super.onDestroyView() and drops the layout manager and adapter so they do not
    // outlive the destroyed view.
    binding.recyclerView.layoutManager = null
    binding.recyclerView.adapter = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    setupToolbar(view, getString(R.string.video), navigationIcon = R.drawable.ic_close)
    adapter = ManageVideoAdapter(requireActivity(), ClickHandler(6, this))
    binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity(), 1, false)
    binding.recyclerView.adapter = adapter
    binding.recyclerView.itemAnimator = null
    applyInsets(view)
    advertsViewModel.observeState(viewLifecycleOwner, ManageVideoObserver(this, 0))
    advertsViewModel.observeEvents(viewLifecycleOwner, ManageVideoObserver(this, 1))
  }
}
