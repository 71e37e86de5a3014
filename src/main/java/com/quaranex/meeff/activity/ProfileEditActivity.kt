/*
 * Runs the profile editing screen: it copies the current user's JSON into an editable object,
 * builds a ViewModel and a RecyclerView of twelve section rows from it, and shows the profile
 * score in a header progress bar and label. The score is re-read whenever the data handler reports
 * a change to the current user, but only between onResume and onPause while the listener is
 * registered. Photo changes go from pickImage through onActivityResult, optionally through
 * EditImageActivity for cropping, then to processSelectedImage, which shrinks the image, keeps its
 * EXIF orientation and uploads it. onCreate must finish binding the views and building the adapter
 * before onPause and onSaveInstanceState run, because both use profileEditAdapter_.
 */
package com.quaranex.meeff.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.model.BaseData
import com.quaranex.meeff.model.User
import com.quaranex.meeff.util.DataHandler
import com.quaranex.meeff.util.ImageUtil
import com.quaranex.meeff.util.StorageHandler

import java.io.File

import org.json.JSONObject

import unnamed.AlertDialogBuilder
import unnamed.ProfileEditViews
import unnamed.RestClient
import unnamed.ProfileEditBackPressedCallback
import unnamed.DialogBinding
import unnamed.DialogClickListener3
import unnamed.DialogHelper
import unnamed.DismissClickListener
import unnamed.ErrorReporter5
import unnamed.ErrorHelper
import unnamed.ProfileEditBackClickListener
import androidx.exifinterface.media.ExifInterface
import androidx.core.content.PermissionChecker
import unnamed.ProfileEditViewModel
import unnamed.ProfileEditViewModelFactory
import unnamed.ProfilePhotoUploadCallback
import unnamed.StoreViewModelProvider
import unnamed.ViewFinder
import unnamed.ViewModelFactoryUtil

class ProfileEditActivity : BaseActivity(), DataHandler.OnMeChangedListener {
    /**
     * Twelve six-digit RGB hex strings, written without a leading '#'.
     */
    @JvmField val colorHexes = arrayOf(
        "3f9e2f", "124cd1", "ff7044", "a512d1",
        "6a30d4", "ae742d", "33b089", "4d9aee",
        "ffb344", "dd647f", "fa5abf", "777777",
    )

    /**
     * The ids run 0 to 11, and onCreate adds one row per entry in this same order, so a type's id
     * equals its row position in the list.
     */
    enum class ViewType(var id: Int) {
        VIEW_TYPE_PHOTO(0),
        VIEW_TYPE_COLOR(1),
        VIEW_TYPE_DESCRIPTION(2),
        VIEW_TYPE_INTEREST(3),
        VIEW_TYPE_PURPOSE_OF_USE(4),
        VIEW_TYPE_VOICE(5),
        VIEW_TYPE_QUESTION(6),
        VIEW_TYPE_REQUIRED_INFO(7),
        VIEW_TYPE_BASIC_INFO(8),
        VIEW_TYPE_LIFE_STYLE(9),
        VIEW_TYPE_MBTI(10),
        VIEW_TYPE_LANGUAGE(11),
    }

    /**
     * Request codes are kept as Short and compared after toInt(); each value fits well inside
     * Short's range, whose maximum is 32767.
     */
    val CAMERA_PERMISSION_REQUEST_CODE: Short = 7724
    val AUDIO_PERMISSION_REQUEST_CODE: Short = 7725
    val PICK_IMAGE_REQUEST: Short = 200
    val PICK_FROM_GALLERY_REQUEST_CODE: Short = 300
    val EDIT_IMAGE_REQUEST: Short = 400
    /**
     * Output location for a camera capture, set in pickImage and saved across recreation so
     * onActivityResult can still fall back to it when the result intent carries no data URI.
     */
    var tempImageUri: Uri? = null
    @JvmField val flagEnabled = true
    /**
     * Parsed from the user's JSON text, so it is a separate JSONObject rather than the cached
     * user's own object.
     */
    lateinit var editUserJson: JSONObject
    @JvmField val extraData = hashMapOf<Any, Any>()
    val items = ArrayList<BaseData>()
    /**
     * -1 means no photo slot is selected; it is restored from saved state and handed to the
     * adapter.
     */
    var selectedPhotoIndex = -1
    /**
     * Started in onCreate and stopped in onDestroy, so it spans the screen's whole lifetime.
     */
    lateinit var performanceTrace: Trace

