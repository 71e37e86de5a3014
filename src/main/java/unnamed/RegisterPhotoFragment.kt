/*
 * Lets the user register up to six profile photos. onCreateView looks up every required view and
 * wraps them in a binding, and reports the resource name of the first one missing. onViewCreated
 * restores the photo list from the auth handler's "photosUrl" parameter, wires the slot and delete
 * listeners, and renders the slots through updatePhotoViews. A picked or captured image returns
 * through onActivityResult: request 200 detours through the edit screen as request 400, while 300
 * and 400 reach handleSelectedImage, which copies, downsizes and uploads the file. selectedPhotos
 * is the ordered list the slots render from, and savePhotosParam writes it back joined with "|".
 */
package unnamed

import android.app.Activity
import com.quaranex.meeff.GlideApp
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.quaranex.meeff.GlobalApplication
import com.quaranex.meeff.activity.EditImageActivity
import com.quaranex.meeff.kr.R
import com.quaranex.meeff.util.ImageUtil
import com.quaranex.meeff.util.SizeUtil
import com.quaranex.meeff.util.StorageHandler

import java.io.File
import java.io.IOException

/**
 * Registration step where the user picks profile photos.
 */
class RegisterPhotoFragment : BaseFragment2() {
    /**
     * Passed to the camera as EXTRA_OUTPUT. It is used as the image source when a result carries
     * no data URI, and it survives recreation through onSaveInstanceState.
     */
    var tempImageUri: Uri? = null
    /**
     * Read from the auth handler in onViewCreated; it sets the progress step and whether the next
     * button requires two photos.
     */
    var registeringType: String? = null
    lateinit var viewBinding_: RegisterPhotoBinding

