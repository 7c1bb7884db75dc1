/*
 * Every alias resolves to exactly one library type, so values pass straight into the library's
 * builders and back with no conversion. Most of these types come from the library's internal
 * packages. Several types are listed under two names that stay fully interchangeable.
 */
package unnamed

// Firebase Crashlytics classes the search list repository's crash-reporting kinds use, under the
// names the repository calls them by.

typealias AppData = com.google.firebase.crashlytics.internal.common.AppData

typealias SettingsController = com.google.firebase.crashlytics.internal.settings.SettingsController

typealias LogFileHolder = com.google.firebase.crashlytics.internal.metadata.LogFileManager

typealias IdManager = com.google.firebase.crashlytics.internal.common.IdManager

typealias CrashReport = com.google.firebase.crashlytics.internal.model.CrashlyticsReport

/**
 * This is the same type as SessionEvent below, so a value under either name is also a value under
 * the other.
 */
typealias ReportEvent = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event

typealias SessionEvent = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event

/**
 * EventApplication is also the name of the builder function in CrashlyticsParts.kt. A call like
 * EventApplication(...) runs that function, while EventApplication.builder() reaches the library
 * type. EventApp is the same type.
 */
typealias EventApplication = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application

typealias EventApp = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application

typealias EventDevice = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Device

/**
 * DeviceStats is the same type as EventDevice, and CrashDataParts.deviceInfo builds it.
 */
typealias DeviceStats = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Device

typealias EventLogData = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Log

typealias EventRollouts = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutsState

typealias RolloutAssignmentData = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.RolloutAssignment

/**
 * A top-level function with the same name builds one of these from a key and a value.
 */
typealias CustomAttribute = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute

/**
 * ProcessInfo is the same type as ProcessInfoData. ProcessDetailsProvider builds these, and
 * EventApplication keeps only the list entries of this type.
 */
typealias ProcessInfo = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

typealias ProcessInfoData = com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

typealias CrashDataCapture = com.google.firebase.crashlytics.internal.common.CrashlyticsReportDataCapture

typealias ReportPersistence = com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence

typealias ReportSender = com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender

typealias ReportWithSession = com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId

typealias ReportJsonTransform = com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform


typealias SessionSubscriber = com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber

/**
 * This and the next alias are data transport runtime types, not Crashlytics ones.
 */
typealias TransportEvent = com.google.android.datatransport.runtime.EventInternal

typealias EncodedPayload = com.google.android.datatransport.runtime.EncodedPayload


/**
 * Comes from cloud messaging and is not a Crashlytics class either.
 */
typealias RpcClient = com.google.android.gms.cloudmessaging.Rpc
