/*
 * Callback that passes a code and send flag to an AnalyticsListener, using handleCode when type is
 * 0 and handleCodeFallback for any other type.
 */
package unnamed

class CodeRunnerLambda(val type:Int,  val code:String, val send:Boolean):Function1<AnalyticsListener,Unit> {
    override fun invoke(listener:AnalyticsListener) {
        when(type){
            0-> listener.handleCode(code, send)
            else-> listener.handleCodeFallback(code,send)
        }
    }
}
