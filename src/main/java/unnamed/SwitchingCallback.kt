/*
 * One object serves several callback interfaces, and its Byte mode picks the branch inside apply,
 * onCompleted, accept and test; a mode outside a method's listed cases falls to that method's else
 * branch. apply maps values in a flow of impressions and in-app messages, accept and run only log,
 * and test filters. onCompleted acts only on success: it turns on crash handling and uploads
 * stored instrument reports, sends stored error reports, or starts ANR detection. The companion
 * holds static helpers that build a message and always throw.
 */
package unnamed

import android.text.TextUtils
import android.util.Log

import java.io.File
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Callback whose behaviour is selected by [mode].
 */
class SwitchingCallback(val mode: Byte) : Mapper, ItemConsumer, ItemPredicate, Task2, com.facebook.internal.p {

    /**
     * Each mode casts o to the type it expects, so a value of another type fails with
     * ClassCastException; mode 2, for example, turns an Impression into its campaign id.
     */
    override fun apply(o: Any?): Any = when (this.mode) {
        0.toByte() -> (o as ImpressionList).campaigns()
        1.toByte() -> {
            val list = o as List<*>?
            Preconditions.requireNonNull(list, "source is null")
            IterableSource(list)
        }
        2.toByte() -> (o as Impression).campaignId()
        // Every Throwable, or null, maps to the same EmptyResult.INSTANCE.
        12.toByte() -> {
            val error = o as Throwable?
            EmptyResult.INSTANCE
        }
        else -> {
            // Modes other than 0, 1, 2 and 12 treat o as Selectable; only the four listed message
            // styles are wrapped by ResultMapper.of, and any other style is logged and mapped to
            // NullCallable.INSTANCE.
            val r = o as Selectable
            when (r.content().messageType()) {
                InAppMessageStyle.BANNER, InAppMessageStyle.IMAGE_ONLY, InAppMessageStyle.MODAL, InAppMessageStyle.CARD -> ResultMapper.of(r)
                else -> {
                    CoroutineUtils.logInfo("Filtering non-displayable message")
                    NullCallable.INSTANCE
                }
            }
        }
    }

    /**
     * Logs a fixed message whatever the mode.
     */
    override fun run() =
        CoroutineUtils.logInfo("Wrote to cache")

