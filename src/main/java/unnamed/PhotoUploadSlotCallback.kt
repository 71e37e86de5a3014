/*
 * Handles the server's reply to a request for an upload slot for a sign-up photo. On success it
 * reads the first slot's URL and form fields and uploads the local file at path as multipart data,
 * passing the fragment, slot, path and activity on to ImageUploadCallback for the outcome. On
 * error it hides the loading indicator and shows a long toast.
 */
package unnamed

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.UploadImageInfo
import java.io.File
import org.json.JSONObject

/**
 * The upload slot for a sign-up photo (split out of ResponseCallback's kind 11): posts the saved
 * file to the slot's URL, or tells the user the upload failed.
 */
class PhotoUploadSlotCallback(
    private val path: String?,
    private val fragment: RegisterPhotoFragment,
    private val activity: FragmentActivity?,
) : JsonCallback() {
    override fun onSuccess(result: JSONObject?) {
        // Only the first upload slot in "data" is used; a missing object throws before any
        // upload.
        val uploadImage = UploadImageInfo(result!!.optJSONObject("data")).getModel(0)
        val url = uploadImage.uploadUrl
        val params = uploadImage.postValues
        val file = File(path)
        RestClient.uploadMultipart(url, params, file, ImageUploadCallback(fragment, uploadImage, path, activity))
    }

    override fun onError(code: Int, err: JSONObject?) {
        // getString throws if the fragment is no longer attached to a context, so any failure here
        // is reported instead of escaping the callback.
        try {
            fragment.hideLoading()
            Toast.makeText(activity, fragment.getString(R.string.ids_renewal_00987), Toast.LENGTH_LONG).show()
        } catch (e: Exception) {
            ErrorReporter5.getInstance().recordException(e)
        }
    }
}
