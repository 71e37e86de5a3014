package co.vellezo.offerwall.base

import android.os.Bundle
import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.model.enums.AOGender

abstract class AORestoreActivity : AppCompatActivity() {
    private val parameterRepository: ParameterRepository by AOServiceLocatorContext.serviceLocator.inject(ParameterRepository::class, "")

    private fun restoreVellezo(savedInstanceState: Bundle) {
        // A matching pid means the process survived and VellezoBase still holds its state; -1 never
        // matches a real pid, so a bundle without the key always restores.
        if (savedInstanceState.getInt(KEY_PID, -1) == Process.myPid()) {
            // 동일 프로세스에서 호출된 경우에는 VellezoBase에 상태 저장해 두었으므로, 복원할 필요가 없다.
            return
        }
        // Order matters: the app id is restored first so restoreInitializeVellezo can initialize
        // the SDK before user, inventory and relay values are written through its repositories.
        restoreAppId(savedInstanceState)
        restoreUserInfo(savedInstanceState)
        restoreInventory(savedInstanceState)
        restoreRelayParams(savedInstanceState)
        restoreAfterSdkInitialized(savedInstanceState)
    }

    private fun restoreAppId(savedInstanceState: Bundle) {
        val appId = savedInstanceState.getString(KEY_APP_ID) ?: return
        restoreInitializeVellezo(appId)
    }

    private fun restoreUserInfo(savedInstanceState: Bundle) {
        val uid = savedInstanceState.getString(KEY_UID)
        // A missing or unrecognised gender name falls back to AOGender.UNKNOWN instead of throwing
        // from enumValueOf.
        val gender = (savedInstanceState.getString(KEY_GENDER) ?: AOGender.UNKNOWN.name).runCatching {
            enumValueOf<AOGender>(this)
        }.getOrDefault(AOGender.UNKNOWN)
        // 1800 is the same value VellezoBase writes when user data is cleared, so a missing key
        // restores the cleared state.
        val birthYear = savedInstanceState.getInt(KEY_BIRTH_YEAR, 1800)

        VellezoBase.uid = uid
        VellezoBase.gender = gender
        VellezoBase.birthYear = birthYear
    }

    private fun restoreInventory(savedInstanceState: Bundle) {
        // Unlike relayParams, a missing inventory leaves the current value untouched instead of
        // writing null.
        val inventory = savedInstanceState.getString(KEY_INVENTORY) ?: return
        VellezoBase.inventory = inventory
    }

    private fun restoreRelayParams(savedInstanceState: Bundle) {
        val relayParams = savedInstanceState.getString(KEY_RELAY_PARAMS)
        VellezoBase.relayParams = relayParams
    }

    /**
     * Runs last, after the app id, user info, inventory and relay params have been restored.
     */
    open fun restoreAfterSdkInitialized(savedInstanceState: Bundle) {}

    abstract fun restoreInitializeVellezo(appId: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            restoreVellezo(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The pid is saved so that onCreate can tell a plain recreation from a new process.
        outState.putInt(KEY_PID, Process.myPid())
        outState.putString(KEY_APP_ID, parameterRepository.appId)
        outState.putString(KEY_UID, VellezoBase.uid)
        outState.putString(KEY_GENDER, VellezoBase.gender.name)
        outState.putInt(KEY_BIRTH_YEAR, VellezoBase.birthYear)
        outState.putString(KEY_INVENTORY, VellezoBase.inventory)
        outState.putString(KEY_RELAY_PARAMS, VellezoBase.relayParams)
    }

    companion object {
        private const val KEY_PID = "pid" // int, Process.myPid()
        private const val KEY_APP_ID = "appId" // String
        private const val KEY_UID = "uid" // String
        private const val KEY_GENDER = "gender" // String
        private const val KEY_BIRTH_YEAR = "birthYear" // Int
        private const val KEY_INVENTORY = "inventory" // String
        private const val KEY_RELAY_PARAMS = "relayParams" // String
    }
}
