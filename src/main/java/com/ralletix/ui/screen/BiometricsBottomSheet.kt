/*
 * Shows a bottom sheet listing biometric settings in a RecyclerView and forwards each edit to the
 * BiometricsViewModel's biometricsManager. The adapter callbacks carry username, password,
 * remember-password and reset changes into the manager. The manager's create and update observers
 * push a new state back into the adapter to render. Both observers treat error and consumed events
 * alike by setting BiometricsState.Error. Closing the sheet posts a cancel action to the
 * activity-scoped SettingsSharedViewModel.
 */
package com.ralletix.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralletix.spareroomuk.R
import com.ralletix.viewmodel.BiometricsViewModel
import com.ralletix.viewmodel.SettingsSharedViewModel
import unnamed.BaseBottomSheet as BaseBiometricsBottomSheet
import unnamed.BiometricsAdapter
import unnamed.BiometricsBottomSheetBinding
import unnamed.setOnCloseClick
import unnamed.setTitle
import unnamed.snackbar

class BiometricsBottomSheet : BaseBiometricsBottomSheet<BiometricsBottomSheetBinding>() {
    private val biometricsViewModelProvider = viewModels<BiometricsViewModel>()
    private val sharedViewModelProvider = activityViewModels<SettingsSharedViewModel>()
    /**
     * Assigned in onViewCreated before the observers that write to it are registered, so it is set
     * by the time any event arrives.
     */
    lateinit var adapter: BiometricsAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?) = bindRoot(
        BiometricsBottomSheetBinding.inflate(
            inflater, container,
            false
        )
    )

    override fun onDestroyView() {
        // Detaching the layout manager and adapter before super lets the RecyclerView drop the
        // adapter, whose callbacks capture this fragment.
        binding.rvBiometrics.run {
            layoutManager = null
            adapter = null
        }

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.run {
            toolbar.setTitle(getString(R.string.biometric_authentication))
            toolbar.setOnCloseClick {
                // Sends the sheet's requestCode with BIOMETRIC_ALERT_ACTION_CANCEL, so a close is
                // reported as an explicit cancel action.
                sharedViewModelProvider.value.biometricsResponse(
                    result(
                        requestCode = requestCode,
                        data = bundleOf(
                            BUNDLE_KEY to BUNDLE_VALUE,
                            KEY_BIOMETRIC_ALERT_ACTION to BIOMETRIC_ALERT_ACTION_CANCEL
                        )
                    )
                )
            }
        }

        adapter = BiometricsAdapter(
            hostContext(),
            object : BiometricsAdapter.BiometricsItemClick {
                // Each field callback forwards its value unchanged to the matching manager method.
                override fun usernameChanged(value: String?) =
                    getBiometricsViewModel().biometricsManager.usernameChanged(value)

                override fun passwordChanged(value: String?) =
                    getBiometricsViewModel().biometricsManager.passwordChanged(value)

                override fun rememberPassword(value: Boolean) =
                    getBiometricsViewModel().biometricsManager.changeRememberPassword(value)

                override fun reset(value: Boolean) =
                    getBiometricsViewModel().biometricsManager.changeResetStatus(value)

                // Adapter errors arrive as ready text and are shown as a plain snackbar.
                override fun error(value: String) {
                    snackbar(value)?.show()
                }
            }
        )
        binding.rvBiometrics.run {
            layoutManager = LinearLayoutManager(hostContext(), RecyclerView.VERTICAL, false)
            adapter = this@BiometricsBottomSheet.adapter
            // With no item animator, each state change redraws the rows without change animations.
            itemAnimator = null
        }

        // Creation status: success hands the data to the adapter, while error and consumed both
        // fall back to BiometricsState.Error.
        getBiometricsViewModel().biometricsManager.observeCreateBiometricsStatus(
            viewLifecycleOwner,
            result(
                error = {
                    adapter.state = BiometricsState.Error
                },
                success = {
                    adapter.state = it.data
                },
                consumed = {
                    adapter.state = BiometricsState.Error
                }
            )
        )
        // Update status uses the same mapping, so the adapter shows whichever of the two observers
        // reported last.
        getBiometricsViewModel().biometricsManager.observeUpdateBiometricsStatus(
            viewLifecycleOwner,
            result(
                error = {
                    adapter.state = BiometricsState.Error
                },
                success = {
                    adapter.state = it.data
                },
                consumed = {
                    adapter.state = BiometricsState.Error
                }
            )
        )
    }

    fun getBiometricsViewModel() = biometricsViewModelProvider.value

    companion object {

        const val defaultRequestCode = 0
    }
}
