package unnamed

// Firebase data transport under the names the merged repository class uses.

typealias TransportRuntimeHolder = com.google.android.datatransport.runtime.TransportRuntime

typealias CctDestination = com.google.android.datatransport.cct.CCTDestination

typealias Encoding = com.google.android.datatransport.Encoding
