/*
 * Finishes a profile photo upload once the server answers. On success it stores text in the
 * activity's extraData under the local image path, then writes that path into the adapter's user
 * photo list at the adapter's selected position. It also clears face verification, asks the
 * adapter's listener to save the photo field and reloads the activity's state. On error it only
 * reloads the state and shows a long toast. The adapter's position is read when the reply arrives,
 * so it must still name the intended slot at that time.
 */
package unnamed

import android.text.TextUtils
import android.widget.Toast
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.UploadImageData
import org.json.JSONObject

/**
 * The end of a profile photo upload (split out of ResponseCallback's kind 8): the uploaded path
 * takes the selected photo slot and the photos are saved.
 */
class ProfilePhotoUploadedCallback(val owner: ProfileEditActivity, val host: UploadImageData, val text: String?) : JsonCallback() {
    override fun onSuccess(result: JSONObject?) {
        val fragment = owner
        val data = fragment.extraData
        val uploadImageData = host
        // The server-side value in text is keyed by the local image path for later lookup.
        data.put(uploadImageData.uploadImagePath, text as String)
        val profileEditAdapter = fragment.profileEditAdapter_
        val path = uploadImageData.uploadImagePath
        val user = profileEditAdapter.user
        // An empty or null path skips the photo list and the save, but reloadState below still
        // runs.
        if (!TextUtils.isEmpty(path)) {
            val urls = user.photoUrls
            // Position -1 means no photo slot is selected, so the list is left unchanged;
            // otherwise an existing slot is replaced and a position past the end appends.
            if (profileEditAdapter.position != -1) {
                val size = urls.size
                val position = profileEditAdapter.position
                // Example: with 3 photos, position 1 replaces the second url, and position 3
                // appends it as the fourth.
                if (size > position) {
                    urls.set(position, path)
                } else {
                    urls.add(path)
                }
            }
            // Any photo change clears face verification.
            user.faceVerified(false)
            user.photoUrls = urls
            profileEditAdapter.listener.saveField(ProfileEditActivity.ViewType.VIEW_TYPE_PHOTO, null)
        }
        fragment.reloadState()
    }

    override fun onError(responseCode: Int, rawResult: JSONObject?) {
        try {
            owner.reloadState()
            Toast.makeText(owner, owner.getString(R.string.ids_renewal_00987), Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
