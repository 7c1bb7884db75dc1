package unnamed

typealias DeviceDataRepository = com.stripe.android.DefaultFraudDetectionDataRepository
