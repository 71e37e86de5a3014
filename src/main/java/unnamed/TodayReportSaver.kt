@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import com.google.gson.Gson
import com.quaranex.meeff.model.TodayReport
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

/** Clears the pending bidding-report flag and publishes the parsed today report. */
class TodayReportSaver(
    @JvmField val repository: SettingsViewModel,
    continuation: Continuation<Any?>?,
    @JvmField val json: JSONObject
) :
    SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @JvmField var started: Boolean = false

    /**
     * Each call runs on a fresh copy from create, so the started state is never shared between
     * calls.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (this.create(p1 as TaskScope, p2 as Continuation<*>) as TodayReportSaver).invokeSuspend(Result.success(Unit))
    }
    override fun create(p0: Any?, p1: Continuation<*>): Continuation<Unit> {
        return  TodayReportSaver( this.repository,p1 as Continuation<Any?>, this.json) as Continuation<Unit>
    }
    public override fun invokeSuspend(p0: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val started = this.started
        if (started) {
            if (!started) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            p0.getOrThrow()
        } else {
            p0.getOrThrow()
            val repository = this.repository
            // commit writes synchronously, so the flag is cleared before the report is emitted.
            repository.getPreferences().edit().putBoolean("hasTodayBiddingReport", false).commit()
            val it = repository.todayReports
            val value = Gson().fromJson<TodayReport>(json.toString(), TodayReport::class.java)
            // Set before emitting so that a resume after suspension takes the first branch and
            // just finishes.
            this.started = true
            // If emit suspends, the caller receives COROUTINE_SUSPENDED and the later resume
            // returns Unit.
            if (it.emit(value, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
    }
