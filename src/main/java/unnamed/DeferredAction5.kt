/*
 * Runs one small task chosen by the type byte against the single stored target, and serves as a
 * zero-argument function whose invoke returns that task's result or Unit. Each branch casts target
 * to the one type it expects, so a type and target built together must match or the cast throws
 * ClassCastException. Branches are independent of each other, and each acts on its own target.
 * Only branch 4 also takes a shared lock. Types 0 to 17 each have a branch, and any other byte
 * value, negative ones included, falls to the last branch, which resolves a database file path.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import co.vellezo.offerwall.base.ui.view.AOTextView
import java.io.File
import java.lang.reflect.Proxy
import java.util.Objects
import kotlin.jvm.internal.Lambda

/**
 * Deferred action whose work is selected by [type] and applied to [target].
 */
class DeferredAction5(@JvmField val target: Any?, @JvmField val type: Byte) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The byte is read once and dispatched on its Int value. Every branch returns directly. result
     * matters only in branches that may finish without assigning it, and there it stays null.
     */
    override fun invoke(): Any? {
        val type = this.type
        var result: Any? = null
        when (type.toInt()) {
            0 -> {
                (target as ObservableValue).setValue(java.lang.Boolean.FALSE)
                return Unit
            }

            1 -> {
                // The result is true only when the state machine's current state and the value
                // held in targetState are both PostExit. Either one alone gives false.
                val transition: TransitionBase = target as VisibilityTransition
                val current = transition.stateMachine.currentState()
                val exitState = ExitState.PostExit
                return current == exitState && (transition.targetState as StateCell).getValue() == exitState
            }

            2 -> return ((target as ContentHolder).contentState as StateCell).getValue() as ContentValue

            3 -> return (target as BitmapSource).decode(BitmapFactory.Options())

            4 -> {
                val lock = ActiveFileRegistry.LOCK
                val file = target as File
                // The path is removed while holding the registry's LOCK, so the removal is
                // serialized with any other code that synchronizes on the same object.
                synchronized(lock) {
                    ActiveFileRegistry.activePaths.remove(file.absolutePath)
                }
                return Unit
            }

            5 -> {
                val config = target as DatabaseConfig
                val name = config.name
                val helper: SQLiteOpenHelper
                // The database is relocated only when the name is non-null and the no-backup flag
                // is set. For the name app.db, the helper then gets the absolute path of app.db
                // inside noBackupFilesDir. In every other case config.name, null included, is
                // passed through unchanged.
                if (name != null && config.useNoBackupDirectory) {
                    val context: Context = config.context
                    val noBackupFilesDir = context.noBackupFilesDir
                    val file = File(Objects.requireNonNull(noBackupFilesDir), name)
                    val helperContext: Context = config.context
                    val absolutePath = file.absolutePath
                    val refHolder = DbRefHolder(12)
                    val callback = config.callback
                    val allowDataLoss = config.allowDataLossOnRecovery
                    helper = OpenHelper(helperContext, absolutePath, refHolder, callback, allowDataLoss)
                } else {
                    val context: Context = config.context
                    val databaseName = config.name
                    val refHolder = DbRefHolder(12)
                    val callback = config.callback
                    val allowDataLoss = config.allowDataLossOnRecovery
                    helper = OpenHelper(context, databaseName, refHolder, callback, allowDataLoss)
                }
                // Write-ahead logging is configured on the helper before it is returned, so the
                // setting is already in place when the caller first opens the database.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                return helper
            }

            6 -> {
                val dialog = target as SortDialog
                // The adapter starts from the selected id that the view model holds at the moment
                // this runs.
                val selectedId = (dialog.viewModelLazy.value as AOSortViewModel).selectedId
                val action = SortAction(dialog, 13)
                return SortAdapter(selectedId, action)
            }

            7 -> {
                (target as ResourceHandle).dispose()
                return Unit
            }

            // Branches 8 and 9 only build error text. Branch 8 appends whatever remaining()
            // returns, and branch 9 wraps the reader's source in single quotes.
            8 -> return "Unexpected end of input: yet to parse " + (target as InputReader).remaining()

            9 -> return BuilderStrings.appendAndBuild(
                StringBuilder("Unexpected end of input: yet to parse '"),
                (target as SourceReader).source,
                '\''
            )

            10 -> {
                val file = (target as FileProducer).invoke() as File
                val name = file.name
                // Only the text after the last dot counts. settings.preferences_pb passes and its
                // absolute file is returned. a.preferences_pb.bak, or a name with no dot, fails
                // and goes to rejectFile with the two message parts.
                if (name.substringAfterLast('.', "") == "preferences_pb") {
                    result = file.absoluteFile
                } else {
                    FileChecks.rejectFile(
                        file,
                        " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: "
                    )
                }
                return result
            }

            11 -> {
                val source = target as StatementSource
                val sql = source.sql()
                val database = source.database as AppDatabase
                // Both guards run before the open helper is asked for the writable database, so
                // the thread and transaction checks come ahead of statement compilation.
                database.assertNotMainThread()
                database.assertNotSuspendingTransaction()
                return database.getOpenHelper().getWritableDatabase().compileStatement(sql)
            }

            12 -> {
                val view = (target as ConfirmDialog).layoutInflater
                    .inflate(com.quaranex.meeff.kr.R.layout.ao_dialog, null, false)
                // missingId is set to each view's id just before that view is looked up. When a
                // lookup returns null, the error message therefore names exactly the missing view.
                // Lookups run in this order: cancel, checkbox, confirm, container, message, title.
                var missingId = com.quaranex.meeff.kr.R.id.ao_dialog_cancel
                val cancel = ViewFinder.findChild(com.quaranex.meeff.kr.R.id.ao_dialog_cancel, view) as AOTextView?
                if (cancel != null) {
                    missingId = com.quaranex.meeff.kr.R.id.ao_dialog_checkbox
                    val checkbox =
                        ViewFinder.findChild(com.quaranex.meeff.kr.R.id.ao_dialog_checkbox, view) as AOTextView?
                    if (checkbox != null) {
                        missingId = com.quaranex.meeff.kr.R.id.ao_dialog_confirm
                        val confirm =
                            ViewFinder.findChild(com.quaranex.meeff.kr.R.id.ao_dialog_confirm, view) as AOTextView?
                        if (confirm != null) {
                            missingId = com.quaranex.meeff.kr.R.id.ao_dialog_container
                            val container = ViewFinder.findChild(
                                com.quaranex.meeff.kr.R.id.ao_dialog_container,
                                view
                            ) as ConstraintLayout?
                            if (container != null) {
                                missingId = com.quaranex.meeff.kr.R.id.ao_dialog_message
                                val message = ViewFinder.findChild(
                                    com.quaranex.meeff.kr.R.id.ao_dialog_message,
                                    view
                                ) as AOTextView?
                                if (message != null) {
                                    missingId = com.quaranex.meeff.kr.R.id.ao_dialog_title
                                    val title = ViewFinder.findChild(
                                        com.quaranex.meeff.kr.R.id.ao_dialog_title,
                                        view
                                    ) as AOTextView?
                                    if (title != null) {
                                        val root = view as FrameLayout
                                        return DialogBinding(root, cancel, checkbox, confirm, container, message, title)
                                    }
                                }
                            }
                        }
                    }
                }
                // This line is reached only when a lookup failed. The id is turned into its
                // resource name for the message; for example, the checkbox id is used if cancel
                // was found but checkbox was not.
                RuntimeErrors.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
                return result
            }

            13 -> {
                val host = target as co.vellezo.offerwall.base.ui.l
                return HostBinder(host)
            }

            14 -> {
                // requireActivity supplies the fragment's host activity, which is then cast to l.
                // Branch 17 does the same for the list fragment.
                val activity: FragmentActivity = (target as OfferwallFragment).requireActivity()
                return activity as co.vellezo.offerwall.base.ui.l
            }

            15 -> {
                (target as ClickHandler).action.invoke()
                return Unit
            }

            16 -> {
                val database = target as InstallDatabase
                // Every call on the returned PackageInstallDao proxy goes to a
                // DaoInvocationHandler built over the database with tag 2. The interface's own
                // class loader defines the proxy class.
                val proxy = Proxy.newProxyInstance(
                    PackageInstallDao::class.java.classLoader,
                    arrayOf<Class<*>>(PackageInstallDao::class.java),
                    DaoInvocationHandler(database, 2)
                )
                if (proxy != null) {
                    result = proxy as PackageInstallDao
                } else {
                    RuntimeErrors.raise("null cannot be cast to non-null type co.vellezo.offerwall.core.install.InstallPackageDao")
                }
                return result
            }

            17 -> {
                val activity: FragmentActivity = (target as OfferwallListFragment).requireActivity()
                return activity as co.vellezo.offerwall.base.ui.l
            }

            else -> return (target as LogStore).context.getDatabasePath("vellezo.lumberjack")
        }
    }
}