    /**
     * Checked by updatePhotoViews; a missing or empty URL makes the slot load the selected entry
     * itself.
     */
    @JvmField val uploadedUrls = HashMap<String, String>() // selected photo -> uploaded url
    /**
     * Entry i is shown in slot i, so photos always fill slots from the front; only the first six
     * are loaded or saved.
     */
    @JvmField val selectedPhotos = ArrayList<String>()
    /**
     * Holds img1 to img6 in order, index-aligned with deletes_.
     */
    lateinit var images_: ArrayList<ImageView>
    lateinit var deletes_: ArrayList<View>
    /**
     * Starts at -1 and is saved and restored with instance state.
     */
    @JvmField var lastSelectedIdx: Int = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_photo, container, false)

        // the id of the first required view missing from the layout is reported
        var missingId = R.id.back_textview
        // On success the block returns the layout directly. The first null lookup leaves the block
        // with missingId still naming that view, so if delete3 is absent the error reports
        // delete3.
        run {
            val backTextView = ViewFinder.find(R.id.back_textview, view) as TextView? ?: return@run
            missingId = R.id.delete1
            val deleteView1 = ViewFinder.find(R.id.delete1, view) ?: return@run
            missingId = R.id.delete2
            val deleteView2 = ViewFinder.find(R.id.delete2, view) ?: return@run
            missingId = R.id.delete3
            val deleteView3 = ViewFinder.find(R.id.delete3, view) ?: return@run
            missingId = R.id.delete4
            val deleteView4 = ViewFinder.find(R.id.delete4, view) ?: return@run
            missingId = R.id.delete5
            val deleteView5 = ViewFinder.find(R.id.delete5, view) ?: return@run
            missingId = R.id.delete6
            val deleteView6 = ViewFinder.find(R.id.delete6, view) ?: return@run
            missingId = R.id.img1
            val imageView1 = ViewFinder.find(R.id.img1, view) as ImageView? ?: return@run
            missingId = R.id.img2
            val imageView2 = ViewFinder.find(R.id.img2, view) as ImageView? ?: return@run
            missingId = R.id.img3
            val imageView3 = ViewFinder.find(R.id.img3, view) as ImageView? ?: return@run
            missingId = R.id.img4
            val imageView4 = ViewFinder.find(R.id.img4, view) as ImageView? ?: return@run
            missingId = R.id.img5
            val imageView5 = ViewFinder.find(R.id.img5, view) as ImageView? ?: return@run
            missingId = R.id.img6
            val imageView6 = ViewFinder.find(R.id.img6, view) as ImageView? ?: return@run
            missingId = R.id.main_container
            // main_container must be present, but it is not kept in the binding.
            ViewFinder.find(R.id.main_container, view) as LinearLayout? ?: return@run
            missingId = R.id.next_textview
            val nextTextView = ViewFinder.find(R.id.next_textview, view) as TextView? ?: return@run
            missingId = R.id.step_progressbar
            val stepProgress = ViewFinder.find(R.id.step_progressbar, view) as ProgressBar? ?: return@run

            // Requires the inflated root to be a LinearLayout; any other root type throws here.
            val layout = view as LinearLayout
            viewBinding_ = RegisterPhotoBinding().apply {
                backText = backTextView
                deleteButton1 = deleteView1
                deleteButton2 = deleteView2
                deleteButton3 = deleteView3
                deleteButton4 = deleteView4
                deleteButton5 = deleteView5
                deleteButton6 = deleteView6
                image1 = imageView1
                image2 = imageView2
                image3 = imageView3
                image4 = imageView4
                image5 = imageView5
                image6 = imageView6
                nextText = nextTextView
                stepProgressBar = stepProgress
            }
            return layout
        }
        ThrowHelper.nullPointer("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before updatePhotoViews runs, because that method decides the next button's
        // state from it.
        registeringType = GlobalApplication.instance.authHandler.registeringType
        savedInstanceState?.let {
            // Restored early so that a picker result arriving after recreation can still fall back
            // to the camera URI.
            tempImageUri = it.getParcelable("tempImageUri_")
            lastSelectedIdx = it.getInt("lastSelectedIdx_")
        }

        // step progress bar
        (viewBinding_.stepProgressBar as ProgressBar).max = if ("email" == registeringType) 11 else 10
        (viewBinding_.stepProgressBar as ProgressBar).progress = if ("email" == registeringType) 4 else 3

        (viewBinding_.backText as TextView).setOnClickListener(RegisterPhotoClickListener(this, 0))
        (viewBinding_.nextText as TextView).setOnClickListener(RegisterPhotoClickListener(this, 1))

        // The list order must match deletes_, because both are indexed by slot number.
        images_ = arrayListOf(viewBinding_.image1 as ImageView, viewBinding_.image2 as ImageView, viewBinding_.image3 as ImageView,
                viewBinding_.image4 as ImageView, viewBinding_.image5 as ImageView, viewBinding_.image6 as ImageView)
        deletes_ = arrayListOf(viewBinding_.deleteButton1 as View, viewBinding_.deleteButton2 as View, viewBinding_.deleteButton3 as View,
                viewBinding_.deleteButton4 as View, viewBinding_.deleteButton5 as View, viewBinding_.deleteButton6 as View)
        images_.forEachIndexed { index, imageView ->
            imageView.isActivated = false
            imageView.clipToOutline = true
            imageView.setOnClickListener(RegisterPhotoSlotClickListener(this, imageView))
            deletes_[index].apply {
                // The tag holds the slot index as a string, for example "2" for the third slot, so
                // the shared delete listener can tell which slot it serves.
                tag = index.toString()
                setOnClickListener(RegisterPhotoDeleteClickListener(this@RegisterPhotoFragment, this))
            }
        }

        val photos = GlobalApplication.instance.authHandler.getRegisterParamString("photosUrl")
        // TextUtils.split takes a regex, so the pipe is escaped. A null parameter gives an empty
        // list, and anything beyond six entries is dropped.
        val urls = if (photos != null) TextUtils.split(photos, "\\|") ?: emptyArray<String>() else emptyArray<String>()
        selectedPhotos.clear()
        selectedPhotos.addAll(urls.take(6))
        updatePhotoViews()

        val bundle = Bundle()
        bundle.putString("account", GlobalApplication.instance.authHandler.registeringType)
        logEvent(bundle, "signup_photo_view")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Permissions are checked again instead of reading grantResults; from TIRAMISU on, only
        // CAMERA is checked. If any checked permission is still missing, a toast is shown.
        if (requestCode == 7724) {
            val permissionsArr = arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)

            val needToCheckPermissions = ArrayList<String>()
            val array = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(android.Manifest.permission.CAMERA)
            } else {
                permissionsArr
            }
            for (permission in array) {
                // activity!! throws if the fragment is detached when the result arrives.
                if (ContextCompat.checkSelfPermission(activity!!, permission) != PackageManager.PERMISSION_GRANTED) {
                    needToCheckPermissions.add(permission)
                }
            }
            if (needToCheckPermissions.size > 0) {
                Toast.makeText(activity, R.string.ids_renewal_00906, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun savePhotosParam() {
        val urls = selectedPhotos.take(6)
        // The "|" separator matches the one onViewCreated splits on, so a save followed by a
        // reload round-trips up to six entries.
        GlobalApplication.instance.authHandler.setRegisterParamString("photosUrl", TextUtils.join("|", urls))
    }

    fun showPhotoSourceDialog() {
        val rootBinding = DialogBinding.inflate(layoutInflater)

        val builder = AlertDialogBuilder(requireActivity())
        val dialog = DialogHelper.createDialog(builder, rootBinding.root, builder)

        rootBinding.run {
            cancelButton.setOnClickListener(DismissClickListener(dialog, 12))
            // The source buttons differ only by the index 0 or 1 given to
            // PhotoSourceClickListener; cancel just dismisses.
            primaryButton.setOnClickListener(PhotoSourceClickListener(dialog, this@RegisterPhotoFragment, 0))
            secondaryButton.setOnClickListener(PhotoSourceClickListener(dialog, this@RegisterPhotoFragment, 1))
        }
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun openImagePicker(idx: Int) {
        try {
            // A fresh temp URI is made on every call and overwrites the previous one, which
            // onActivityResult may fall back to.
            tempImageUri = ImageUtil.getTempImageUri(requireActivity())

            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, tempImageUri)

            // The chooser offers gallery GET_CONTENT and adds camera capture as an extra initial
            // option.
            val chooserIntent = Intent.createChooser(photoPickerIntent, getString(R.string.ids_renewal_00944)).apply {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))
            }
            // Index 0 maps to request 200, which goes through the editor; any other index maps to
            // 300, which uses the image as is.
            startActivityForResult(chooserIntent, if (idx == 0) 200 else 300)

        } catch (e: Exception) {
            ErrorReporter5.getInstance().recordException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when (requestCode) {
                200
                    -> if (resultCode == Activity.RESULT_OK) (data?.data ?: tempImageUri)?.let {
                        val intent = Intent(activity, EditImageActivity::class.java).putExtra("originUri", it)
                        startActivityForResult(intent, 400)
                    }
                300
                -> if (resultCode == Activity.RESULT_OK) {
                    handleSelectedImage(data?.data ?: tempImageUri)
                }
                400 // EDIT-IMAGE
                -> if (resultCode == Activity.RESULT_OK) {
                    // The editor returns its output under "croppedImageUri"; a missing extra
                    // arrives as null, which handleSelectedImage ignores.
                    handleSelectedImage(data?.getParcelableExtra("croppedImageUri"))
                }
            }
        } catch (e: Exception) { ErrorReporter5.getInstance().recordException(e) }
    }

    @Throws(IOException::class)
    fun handleSelectedImage(uri: Uri?) {
        // A null URI, meaning no result data and no temp URI, does nothing.
        if (uri == null) return

        val contentResolver: Context = requireActivity()
        val tempDir = File(contentResolver.filesDir.path)

        // The file name comes from the current photo count, so with two photos selected it is
        // user_photo_2.tmp; a leftover file of that name is replaced.
        val tmpFile = File(tempDir, "user_photo_${selectedPhotos.size}.tmp")
        if (tmpFile.exists()) tmpFile.delete()
        tmpFile.createNewFile() // create file

        // The copy must succeed first; if it fails, nothing is scaled, shown or uploaded.
        if (ImageUtil.copyFile(contentResolver.contentResolver.openInputStream(uri), tmpFile.path)) {
            val originalBitmap = ImageUtil.lessResolution(tmpFile.absolutePath, 1080, 1440)
            val saveImagePath = StorageHandler.saveTmpBitmap(contentResolver, originalBitmap)

            // correct orientation if needed
            val ori = ExifInterface(tmpFile.path).getAttribute("Orientation")
            // The copied original's Orientation tag is written onto the saved copy. If the
            // original has no tag, the saved file is left unchanged.
            ori?.let {
                val imgExif = ExifInterface(saveImagePath)
                imgExif.setAttribute("Orientation", ori)
                imgExif.saveAttributes()
            }

            // The loading indicator appears before the upload starts; the callback receives the
            // saved path, this fragment and the activity.
            showLoading()
            RestClient.uploadMedia("profile",
                    PhotoUploadSlotCallback(saveImagePath, this, activity))
        }
    }

    /**
     * Saves the two keys that onViewCreated reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            outState.putParcelable("tempImageUri_", tempImageUri)
            outState.putInt("lastSelectedIdx_", lastSelectedIdx)
        } catch (e: Exception) { e.printStackTrace() }
    }

    fun updatePhotoViews() {
        // The 16dp value is converted to pixels and used as the corner radius of every loaded
        // image.
        val cellSize = SizeUtil.getPxFromDp(16, activity)
        val round = RoundedCorners(cellSize)

        // With three photos, slots 0 to 2 show images with their delete buttons visible, and slots
        // 3 to 5 are cleared with delete set INVISIBLE so the layout keeps its space. Afterwards
        // the next button is enabled unconditionally for one registering type and otherwise only
        // with at least two photos.
        images_.forEachIndexed { index, imageView ->
            if (index < selectedPhotos.size) {
                imageView.isActivated = true
                deletes_[index].visibility = View.VISIBLE

                val photoUrl = uploadedUrls[selectedPhotos[index]]
                // The uploaded URL is preferred; without one, the selected entry is loaded
                // directly with the same placeholder and error images.
                if (TextUtils.isEmpty(photoUrl)) {
                    GlideApp.with(this).load(selectedPhotos[index])
                            .placeholder(2131231748)
                            .error(2131231754).fallback(2131231754)
                            .transform(CenterCropTransformation(), round)
                            .into(images_[index])
                } else {
                    GlideApp.with(this).load(photoUrl)
                            .placeholder(2131231748)
                            .error(2131231754).fallback(2131231754)
                            .transform(CenterCropTransformation(), round)
                            .into(images_[index])
                }
            } else {
                imageView.isActivated = false
                imageView.setImageBitmap(null)
                deletes_[index].visibility = View.INVISIBLE
            }
        }

        // facebook sign-ups may continue without the two-photo minimum
        if ("facebook" == registeringType) {
            (viewBinding_.nextText as TextView).isEnabled = true
        } else {
            (viewBinding_.nextText as TextView).isEnabled = selectedPhotos.size >= 2
        }
    }

}
