/*
 * Lets code name SourceLiveData as StateMediatorLiveData; both mean one class.
 */
package unnamed

typealias StateMediatorLiveData = SourceLiveData
