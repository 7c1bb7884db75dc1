package unnamed

import com.ralletix.ui.screen.RecordVideoFragment

private suspend fun RecordVideoFragment.selectQualities() {
    val providerFuture = CameraProvider.getInstance(requireContext())
    val provider = providerFuture.awaitResult()

    // Earlier bindings are released before each camera is bound in turn.
    provider.unbindAll()

    // The back camera is checked before the front, so entries are added in that order.
    for (selector in listOf(CameraSelection.BACK, CameraSelection.FRONT)) {
        try {
            try {
                selector.filter(provider.cameraCore.repository.listCameras())
            } catch (e: IllegalArgumentException) {
                // No camera matches this selector
                continue
            }
            val camera = provider.bindToLifecycle(viewLifecycleOwner, selector)
            // Only FULL_HD and HD are kept. A camera supporting neither still gets an entry with
            // an empty list.
            val wantedQualities = listOf(VideoQuality.FULL_HD, VideoQuality.HD)
            val cameraInfo = camera.camera.cameraInfo
            val supportedQualities = RecorderCapabilities(cameraInfo)
                    .getSupportedQualities(DynamicRangeType.STANDARD)
            val qualities = supportedQualities.filter { wantedQualities.contains(it) }
            // Entries are appended, and cameras is not cleared here.
            cameras.add(CameraQualities(selector, qualities))
        } catch (e: Exception) {
            // Cameras that fail to bind are skipped
        }
    }
}
