/*
 * Handles the reply to an upload-slot request. On success it uploads the chosen image file to the
 * first slot the reply describes, passing a follow-up callback. On error it reloads the screen
 * state and shows a long toast.
 */
package unnamed

import android.widget.Toast
import com.quaranex.meeff.activity.ProfileEditActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.UploadImageData
import com.quaranex.meeff.model.UploadImageInfo
import java.io.File
import org.json.JSONObject

/**
 * The profile edit screen's reply to /media/v1/upload (split out of ResponseHandler2's kind 18): the
 * picked photo at selectImage is sent to the first upload slot the reply names.
 */
class ProfilePhotoUploadCallback(val selectImage: String, val profileView: ProfileEditActivity) : JsonCallback() {
    override fun onSuccess(json: JSONObject?) {
        // A null body is ignored, so nothing is uploaded and no error is shown.
        if (json != null) {
            // The reply describes where to upload; only the first model is used, and the
            // file at the selected path is sent there.
            val infoUpload = UploadImageInfo(json.optJSONObject("data"))
            val uploadModel: UploadImageData = infoUpload.getModel(0)
            val fileUpload = File(selectImage)
            val callback = ProfilePhotoUploadedCallback(profileView, uploadModel, selectImage)
            RestClient.uploadMultipart(uploadModel.uploadUrl, uploadModel.postValues, fileUpload, callback)
        }
    }

    override fun onError(statusCode: Int, json: JSONObject?) {
        // Any exception from reloading or from the toast is printed and then dropped.
        try {
            profileView.reloadState()
            Toast.makeText(profileView, profileView.getString(R.string.ids_renewal_00987), Toast.LENGTH_LONG).show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