    /**
     * Nothing happens in any mode when success is false.
     */
    override fun onCompleted(success: Boolean) {
        when (this.mode) {
            19.toByte() -> {
                if (success) {
                    // Holding the lock makes the check and install of CrashHandler.instance one
                    // step, so two callers cannot both install a handler; the default handler in
                    // place before is passed into the new one.
                    synchronized(CrashHandler.lock) {
                        if (com.facebook.m0.c()) {
                            CrashReports.sendPending()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("v42", "Already enabled!")
                        } else {
                            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val handler = CrashHandler(defaultHandler, 0)
                            CrashHandler.instance = handler
                            Thread.setDefaultUncaughtExceptionHandler(handler)
                        }
                    }
                    // Everything in this block runs only when the call with CrashShield returns
                    // true.
                    if (com.facebook.internal.v.b(com.facebook.internal.s.CrashShield)) {
                        CrashShieldAnalyzer.enabled = true
                        if (com.facebook.m0.c() && !com.facebook.internal.p0.v()) {
                            // A missing report directory, or a null listing, gives an empty array,
                            // so the loop below simply does nothing.
                            val dir = InstrumentFiles.reportDir()
                            val files: Array<File> = if (dir == null) {
                                arrayOf()
                            } else {
                                dir.listFiles(ReportFileFilter(8)) ?: arrayOf()
                            }
                            val requests = ArrayList<com.facebook.e0>()
                            for (file in files) {
                                val data = InstrumentDataLoader.load(file)
                                // Only valid data becomes a request; a JSONException while
                                // building one skips that file and the loop goes on with the rest.
                                if (data.isValid()) {
                                    val json = JSONObject()
                                    try {
                                        json.put("crash_shield", data.toString())
                                        // Each request targets the value of com.facebook.w.b()
                                        // followed by "/instruments", with the JSON body and a
                                        // ReportCallback holding that file's data.
                                        requests.add(
                                            com.moloco.sdk.internal.publisher.j0.u(
                                                null,
                                                String.format("%s/instruments", com.facebook.w.b()),
                                                json,
                                                ReportCallback(data, 1)
                                            )
                                        )
                                    } catch (e: JSONException) {
                                    }
                                }
                            }
                            // With no requests nothing is sent; otherwise all requests go out
                            // together as one batch run on the executor from com.facebook.w.c().
                            if (requests.isNotEmpty()) {
                                val batch = com.facebook.g0(requests)
                                com.facebook.internal.i.l(batch)
                                com.facebook.f0(batch).executeOnExecutor(com.facebook.w.c())
                            }
                        }
                        ErrorReporter4.enabled = true
                    }
                    com.facebook.internal.v.b(com.facebook.internal.s.ThreadCheck)
                }
            }
            // Loads stored error report files, keeps those with both a message and a timestamp,
            // sorts them, and sends at most the first 1000.
            20.toByte() -> {
                if (success) {
                    if (com.facebook.m0.c() && !com.facebook.internal.p0.v()) {
                        val dir = InstrumentFiles.reportDir()
                        val files: Array<File> = if (dir == null) {
                            arrayOf()
                        } else {
                            // As in mode 19, a null result from listFiles becomes an empty array.
                            dir.listFiles(ReportFileFilter(5)) ?: arrayOf()
                        }
                        val reports = ArrayList<ErrorReport>()
                        for (file in files) {
                            val report = ErrorReport()
                            val name = file.name
                            report.filename = name
                            val json = InstrumentFiles.readReport(name)
                            if (json != null) {
                                // optLong gives 0 for a missing timestamp, and optString with a
                                // null default leaves errorMessage null when "error_message" is
                                // absent.
                                report.timestamp = json.optLong("timestamp", 0L)
                                report.errorMessage = json.optString("error_message", null)
                            }
                            // A report is kept only with both fields set; for example, a file
                            // whose JSON has a timestamp but no "error_message" is dropped.
                            if (report.errorMessage != null && report.timestamp != null) {
                                reports.add(report)
                            }
                        }
                        // Sorting comes before the cap, so the entries kept are the first ones
                        // under SwitchingComparator(17); with 1500 reports, indexes 0 to 999 are
                        // put and the remaining 500 are not.
                        ListSorting.sortWith(reports, SwitchingComparator(17))
                        val array = JSONArray()
                        var i = 0
                        while (i < reports.size && i < 1000) {
                            array.put(reports[i])
                            i++
                        }
                        // ReportCallback receives the whole sorted list, while the array sent
                        // holds at most 1000 entries.
                        InstrumentFiles.sendReports("error_reports", array, ReportCallback(reports, 0))
                    }
                }
            }
            else -> {
                // Every mode other than 19 and 20 lands here.
                if (success) {
                    // Starts ANR detection once; failures are handed to the crash shield.
                    val handlerClass = AnrHandler::class.java
                    // Locking on the class object puts the crashing check, the started flag and
                    // the scheduling in one critical section across all callers.
                    synchronized(handlerClass) {
                        val crashing = ErrorReporter4.crashingObjects
                        // Once AnrHandler's class is among the crashing objects, nothing here runs
                        // again.
                        if (!crashing.contains(handlerClass)) {
                            try {
                                // getAndSet(true) lets only the first successful call start
                                // detection; each later call reads true and skips the body.
                                if (!AnrHandler.started.getAndSet(true)) {
                                    if (com.facebook.m0.c()) {
                                        AnrHandler.sendReports()
                                    }
                                    if (!crashing.contains(AnrDetector::class.java)) {
                                        try {
                                            // Runs AnrDetector.task at once and then 500 ms after
                                            // each run ends; a failure here is reported against
                                            // AnrDetector, not AnrHandler.
                                            AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (e: Throwable) {
                                            ErrorReporter4.handleThrowable(AnrDetector::class.java, e)
                                        }
                                    }
                                }
                            } catch (e: Throwable) {
                                // Any other failure in this block is reported against AnrHandler's
                                // class.
                                ErrorReporter4.handleThrowable(handlerClass, e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every mode only logs; modes not listed here treat o as a Throwable, so a value of another
     * type fails the cast before anything is logged.
     */
    override fun accept(o: Any?) {
        when (this.mode) {
            8.toByte() -> {
                val response = o as FetchRequest
                CoroutineUtils.logDebug("Successfully fetched ${response.messageList().size} messages from backend")
            }
            3.toByte() -> CoroutineUtils.logInfo("Event Triggered: ${o as String?}")
            15.toByte() -> {
                val response = o as FetchRequest?
                CoroutineUtils.logInfo("Fetched from cache")
            }
            5.toByte() -> CoroutineUtils.logDebug("App foreground rate limited ? : ${o as Boolean?}")
            13.toByte() -> CoroutineUtils.logError("Impression store read fail: ${(o as Throwable).message}")
            9.toByte() -> CoroutineUtils.logError("Service fetch error: ${(o as Throwable).message}")
            16.toByte() -> CoroutineUtils.logError("Cache read error: ${(o as Throwable).message}")
            11.toByte() -> CoroutineUtils.logError("Cache write error: ${(o as Throwable).message}")
            else -> CoroutineUtils.logError("Impressions store read fail: ${(o as Throwable).message}")
        }
    }

    /**
     * Mode 7 passes an installation only when both its id and its token value are non-empty; every
     * other mode negates a Boolean, so true is filtered out and a null o fails the cast.
     */
    override fun test(o: Any?): Boolean =
        when (this.mode) {
            7.toByte() -> {
                val info = o as InstallationInfo;
                !(TextUtils.isEmpty(info.id) || TextUtils.isEmpty(info.token.value))
            }
            6.toByte() -> !(o as Boolean)
            else -> !(o as Boolean)
        }

    /**
     * Each helper builds its message by joining its arguments and always throws, so no call
     * returns normally; throwIoExceptionWithMessage(a, b, "copy ") throws IOException("copy a to
     * b").
     */
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun throwIoException(o1: Any?, o2: Any?) {
            throw IOException("$o1$o2")
        }
        @JvmStatic
        fun throwIoExceptionWithMessage(o1: Any?, o2: Any?, s: String) {
            throw IOException("$s$o1 to $o2")
        }
        @JvmStatic
        fun throwIllegalState(o: Any?, s: String) {
            throw IllegalStateException("$s$o")
        }
        @JvmStatic
        fun throwGeneralSecurity(s: String?) {
            throw GeneralSecurityException(s)
        }
        @JvmStatic
        fun throwIllegalArgument(s: String, arg: Long, s2: Any?, arg2: Int, s3: Any?) {
            // The five arguments are joined without separators, so ("size ", 5, " > ", 3, "!")
            // gives "size 5 > 3!".
            throw IllegalArgumentException("$s$arg$s2$arg2$s3")
        }
        @JvmStatic
        fun throwFormattedIllegalArgument(s: String, args: Array<Any?>) {
            // Too few args for the placeholders in s makes String.format throw its own format
            // exception before the IllegalArgumentException is built.
            throw IllegalArgumentException(String.format(s, *args))
        }
        @JvmStatic
        fun throwWithFound(builder: StringBuilder, found: Any?) {
            // The caller's builder is changed even though the call throws; "expected int" becomes
            // "expected int; found x" when found is x.
            builder.append("; found ")
            builder.append(found)
            throw ParseMismatchException(builder.toString())
        }
        @JvmStatic
        fun throwAtPath(builder: StringBuilder, path: Any?) {
            builder.append(" at path ")
            builder.append(path)
            // The built text goes to TypedException together with 6 as its second argument.
            throw TypedException(builder.toString(), 6)
        }
    }
}