    lateinit var viewBinding_: ProfileEditViews
    lateinit var profileEditAdapter_: ProfileEditAdapter
    lateinit var viewModel_: ProfileEditViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        performanceTrace = FirebasePerformance.getInstance().newTrace("profile_edit_view")
        performanceTrace.start()

        onBackPressedDispatcher.addCallback(this, ProfileEditBackPressedCallback(this))

        // On recreation the edited user is read back from the saved JSON string; the !! requires
        // onSaveInstanceState to have stored that key.
        if (savedInstanceState != null) {
            tempImageUri = savedInstanceState.getParcelable("tempImageUri_")
            editUserJson = JSONObject(savedInstanceState.getString("editUserJsonString")!!)
            selectedPhotoIndex = savedInstanceState.getInt("lastSelectedPhotoIdx")
        } else {
            val me = GlobalApplication.instance.dataHandler.getMe()
            // With no logged-in user there is nothing to edit, so the screen closes before any
            // view or adapter is set up.
            if (me == null) {
                finish()
                return
            }
            editUserJson = JSONObject(me.data.toString())
            selectedPhotoIndex = -1
        }

        /*ViewModel*/
        User.COLOR_TABLE
        // The factory gets the user built from editUserJson, and viewModel_.user is later passed
        // on to the adapter.
        val viewModelFactory = ProfileEditViewModelFactory(User(editUserJson))
        val store = viewModelStore
        val extras = ViewModelFactoryUtil.defaultCreationExtras(this)
        val provider = StoreViewModelProvider(store, viewModelFactory, extras)
        val modelClass = ProfileEditViewModel::class
        val qualifiedName = modelClass.qualifiedName
        if (qualifiedName == null) {
            ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels")
            return
        }
        // The key has the same form as androidx's default ViewModelProvider key, so the lookup
        // lands on the slot a plain get(ProfileEditViewModel) would use.
        viewModel_ = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass) as ProfileEditViewModel

        // Bind the layout views; a missing one aborts with its resource name.
        val view = layoutInflater.inflate(R.layout.activity_profile_edit, null, false)
        // missingId is moved forward before each lookup, so if a view is absent it still names
        // that view. For example, if top_center_textview is missing, the checks for recyclerview
        // and the progress bar pass, missingId has just been set to top_center_textview, and that
        // is the name in the error.
        var missingId = R.id.recyclerview
        val listView = ViewFinder.findChildViewById(R.id.recyclerview, view) as RecyclerView?
        if (listView != null) {
            missingId = R.id.top_center_progressbar
            val progressBar = ViewFinder.findChildViewById(R.id.top_center_progressbar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.top_center_textview
                val scoreTextView = ViewFinder.findChildViewById(R.id.top_center_textview, view) as TextView?
                if (scoreTextView != null) {
                    missingId = R.id.top_left_imageview
                    val topLeftImageView = ViewFinder.findChildViewById(R.id.top_left_imageview, view) as ImageView?
                    if (topLeftImageView != null) {
                        missingId = R.id.top_right_textview
                        val topRightTextView = ViewFinder.findChildViewById(R.id.top_right_textview, view) as TextView?
                        if (topRightTextView != null) {
                            // Only the list, the progress bar and the score label are kept in the
                            // binding. The two top-corner views just get the same click listener
                            // here.
                            val root = view as LinearLayout
                            val binding = ProfileEditViews()
                            binding.recyclerView = listView
                            binding.progressBar = progressBar
                            binding.textView = scoreTextView
                            setContentView(root)
                            setStatusBarStyle(false)
                            topLeftImageView.setOnClickListener(ProfileEditBackClickListener(this))
                            topRightTextView.setOnClickListener(ProfileEditBackClickListener(this))
                            viewBinding_ = binding

                            /*adapter*/
                            items.add(BaseData(ViewType.VIEW_TYPE_PHOTO.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_COLOR.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_DESCRIPTION.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_INTEREST.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_PURPOSE_OF_USE.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_VOICE.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_QUESTION.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_REQUIRED_INFO.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_BASIC_INFO.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_LIFE_STYLE.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_MBTI.id, null))
                            items.add(BaseData(ViewType.VIEW_TYPE_LANGUAGE.id, null))

                            // The list has twelve rows, one per ViewType. The adapter gets them
                            // together with the ViewModel's user, the restored photo index and a
                            // handler for this activity.
                            val recyclerView = viewBinding_.recyclerView as RecyclerView
                            recyclerView.layoutManager = LinearLayoutManager(this)
                            profileEditAdapter_ = ProfileEditAdapter(this, this, viewModel_.user, selectedPhotoIndex, items, ProfileEditHandler(this))
                            recyclerView.adapter = profileEditAdapter_

                            // A caller can open the screen at a given section by passing a row
                            // position; without the extra, the list starts at the top.
                            recyclerView.scrollToPosition(intent.getIntExtra("scrollToPosition", 0))

                            /*UI-Updates*/
                            updateProfileScore()

                            logAnalyticsEvent(Bundle(), "profile_edit_view")
                            return
                        }
                    }
                }
            }
        }
        ErrorHelper.throwNullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Called by the data handler while this activity is registered between onResume and onPause.
     */
    override fun onMeChanged() = updateProfileScore()

    /**
     * A missing user (the account just left or logged out) leaves the header unchanged; any other
     * failure while reading the score is only printed.
     */
    fun updateProfileScore() = try {
        // The same score feeds both views. A score of 75, for example, sets the progress to 75 and
        // is also formatted into the label string.
        val me = GlobalApplication.instance.dataHandler.getMe() ?: return
        (viewBinding_.progressBar as ProgressBar).progress = me.profileScore()
        val constant = R.string.ids_profile_00029
        (viewBinding_.textView as TextView).text = getString(constant).format(me.profileScore())
    }
    catch (e: Exception) { e.printStackTrace() }

    /* RequestPermission */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The result arrays are ignored. The actual grant state is checked again for each required
        // permission, and a single toast is shown for the first one that is missing.
        if(requestCode == CAMERA_PERMISSION_REQUEST_CODE.toInt()) {
            // On API 33 and later READ_EXTERNAL_STORAGE no longer governs media access, so only
            // CAMERA is checked there.
            val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(android.Manifest.permission.CAMERA)
            }
            else {
                arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            for (index in requiredPermissions.indices) {
                val permissionState = PermissionChecker.checkSelfPermission(this, requiredPermissions[index])
                if (permissionState != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, R.string.ids_renewal_00906, Toast.LENGTH_SHORT).show()
                    break
                }
            }
        } else if (requestCode == AUDIO_PERMISSION_REQUEST_CODE.toInt()) {
            val permissionGranted = PermissionChecker.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO)
            if (permissionGranted != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.ids_renewal_00906, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        GlobalApplication.instance.dataHandler.registerMeChangedListener(this)
    }

    /**
     * Offers a chooser whose main option is a content picker for images, with camera capture added
     * as an extra choice that writes into a new temporary URI. A type of 0 sends the result
     * through the cropping step; any other value sends the image straight to processing. Failures
     * are reported rather than thrown.
     */
    fun pickImage(type: Int) {
        try {
            tempImageUri = ImageUtil.getTempImageUri(this)
            val getIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                this.type = "image/*"
            }
            val pickIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                MediaStore.EXTRA_OUTPUT, tempImageUri)
            Intent.createChooser(getIntent, getString(R.string.ids_renewal_00944)).putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pickIntent)).apply{
                startActivityForResult(this,
                    if (type == 0) {
                        PICK_IMAGE_REQUEST.toInt()
                    } else {
                        PICK_FROM_GALLERY_REQUEST_CODE.toInt()
                    }
                )
            }
        }
        catch (e: Exception) {
            ErrorReporter5.getInstance().recordException(e)
        }
    }

    fun showPhotoOptionsDialog() {
        val dialogBinding = DialogBinding.inflate(layoutInflater)
        val dialogBuilder = AlertDialogBuilder(this)
        // The cancel button closes the dialog; the two other buttons pass 0 and 1 with the dialog
        // and this activity to their listener.
        val dialog = DialogHelper.createDialog(dialogBuilder, dialogBinding.root, dialogBuilder)
        dialogBinding.cancelButton.setOnClickListener(DismissClickListener(dialog, 5))
        dialogBinding.primaryButton.setOnClickListener(DialogClickListener3(dialog, this, 0))
        dialogBinding.secondaryButton.setOnClickListener(DialogClickListener3(dialog, this, 1))

        val window = dialog.window
        if (window != null) {
            // The transparent window background lets the inflated layout supply the dialog's
            // visible shape.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try {
            // Results that are not RESULT_OK, such as a cancelled pick, are ignored, and any
            // exception thrown while handling a result, including those from processSelectedImage,
            // is reported here.
            when (requestCode) {
                PICK_IMAGE_REQUEST.toInt() -> {
                    if (resultCode == RESULT_OK) {
                        // A camera capture usually returns no data URI, so the URI the camera was
                        // told to write to is used instead.
                        val requestedImageUri: Uri? = data?.data ?: tempImageUri

                        requestedImageUri?.let {
                            // The picked image goes to EditImageActivity, and its cropped result
                            // comes back under EDIT_IMAGE_REQUEST.
                            val intent = Intent(this, EditImageActivity::class.java)
                            intent.putExtra("originUri", it)
                            startActivityForResult(intent, EDIT_IMAGE_REQUEST.toInt())
                        }
                    }
                }

                EDIT_IMAGE_REQUEST.toInt() -> {
                    if (resultCode == RESULT_OK) {
                        // A missing extra gives null, which processSelectedImage ignores.
                        val croppedImageUri = data?.getParcelableExtra<Uri>("croppedImageUri")
                        processSelectedImage(croppedImageUri)
                    }
                }

                PICK_FROM_GALLERY_REQUEST_CODE.toInt() -> {
                    if (resultCode == RESULT_OK) {
                        val selectedImageUri: Uri? = data?.data ?: tempImageUri

                        processSelectedImage(selectedImageUri)
                    }
                }
            }

        } catch (e: Exception) {
            ErrorReporter5.getInstance().recordException(e)
        }
    }

    /**
     * Does nothing for a null URI or when copying fails; otherwise it copies the image into the
     * app's files directory, scales it down, saves the scaled copy as a temporary file and uploads
     * it.
     */
    fun processSelectedImage(selectedImageUri: Uri?) {
        if (selectedImageUri != null) {
            val tempImagePath = File(this.filesDir.path).let { File(it, "user_photo.tmp") }

            // The fixed file name is reused, so any leftover copy is deleted first and a fresh
            // empty file is created for the copy.
            if (tempImagePath.exists()) {
                tempImagePath.delete()
            }
            tempImagePath.createNewFile()

            val inputStream = contentResolver.openInputStream(selectedImageUri)

            if (ImageUtil.copyFile(inputStream, tempImagePath.path)) {
                refreshSession()

                // The image is decoded within a 1080 by 1440 bound before saving, which keeps the
                // upload size limited.
                val bitmap = ImageUtil.lessResolution(tempImagePath.absolutePath, 1080, 1440)
                val savedFile = StorageHandler.saveTmpBitmap(this, bitmap)

                // A Bitmap holds no EXIF data, so the rotation tag is copied from the original
                // file onto the re-encoded one. Without it, a photo that relies on the tag would
                // upload turned the wrong way.
                val origin = ExifInterface(tempImagePath.path).getAttribute("Orientation")
                if(origin != null) {
                    ExifInterface(savedFile).run {
                        setAttribute("Orientation", origin)
                        saveAttributes()
                    }
                }

                // The callback receives the saved file and this activity, and the upload is
                // labelled "profile".
                RestClient.uploadMedia("profile", ProfilePhotoUploadCallback(savedFile, this))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        GlobalApplication.instance.dataHandler.unregisterMeChangedListener(this)
        // Registered in onResume, so no change callbacks arrive while the screen is in the
        // background.
        profileEditAdapter_.releaseResources()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putParcelable("tempImageUri_", tempImageUri)
        // The adapter's current user JSON is saved, not editUserJson, so unsaved edits made in the
        // rows are restored when onCreate runs again; the key names must match those read in
        // onCreate.
        outState.putString("editUserJsonString", profileEditAdapter_.user.data.toString())
        outState.putInt("lastSelectedPhotoIdx", profileEditAdapter_.position)
    }

    override fun onDestroy() {
        // The trace is stopped before super.onDestroy, ending the span started in onCreate.
        performanceTrace.stop()
        super.onDestroy()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
