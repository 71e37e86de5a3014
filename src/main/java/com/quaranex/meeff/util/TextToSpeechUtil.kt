/*
 * Wraps one Android TextToSpeech engine with an activate, speak and deactivate lifecycle, and
 * nudges the user toward the engine whose package is GOOGLE_TTS_PACKAGE. activate creates the
 * engine, and its init callback sets isAvailable; speak does nothing until then. Before speaking,
 * speak asks shouldRecommendGoogleTts, which may show a dialog linking to the system TTS settings
 * instead. The dialog's checkbox stores a skip flag through authHandler, and later checks read
 * that flag. deactivate detaches the engine at once and releases it off the calling thread.
 */
package com.quaranex.meeff.util

import android.app.Activity
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.widget.Toast
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import unnamed.AlertDialogBuilder

class TextToSpeechUtil {

    companion object {
        private const val TAG = "TextToSpeechHandler"
        private const val GOOGLE_TTS_PACKAGE = "com.google.android.tts"
    }

    private var tts: TextToSpeech? = null
    /**
     * Written from the engine's init callback, so volatile makes the new value visible to threads
     * calling speak.
     */
    @Volatile
    var isAvailable = false
        private set
    private var didRecommendGoogleTts = false

    private fun getLocaleFromCode(code: String): Locale {
        // Locale.forLanguageTag reads BCP 47 tags, which use hyphens, so a code such as "pt_BR" is
        // rewritten to "pt-BR" first.
        return Locale.forLanguageTag(code.replace("_", "-"))
    }

    private fun handleDialogCheck(dialog: MaterialDialog) {
        // Both dialog buttons route through here, and a checked box stores the flag that makes
        // shouldRecommendGoogleTts return false from then on.
        if (dialog.isPromptCheckBoxChecked) {
            GlobalApplication.instance.authHandler.setSkipTtsRecommend(null, true)
        }
    }

    fun activate() {
        // An existing engine is kept even if its init failed, so deactivate must run before a
        // fresh engine can be made.
        if (tts != null) return
        isAvailable = false
        try {
            tts = TextToSpeech(GlobalApplication.instance.applicationContext, { status ->
                if (status != TextToSpeech.SUCCESS) {
                    Logg.e(TAG, "TTS Initialization Failed!")
                    return@TextToSpeech
                }
                isAvailable = true
            })
        } catch (e: Exception) {
            Logg.e(TAG, "TTS Activate Error: ${e.message}")
        }
    }

    fun deactivate() {
        isAvailable = false
        val toShutdown = tts
        // Clearing the field before shutdown lets activate build a new engine right away while the
        // old one is released on Dispatchers.Default.
        tts = null
        if (toShutdown == null) return

        // Stop and release the engine in a coroutine
        CoroutineScope(Dispatchers.Default).launch {
            try {
                toShutdown.stop()
                toShutdown.shutdown()
            } catch (e: Exception) {
                Logg.e(TAG, "TTS Shutdown Error: ${e.message}")
            }
        }
    }

    fun openTtsSetting(activity: Activity) {
        try {
            // If no activity handles this action, startActivity throws, and the catch shows a
            // short toast instead.
            val intent = Intent("com.android.settings.TTS_SETTINGS")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(activity, "TTS 설정을 열 수 없습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    fun recommendGoogleTts(activity: Activity) {
        val _tts = tts ?: return
        var currentEngineName = ""
        var googleLabel: String? = ""
        val engineList = _tts.engines
        // Because of the else-if, the default engine's label is taken only when that engine is not
        // GOOGLE_TTS_PACKAGE, and currentEngineName stays empty if nothing matches.
        for (engineInfo in engineList) {
            if (engineInfo.name == GOOGLE_TTS_PACKAGE) {
                googleLabel = engineInfo.label
            } else if (engineInfo.name == _tts.defaultEngine) {
                currentEngineName = engineInfo.label
            }
        }

        var formattedMessage = "Please Change TTS Engine to Google TTS"
        try {
            // The resource string takes two arguments, the current engine label and then the
            // target label; a format failure keeps the English fallback.
            formattedMessage = String.format(
                activity.getString(R.string.ids_renewal_01034),
                currentEngineName,
                if (googleLabel != null) googleLabel else "Google TTS"
            )
        } catch (e: Exception) {
            // keeps the fallback message
        }

        if (activity.isFinishing) return

        try {
            val alertDialogBuilder = AlertDialogBuilder(activity)
            alertDialogBuilder.title(activity.getText(R.string.ids_renewal_01033))
            alertDialogBuilder.content(formattedMessage)
            alertDialogBuilder.positiveText(R.string.ids_renewal_00434)
            alertDialogBuilder.positiveColor(ContextCompat.getColor(activity, R.color.accent_color))
            alertDialogBuilder.onPositive { dialog, _ ->
                handleDialogCheck(dialog)
                openTtsSetting(activity)
            }
            alertDialogBuilder.negativeText(activity.getText(R.string.btn_cancel))
            alertDialogBuilder.negativeColor(ContextCompat.getColor(activity, R.color.accent_color))
            alertDialogBuilder.onNegative { dialog, _ ->
                handleDialogCheck(dialog)
                Toast.makeText(activity, R.string.ids_renewal_01035, Toast.LENGTH_LONG).show()
            }
            // Back presses and outside taps cannot dismiss the dialog, so it closes only through a
            // button, and both buttons pass through handleDialogCheck.
            alertDialogBuilder.cancelable(false)
            alertDialogBuilder.canceledOnTouchOutside(false)
            alertDialogBuilder.checkBoxPrompt(activity.resources.getText(R.string.ids_renewal_01029), false, null)
            alertDialogBuilder.show()
        } catch (e: Exception) {
            Logg.e(TAG, "Dialog Error: ${e.localizedMessage}")
        }
    }

    fun shouldRecommendGoogleTts(): Boolean {
        if (didRecommendGoogleTts) return false
        val _tts = tts ?: return false

        val defaultEngine = _tts.defaultEngine
        if (defaultEngine == GOOGLE_TTS_PACKAGE) return false
        if (GlobalApplication.instance.authHandler.getSkipTtsRecommend(null)) return false

        // Recommend at most once per instance
        didRecommendGoogleTts = true
        val engines: List<TextToSpeech.EngineInfo> = _tts.engines
        var hasGoogleEngine = false
        for (engineInfo in engines) {
            if (engineInfo.name == GOOGLE_TTS_PACKAGE) {
                hasGoogleEngine = true
                break
            }
        }
        // The flag is already set at this point, so a device without the engine is not checked
        // again by this instance.
        if (!hasGoogleEngine) return false

        return true
    }

    fun speak(activity: Activity, text: String?, languageCode: String) {
        if (!isAvailable || text == null || text.isEmpty()) return

        // When the dialog is shown, this call's text is not spoken; later calls skip the prompt
        // and speak.
        if (shouldRecommendGoogleTts()) {
            recommendGoogleTts(activity)
        } else {
            val locale = getLocaleFromCode(languageCode)
            val _tts = tts ?: return
            _tts.setLanguage(locale)
            // QUEUE_FLUSH drops anything still queued, and the current time in milliseconds serves
            // as the utterance id.
            _tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, System.currentTimeMillis().toString())
        }
    }
}
