/*
 * Applies each observed value to a ProfileFragment, with kind choosing how values are read. Kind 0
 * treats values as screen states (loading, loaded or failed) and redraws the toolbar menu, photos,
 * profile content and edit button to match. Any other kind treats values as one-off actions that
 * navigate, close the fragment, open settings or show a snackbar. Values of any other type are
 * ignored. The binding is dereferenced with !!, so kind-0 updates must only arrive while the
 * fragment's view binding exists.
 */
package unnamed

import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.ProfileFragment
import android.view.View

class ProfileFragmentObserver(
    val profileFragment: ProfileFragment,
    val kind: Int,
) : StateObserver2 {

    override fun onChanged(
        value: Any?
    ) {
        when (kind) {
            // The cast to Any throws on a null value, so null is not silently ignored the way
            // unknown types are.
            0 -> when (val b = value as Any) {
                is ProfileLoading -> profileFragment.showProfile(
                    profile = emptyList(),
                    isLoading = true,
                    isProfileVisible = true,
                )

                is UiState -> {
                    val viewingOwnProfile = b.viewingOwnProfile

                    // Clearing first means the profile menu is inflated at most once per update
                    // and is absent when the user views their own profile.
                    profileFragment.binding!!.toolbar.menu.clear()
                    if (!viewingOwnProfile) {
                        profileFragment.binding!!.toolbar.inflateMenu(R.menu.profile_menu)
                    }

                    val images = b.images

                    profileFragment.hideOverlay()
                    profileFragment.picturesAdapter.submitPictures(images, false)
                    // The page number is set to -1 after each new picture list is submitted.
                    profileFragment.updatePageNumber(-1)

                    // The no-photo group shows only when loading has finished with no images.
                    // While images are still loading, an empty list keeps the group hidden.
                    if (images.isEmpty() && !b.isLoadingImages) {
                        profileFragment.binding!!.name.text = b.noPhotoDescription
                        ViewUtils2.show(profileFragment.binding!!.groupNoPhoto)
                        // With no photo shown, currentPhoto is cleared as well.
                        profileFragment.currentPhoto = null
                    } else {
                        ViewUtils2.hide(profileFragment.binding!!.groupNoPhoto)
                    }

                    profileFragment.refreshToolbar()
                    // For a loaded state, isProfileVisible is passed as null, whereas the loading
                    // state passes true and the failure state passes false.
                    profileFragment.showProfile(
                        profile = b.content,
                        isLoading = false,
                        isProfileVisible = null,
                    )
                    if (viewingOwnProfile) {
                        ViewUtils2.show(profileFragment.binding!!.btnEditProfile)
                    } else {
                        ViewUtils2.hide(profileFragment.binding!!.btnEditProfile)
                    }
                    profileFragment.setContentLoaded(true)
                }

                is FailedToLoadProfile -> {
                    // On failure the content is still passed, but with visibility false. The edit
                    // button and toolbar menu are removed afterwards.
                    profileFragment.showProfile(
                        profile = b.content,
                        isLoading = false,
                        isProfileVisible = false,
                    )
                    profileFragment.hideOverlay()
                    ViewUtils3.hideViews(
                        profileFragment.binding!!.btnEditProfile,
                    )
                    profileFragment.binding!!.toolbar.menu.clear()
                }

                else -> Unit
            }

            else -> when (val b = value as Any) {
                is OpenAdvert -> profileFragment.navigate(
                    resourceId = R.id.advert_details_nav_graph,
                    argument = b.args,
                )

                is Dismiss -> profileFragment.close()
                is NavigateBack -> profileFragment.close()
                is OpenSettingsAction -> profileFragment.advertsViewModel.value
                    .openSettings(b.args)

                is ProfileUnavailable -> {
                    // The snackbar is shown only if the parent coordinator layout is found.
                    // requireView throws if the fragment has no view.
                    profileFragment.requireView()
                        .findViewById<View?>(R.id.parentCoordinatorLayout)?.let {
                            SnackbarHelper.showSnackbar(
                                view = it,
                                message = profileFragment.getString(R.string.profile_not_available),
                            )
                        }
                    // The fragment is closed whether or not the snackbar could be shown.
                    profileFragment.close()
                }

                else -> Unit
            }
        }
    }
}
