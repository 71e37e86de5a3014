package co.vellezo.offerwall.base.ui.participate

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.base.AORestoreActivity
import co.vellezo.offerwall.base.presenter.base.AOCommonEvent
import co.vellezo.offerwall.base.presenter.participate.AOParticipateEvent
import co.vellezo.offerwall.base.presenter.participate.AOParticipateViewModel
import co.vellezo.offerwall.common.di.aoGet
import co.vellezo.offerwall.common.ext.aoRunIntent
import co.vellezo.offerwall.common.ext.aoToIntentByScheme
import co.vellezo.offerwall.common.log.AOLogger
import kotlinx.coroutines.launch

/**
 * Participates in one ad (Vellezo.participate), opens its landing page and closes.
 */
class ParticipateActivity : AORestoreActivity() {
    internal val viewModel: Lazy<AOParticipateViewModel> = lazy {
        ViewModelProvider(
            this,
            viewModelFactory {
                initializer {
                    AOParticipateViewModel(aoGet()!!, aoGet()!!, aoGet()!!, createSavedStateHandle())
                }
            },
        )[AOParticipateViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { viewModel.value.eventFlow.collect(::handleEvent) }
        lifecycleScope.launch { viewModel.value.commonEventChannel.collect(::handleCommonEvent) }
        viewModel.value.participate()
    }

    override fun restoreInitializeVellezo(appId: String) {
        if (Vellezo.isInitialized()) return
        Vellezo.initialize(applicationContext, appId)
    }

    private fun handleEvent(event: AOParticipateEvent) {
        when (event) {
            is AOParticipateEvent.OpenLanding -> {
                val intent = Uri.parse(event.landingUrl).aoToIntentByScheme()
                if (event.packageName.isNullOrBlank().not()) intent.`package` = event.packageName
                if (!aoRunIntent(intent, fallbackToMarket = true)) {
                    AOLogger.e("Failed to open the landing page: ${event.landingUrl}")
                }
            }
            AOParticipateEvent.Finish -> finish()
        }
    }

    private fun handleCommonEvent(event: AOCommonEvent) {
        if (event is AOCommonEvent.ShowDialog && !isFinishing) {
            AlertDialog.Builder(this)
                .setTitle(event.title)
                .setMessage(event.message)
                .setCancelable(event.cancelable)
                .setOnCancelListener { event.cancelListener?.invoke() }
                .setPositiveButton(event.positiveButtonText ?: getString(android.R.string.ok)) { _, _ ->
                    event.onPositiveClickListener?.invoke()
                }
                .show()
        }
    }
}
