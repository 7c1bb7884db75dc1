package unnamed

// Firebase data transport under the names the merged repository class uses.

typealias CctDestination = com.google.android.datatransport.cct.CCTDestination

typealias Encoding = com.google.android.datatransport.Encoding
