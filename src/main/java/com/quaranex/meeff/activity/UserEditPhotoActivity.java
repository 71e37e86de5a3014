/*
 * Lets the signed-in user manage up to five profile photos, shown in a fixed grid of five image
 * views with one button each. A tap stores the slot in lastSelectedIdx_. For an existing photo it
 * opens a context menu of actions. For an empty slot it opens a PhotoDialogFragment, whose
 * callbacks open a second context menu of photo sources. Picked or captured images come back
 * through onActivityResult, pass through the cropper if needed, and reach handleSelectPhoto, which
 * shrinks, uploads and records them. Every change ends by sending the whole URL list to the
 * server, updating the cached User and calling loadPhotos, with menu_mode, photo_mode, urls_ and
 * lastSelectedIdx_ set and read in that order.
 */
package com.quaranex.meeff.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.quaranex.meeff.GlideApp;
import com.quaranex.meeff.GlobalApplication;
import com.quaranex.meeff.R;
import com.quaranex.meeff.common.Settings;
import com.quaranex.meeff.fragment.PhotoDialogFragment;
import com.quaranex.meeff.model.UploadImageData;
import com.quaranex.meeff.model.UploadImageInfo;
import com.quaranex.meeff.model.User;
import com.quaranex.meeff.net.ResponseHandler;
import unnamed.RestClient;
import com.quaranex.meeff.util.ImageUtil;
import com.quaranex.meeff.util.Logg;
import com.quaranex.meeff.util.StorageHandler;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements the PhotoDialogFragment listener so the dialog can report the chosen upload flow
 * through onPhotoEditClick or onPhotoDirectClick.
 */
public class UserEditPhotoActivity extends BaseActivity implements PhotoDialogFragment.PhotoDialogFragmentListener {

    private static final String TAG = "UserEditPhotoActivity";

    /**
     * Chooses which items onCreateContextMenu builds: actions on an existing photo (EDIT) or photo
     * sources (CHOICE). It must be set before each menu opens, because one callback builds both
     * menus.
     */
    private static final int MENU_MODE_EDIT = 0;
    private static final int MENU_MODE_CHOICE = 1;
    private int menu_mode = MENU_MODE_EDIT;

    /**
     * Item ids passed to menu.add and switched on in onContextItemSelected.
     */
    private static final int MENU_IMAGE_DELETE = 10;
    private static final int MENU_IMAGE_SET_PROFILE = 11;
    private static final int MENU_IMAGE_CANCEL = 12;
    private static final int MENU_IMAGE_EDIT = 13;
    private static final int MENU_ALBUM_MY_DEVICE = 14;
    private static final int MENU_ALBUM_MY_FACEBOOK = 15;

    /**
     * Chooses whether a picked image goes through the crop screen (EDIT) or straight to upload
     * (DIRECT), by selecting the request code used to start the picker.
     */
    private static final int PHOTO_MODE_EDIT = 0;
    private static final int PHOTO_MODE_DIRECT = 1;
    private int photo_mode = PHOTO_MODE_EDIT;

    /**
     * Request codes for startActivityForResult. The two EDIT codes send the result to the cropper;
     * the other two send it straight to handleSelectPhoto.
     */
    private static final int SELECT_EDIT_PHOTO = 200;
    private static final int SELECT_PHOTO = 300;
    private static final int SELECT_FACEBOOK_EDIT_PHOTO = 400;
    private static final int SELECT_FACEBOOK_PHOTO = 500;


    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION = 7724;


    /**
     * Parallel lists of the five slot buttons and image views. Index i in either list is the same
     * slot as index i in urls_.
     */
    private ArrayList<Button> buttons_;
    private ArrayList<ImageView> images_;
    /**
     * The current user's photo URLs in display order; index 0 gets the restricted action menu.
     * loadPhotos reassigns it, and each update flow edits it in place before sending it.
     */
    private ArrayList<String> urls_;
    /**
     * Output location handed to the camera app, so that a capture which returns no data can still
     * be found in onActivityResult.
     */
    private Uri tempImageUri_;


    /**
     * Slot index the user last tapped, or -1 when nothing is pending. Each update flow resets it
     * to -1 once the new list is built, so a later callback cannot reuse a stale index.
     */
    private int lastSelectedIdx_ = -1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit_photo);

        findViewById(R.id.btn_back).setOnClickListener( v->{
            onBackPressed();
        } );

        // Submit behaves like back, because each photo change has already been sent to the server
        // when it was made.
        findViewById(R.id.btn_submit).setOnClickListener( v->{
            onBackPressed();
        } );

        images_ = new ArrayList<ImageView>();
        images_.add((ImageView)findViewById(R.id.img1));
        images_.add((ImageView)findViewById(R.id.img2));
        images_.add((ImageView)findViewById(R.id.img3));
        images_.add((ImageView)findViewById(R.id.img4));
        images_.add((ImageView)findViewById(R.id.img5));

        buttons_ = new ArrayList<Button>();
        buttons_.add((Button)findViewById(R.id.btn1));
        buttons_.add((Button)findViewById(R.id.btn2));
        buttons_.add((Button)findViewById(R.id.btn3));
        buttons_.add((Button)findViewById(R.id.btn4));
        buttons_.add((Button)findViewById(R.id.btn5));

        // Each button stores its slot index as its tag. The click handler passes the tag on as a
        // string, and onImageClicked parses it back into an int.
        for( int i=0; i<buttons_.size(); ++i ){
            Button button = buttons_.get(i);
            button.setTag(i);
            button.setOnClickListener(v->{
                onImageClicked(v.getTag().toString());
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        FirebaseCrashlytics.getInstance().log( "UserEditPhotoActivity.onResume" );

        // Reloads on every resume, which also covers returning from the picker, camera, cropper or
        // Facebook album screens.
        loadPhotos();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a denial produces a message. On a grant nothing more happens here, so the user has
        // to tap the slot again to continue.
        if( requestCode == REQUEST_PERMISSION )
        {
            int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if( permissionResult != PackageManager.PERMISSION_GRANTED )
            {
                Toast.makeText(this, R.string.ids_20210518_00001, Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Rebuilds the grid from the cached User. Slot i is shown and loads urls_[i] through Glide
     * when i is below the URL count, and is hidden otherwise. With three URLs, slots 0 to 2 show
     * photos and slots 3 and 4 are gone. Only the image views change; the buttons are left as they
     * are.
     */
    protected void loadPhotos() {

        FirebaseCrashlytics.getInstance().log( "loadPhotos" );

        runOnUiThread(() -> {
            try {
                User me = GlobalApplication.getInstance().getDataHandler().getMe();

                // With no signed-in user there is nothing to edit, so the screen closes.
                if (me == null) {
                    super.onBackPressed();
                    return;
                }

                // urls_ now refers to the list the User returns, and later deletes, swaps and
                // uploads act on it.
                urls_ = me.getPhotoUrls();


                FirebaseCrashlytics.getInstance().log( "loadPhotos lastSelectedIdx_ : " + lastSelectedIdx_ );
                FirebaseCrashlytics.getInstance().log( "loadPhotos urls_.size : " + urls_.size() );


                for( int i=0; i<images_.size(); ++i ){
                    if( i < urls_.size() ){
                        images_.get(i).setVisibility(View.VISIBLE);
                        GlideApp.with( this ).load( urls_.get(i) ).centerCrop().placeholder( R.drawable.v1_img_loading ).into( images_.get(i) );
                    }
                    else{
                        images_.get(i).setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Entry point for all five slot buttons. The camera permission is checked on every tap;
     * without it, the request is made and the tap goes no further. Otherwise an index inside the
     * URL list opens the action menu and any higher index opens the upload choice. With two
     * photos, tapping slot 1 gives the action menu and tapping slot 3 gives the upload dialog.
     */
    protected void onImageClicked( Object tag ){
        // The tag arrives as the string form of the index, for example "3", and becomes 3.
        lastSelectedIdx_ = Integer.parseInt((String)tag);


        FirebaseCrashlytics.getInstance().log( "onImageClicked tag : " + tag );
        FirebaseCrashlytics.getInstance().log( "onImageClicked urls_.size : " + urls_.size() );


        int permissionResult = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if( permissionResult != PackageManager.PERMISSION_GRANTED )
        {
            String permissionArray[] = { Manifest.permission.CAMERA };
            ActivityCompat.requestPermissions(this, permissionArray, REQUEST_PERMISSION );
        }
        // 유저 사진이 존재하는 경우, 해당 사진 액션 메뉴 오픈
        else if( lastSelectedIdx_ < urls_.size() ){
            FirebaseCrashlytics.getInstance().log( "onImageClicked menu_mode : MENU_MODE_EDIT" );

            // menu_mode is set before the menu opens because onCreateContextMenu reads it while
            // building. registerForContextMenu must come before openContextMenu so the button can
            // host the menu.
            menu_mode = MENU_MODE_EDIT;
            registerForContextMenu(buttons_.get(lastSelectedIdx_));
            openContextMenu(buttons_.get(lastSelectedIdx_));
        }
        // 유저 사진이 없는 빈곳에 + 버턴을 누른 경우, 사진 추가하는 콘트롤러 호출 메뉴 오픈
        else{
            FirebaseCrashlytics.getInstance().log( "onImageClicked tag : MENU_MODE_CHOICE" );

            // CHOICE has to be in place before the dialog's callbacks open the source menu.
            menu_mode = MENU_MODE_CHOICE;
            openPhotoUploadOption();
        }
    }


    /**
     * Shows the dialog that asks for the edit or direct flow. Its answer arrives later through
     * onPhotoEditClick or onPhotoDirectClick, not as a return value.
     */
    protected void openPhotoUploadOption(){

        FirebaseCrashlytics.getInstance().log( "openPhotoUploadOption" );

        PhotoDialogFragment photoDialogFragment = new PhotoDialogFragment();
        photoDialogFragment.show( getSupportFragmentManager(), "photoDialogFragment" );
    }



    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);


        FirebaseCrashlytics.getInstance().log( "onCreateContextMenu" );


        if( menu_mode == MENU_MODE_EDIT )
        {
            // The first photo can only be changed, never deleted or moved, so the list always
            // keeps a photo in slot 0 once it has one.
            if( lastSelectedIdx_ == 0 ){
                menu.add(Menu.NONE, MENU_IMAGE_EDIT, Menu.NONE, R.string.menu_register_photo_change);
            }
            else {
                menu.add(Menu.NONE, MENU_IMAGE_SET_PROFILE, Menu.NONE, R.string.menu_register_photo_profile);
                menu.add(Menu.NONE, MENU_IMAGE_EDIT, Menu.NONE, R.string.menu_register_photo_change);
                menu.add(Menu.NONE, MENU_IMAGE_DELETE, Menu.NONE, R.string.menu_register_photo_delete);
            }
            menu.add( Menu.NONE, MENU_IMAGE_CANCEL, Menu.NONE, R.string.menu_register_photo_cancel );
        }
        else if( menu_mode == MENU_MODE_CHOICE )
        {
            // Source menu for an upload: device gallery or camera, or Facebook albums.
            menu.add( Menu.NONE, MENU_ALBUM_MY_DEVICE, Menu.NONE, R.string.my_device );
            menu.add( Menu.NONE, MENU_ALBUM_MY_FACEBOOK, Menu.NONE, R.string.my_facebook );
        }
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {

        FirebaseCrashlytics.getInstance().log( "onContextItemSelected : " + item.getItemId() );

        switch( item.getItemId() )
        {
            // Change reuses the add flow. lastSelectedIdx_ still points at the existing photo, so
            // handleSelectPhoto later replaces that entry instead of appending a new one.
            case MENU_IMAGE_EDIT: {
                menu_mode = MENU_MODE_CHOICE;
                openPhotoUploadOption();
            }
            break;

            case MENU_IMAGE_DELETE: {
                deleteImage();
            }
            break;

            case MENU_IMAGE_SET_PROFILE: {
                setFirstImage();
            }
            break;

            case MENU_ALBUM_MY_DEVICE: {
                try {
                    // A new temporary URI is created each time the chooser opens, giving a camera
                    // capture a place to write.
                    tempImageUri_ = ImageUtil.getTempImageUri(this);

                    //앨범 호출
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");

                    // The camera capture is offered next to the gallery pick in the same chooser
                    // through EXTRA_INITIAL_INTENTS.
                    Intent marketIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
                    marketIntent.putExtra( MediaStore.EXTRA_OUTPUT, tempImageUri_ );

                    Intent chooserIntent = Intent.createChooser( intent, getString(R.string.app_option) );
                    chooserIntent.putExtra( Intent.EXTRA_INITIAL_INTENTS, new Intent[] { marketIntent } );

                    // The request code carries photo_mode forward, so onActivityResult knows
                    // whether to crop.
                    startActivityForResult( chooserIntent, ((photo_mode == PHOTO_MODE_EDIT) ? SELECT_EDIT_PHOTO : SELECT_PHOTO));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;

            case MENU_ALBUM_MY_FACEBOOK: {
                Intent intent = new Intent(this, FacebookAlbumListActivity.class);
                // Facebook album results come back through the same request-code split, so they
                // are handled like device images.
                startActivityForResult(intent, (photo_mode == PHOTO_MODE_EDIT) ? SELECT_FACEBOOK_EDIT_PHOTO : SELECT_FACEBOOK_PHOTO);
            }
            break;

            // Cancel does nothing beyond letting the menu close.
            case MENU_IMAGE_CANCEL: {
            }
            break;

            default: {
            }
            break;
        }
        return true;
    }


    @Override
    public void onPhotoEditClick() {

        FirebaseCrashlytics.getInstance().log( "onPhotoEditClick" );

        // The source menu is always anchored on button 0, whatever slot was tapped. The slot
        // itself is still held in lastSelectedIdx_, and menu_mode was set to CHOICE before the
        // dialog appeared.
        photo_mode = PHOTO_MODE_EDIT;
        registerForContextMenu(buttons_.get(0));
        openContextMenu(buttons_.get(0));
    }


    @Override
    public void onPhotoDirectClick() {

        FirebaseCrashlytics.getInstance().log( "onPhotoDirectClick" );

        // Same as onPhotoEditClick, except that the picked image will skip the cropper.
        photo_mode = PHOTO_MODE_DIRECT;
        registerForContextMenu(buttons_.get(0));
        openContextMenu(buttons_.get(0));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FirebaseCrashlytics.getInstance().log( "onActivityResult" );

        try
        {
            switch( requestCode )
            {
                case SELECT_PHOTO:
                case SELECT_FACEBOOK_PHOTO: {
                    if( resultCode != Activity.RESULT_OK )
                        break;

                    // A gallery pick returns a content URI in data. A camera capture may return no
                    // data, in which case the image is at tempImageUri_.
                    Uri uri = (data != null && data.getData() != null) ? data.getData() : tempImageUri_;
                    handleSelectPhoto(resultCode, uri );
                }
                break;

                case SELECT_EDIT_PHOTO:
                case SELECT_FACEBOOK_EDIT_PHOTO: {
                    if( resultCode != Activity.RESULT_OK )
                        break;

                    Uri uri = (data != null && data.getData() != null) ? data.getData() : tempImageUri_;
                    // The cropper is locked to the configured upload aspect ratio with flipping
                    // off. Its result returns here under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
                    CropImage.activity( uri )
                            .setGuidelines( CropImageView.Guidelines.ON )
                            .setAllowFlipping( false )
                            .setCropMenuCropButtonTitle( getString( R.string.btn_image_rotation_confirm ) )
                            .setAspectRatio( Settings.UPLOAD_PHOTO_ASPECT_X, Settings.UPLOAD_PHOTO_ASPECT_Y )
                            .start( this );
                } break;

                // cropper
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE: {
                    if( resultCode == RESULT_OK ){
                        // The cropped file's URI is taken from the cropper result and uploaded
                        // like a direct pick.
                        Uri uri = CropImage.getActivityResult(data).getUri();
                        handleSelectPhoto(resultCode, uri );
                    }
                    else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE ) {
                        // A crop failure shows a message and uploads nothing; any other crop
                        // result, such as a cancel, is ignored.
                        Toast.makeText(this, getString( R.string.error_user_edit_photo_create_file ), Toast.LENGTH_SHORT).show();
                    }

                } break;

                default: {
                    // Request codes not handled above are passed to the Facebook handler, which
                    // may have started them.
                    GlobalApplication.getInstance().getFacebookHandler().onActivityResult(requestCode, resultCode, data);
                }
                break;
            }
        }
        catch ( Exception e )
        {
            // Any exception in routing is recorded to Crashlytics instead of propagating.
            FirebaseCrashlytics.getInstance().recordException( e );
        }
    }


    /**
     * Removes the selected photo and sends the shortened list. With [a, b, c] and index 1, [a, c]
     * is sent. The menu never offers delete for index 0, and the guard below rejects out-of-range
     * indexes.
     */
    protected void deleteImage(){

        FirebaseCrashlytics.getInstance().log( "deleteImage lastSelectedIdx_ : " + lastSelectedIdx_ );
        FirebaseCrashlytics.getInstance().log( "deleteImage urls_.size : " + urls_.size() );


        if( lastSelectedIdx_ < 0 || lastSelectedIdx_ >= urls_.size() ){
            return;
        }

        try {
            // A non-cancelable progress dialog blocks further taps until one of the callbacks
            // dismisses it.
            MaterialDialog dialog = new MaterialDialog.Builder( this ).content( R.string.dialog_in_progress ).progress( true, 0 ).progressIndeterminateStyle( false ).cancelable( false ).show();

            // The entry is removed locally before the request. On error, loadPhotos reassigns
            // urls_ from the cached User.
            urls_.remove( lastSelectedIdx_ );
            lastSelectedIdx_ = -1;
            FirebaseCrashlytics.getInstance().log( "deleteImage lastSelectedIdx_ = -1" );

            RestClient.userEditPhotoUpdate( urls_, new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {

                    try {
                        // The catch stops an IllegalArgumentException from dismiss, which can
                        // occur when the activity's window is already gone, from escaping the
                        // callback.
                        dialog.dismiss();
                    } catch ( IllegalArgumentException e ) {
                        Logg.e( TAG, e.getLocalizedMessage() );
                        e.printStackTrace();
                    }

                    User me = GlobalApplication.getInstance().getDataHandler().getMe();
                    // Storing the new list in the cached User lets the following loadPhotos, and
                    // later screens, show it.
                    me.setPhotoUrls( urls_ );
                    GlobalApplication.getInstance().getDataHandler().setMe( me );

                    FirebaseCrashlytics.getInstance().log( "userEditPhotoUpdate.onSuccess.loadPhotos" );
                    loadPhotos();
                }

                @Override
                public void onError(int errorCode, JSONObject response) {

                    try {
                        dialog.dismiss();
                    } catch ( IllegalArgumentException e ) {
                        Logg.e( TAG, e.getLocalizedMessage() );
                        e.printStackTrace();
                    }
                    // optString returns an empty string when the response has no errorMessage
                    // field, so the toast may be blank.
                    String errorMessage = response.optString( "errorMessage" );
                    Toast.makeText( UserEditPhotoActivity.this, errorMessage, Toast.LENGTH_LONG ).show();

                    FirebaseCrashlytics.getInstance().log( "userEditPhotoUpdate.onError.loadPhotos" );
                    loadPhotos();
                }
            } );
        }catch ( IllegalStateException e ){
            Logg.e( TAG, e.getLocalizedMessage() );
            e.printStackTrace();
        }
    }

    /**
     * Makes the selected photo the profile photo by swapping it with slot 0 and sending the list.
     * With [a, b, c] and index 2, [c, b, a] is sent.
     */
    protected void setFirstImage(){

        FirebaseCrashlytics.getInstance().log( "setFirstImage lastSelectedIdx_ : " + lastSelectedIdx_ );
        FirebaseCrashlytics.getInstance().log( "setFirstImage urls_.size : " + urls_.size() );


        if( lastSelectedIdx_ < 0 || lastSelectedIdx_ >= urls_.size() ){
            return;
        }

        try {
            MaterialDialog dialog = new MaterialDialog.Builder( this ).content( R.string.dialog_in_progress ).progress( true, 0 ).progressIndeterminateStyle( false ).cancelable( false ).show();

            // A plain swap, so the old first photo takes the selected slot and nothing is removed
            // or duplicated.
            String tempUrl = urls_.get( lastSelectedIdx_ );
            urls_.set( lastSelectedIdx_, urls_.get( 0 ) );
            urls_.set( 0, tempUrl );
            lastSelectedIdx_ = -1;
            FirebaseCrashlytics.getInstance().log( "setFirstImage lastSelectedIdx_ = -1" );

            RestClient.userEditPhotoUpdate( urls_, new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject response) {

                    try {
                        dialog.dismiss();
                    } catch ( IllegalArgumentException e ) {
                        Logg.e( TAG, e.getLocalizedMessage() );
                        e.printStackTrace();
                    }
                    User me = GlobalApplication.getInstance().getDataHandler().getMe();
                    // Only after the server accepts the swap is it stored in the cached User.
                    me.setPhotoUrls( urls_ );
                    GlobalApplication.getInstance().getDataHandler().setMe( me );

                    FirebaseCrashlytics.getInstance().log( "userEditPhotoUpdate.onSuccess.loadPhotos" );
                    loadPhotos();
                }

                @Override
                public void onError(int errorCode, JSONObject response) {

                    try {
                        dialog.dismiss();
                    } catch ( IllegalArgumentException e ) {
                        Logg.e( TAG, e.getLocalizedMessage() );
                        e.printStackTrace();
                    }
                    String errorMessage = response.optString( "errorMessage" );
                    Toast.makeText( UserEditPhotoActivity.this, errorMessage, Toast.LENGTH_LONG ).show();

                    FirebaseCrashlytics.getInstance().log( "userEditPhotoUpdate.onError.loadPhotos" );
                    loadPhotos();
                }
            } );
        }catch ( IllegalStateException e ){
            Logg.e( TAG, e.getLocalizedMessage() );
            e.printStackTrace();
        }
    }


    /**
     * Prepares the image at uri as a resized local file, then chains three requests: upload
     * credentials, the file upload, and the photo list update. The progress dialog shown before
     * the chain is dismissed at whichever step ends it.
     */
    protected void handleSelectPhoto( int resultCode, Uri uri ){

        FirebaseCrashlytics.getInstance().log( "handleSelectPhoto" );

        if( resultCode != Activity.RESULT_OK )
            return;

        // An upload needs a target slot; without one the event is recorded and nothing is sent.
        if( lastSelectedIdx_ == -1 ){
            FirebaseCrashlytics.getInstance().recordException( new RuntimeException( "lastSelectedIdx_ == -1" ) );
            return;
        }


        File photo;
        String filePath;

        try
        {
            // Copies the source into one fixed file in app-private storage. Any earlier copy is
            // deleted first, so the new file starts empty.
            File internalStorage = new File(getFilesDir().getPath());
            photo = new File(internalStorage, "user_photo.tmp");

            if( photo.exists() ){
                photo.delete();
            }

            photo.createNewFile();

            // A failed stream copy stops the flow with an error message before anything is
            // resized.
            boolean ret = ImageUtil.copyFile(getContentResolver().openInputStream(uri), photo.getPath());
            if(ret == false)
            {
                Toast.makeText(this, getString(R.string.error_register_photo_process), Toast.LENGTH_LONG).show();
                return;
            }

            // Downscales to the configured maximum width and height, then writes the result as a
            // separate temporary file whose path is uploaded.
            Bitmap bitmap = ImageUtil.lessResolution(photo.getAbsolutePath(), Settings.UPLOAD_PHOTO_MAX_WIDTH, Settings.UPLOAD_PHOTO_MAX_HEIGHT);
            filePath = StorageHandler.saveTmpBitmap(this, bitmap);


            // The orientation tag is read from the unmodified copy and written into the saved
            // file, so a rotation recorded by the camera survives re-encoding. Nothing is written
            // when the original has no such tag.
            ExifInterface oldexif = new ExifInterface(photo.getPath());
            String orientation = oldexif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if(orientation != null)
            {
                ExifInterface newexif = new ExifInterface(filePath);
                newexif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
                newexif.saveAttributes();
            }
        }
        catch (Exception e)
        {
            // Any failure while preparing the file shows the same message and stops before a
            // dialog or request is started.
            Toast.makeText( this, getString( R.string.error_register_photo_process ), Toast.LENGTH_LONG).show();
            return;
        }


        try {
            MaterialDialog dialog = new MaterialDialog.Builder(this).content(R.string.dialog_in_progress).progress(true, 0).progressIndeterminateStyle(false).cancelable(false).show();

            // Step one asks the server for upload credentials for one "profile" image. Model 0
            // holds the signed fields for that single file.
            RestClient.uploadImageInfo("profile", 1, new ResponseHandler() {
                @Override
                public void onSuccess(JSONObject responseObject) {
                    UploadImageInfo uploadImageInfo = new UploadImageInfo(responseObject.optJSONObject("data"));
                    UploadImageData uploadImageData = uploadImageInfo.getModel(0);

                    // Step two posts the prepared file to the host named in the credentials, along
                    // with the signed policy fields.
                    RestClient.uploadImageToS3(  uploadImageInfo.getHost(),
                                uploadImageInfo.getUUID(),
                                uploadImageInfo.getAcl(),
                                uploadImageInfo.getAlgorithm(),
                                uploadImageInfo.getContentType(),
                                uploadImageData._X_Amz_Date,
                                uploadImageData._Policy,
                                uploadImageData._X_Amz_Signature,
                                uploadImageData._X_Amz_Credential,
                                uploadImageData._key,
                                new File(filePath),
                                new ResponseHandler() {

                                    @Override
                                    public void onSuccess(JSONObject responseObject) {
                                        // Checked again because another flow may have reset the
                                        // index while the upload was running; the dialog still has
                                        // to be dismissed on this path.
                                        if( lastSelectedIdx_ == -1 ){
                                            FirebaseCrashlytics.getInstance().recordException( new RuntimeException( "lastSelectedIdx_ == -1" ) );

                                            try {
                                                dialog.dismiss();
                                            } catch ( IllegalArgumentException e ) {
                                                Logg.e( TAG, e.toString() );
                                                e.printStackTrace();
                                            }
                                            return;
                                        }

                                        // Replaces the entry for an existing slot, otherwise
                                        // appends. With three URLs, slot 1 is replaced in place,
                                        // while a tap on slot 4 appends, so the photo lands at
                                        // index 3 with no gap.
                                        if( urls_.size() > lastSelectedIdx_ ){
                                            urls_.set( lastSelectedIdx_, uploadImageData.uploadImagePath );
                                        }
                                        else{
                                            urls_.add( uploadImageData.uploadImagePath );
                                        }

                                        lastSelectedIdx_ = -1;

                                        FirebaseCrashlytics.getInstance().log( "handleSelectPhoto lastSelectedIdx_ = -1" );

                                        // Step three sends the whole updated list. On success it
                                        // is stored in the cached User and the grid is reloaded.
                                        RestClient.userEditPhotoUpdate( urls_, new ResponseHandler() {
                                            @Override
                                            public void onSuccess( JSONObject responseObject ) {

                                                try {
                                                    dialog.dismiss();
                                                } catch ( IllegalArgumentException e ) {
                                                    Logg.e( TAG, e.toString() );
                                                    e.printStackTrace();
                                                }

                                                User me = GlobalApplication.getInstance().getDataHandler().getMe();
                                                me.setPhotoUrls( urls_ );
                                                GlobalApplication.getInstance().getDataHandler().setMe( me );

                                                FirebaseCrashlytics.getInstance().log( "userEditPhotoUpdate.onSuccess.loadPhotos" );
                                                loadPhotos();
                                            }

                                            @Override
                                            public void onError(int errorCode, JSONObject responseObject) {

                                                try {
                                                    dialog.dismiss();
                                                } catch ( IllegalArgumentException e ) {
                                                    Logg.e( TAG, e.toString() );
                                                    e.printStackTrace();
                                                }
                                                // On failure the server's message is shown, and
                                                // loadPhotos reassigns urls_ from the cached User.
                                                String errorMessage = responseObject.optString( "errorMessage" );
                                                Toast.makeText( UserEditPhotoActivity.this, errorMessage, Toast.LENGTH_LONG ).show();

                                                FirebaseCrashlytics.getInstance().log( "userEditPhotoUpdate.onError.loadPhotos" );
                                                loadPhotos();
                                            }
                                        });

                                    }

                                    @Override
                                    public void onError(int errorCode, JSONObject responseObject) {
                                        try {
                                            dialog.dismiss();
                                        } catch ( IllegalArgumentException e ) {
                                            Logg.e( TAG, e.toString() );
                                            e.printStackTrace();
                                        }
                                    }
                                });
                }


                @Override
                public void onError(int errorCode, JSONObject responseObject) {
                    try {
                        dialog.dismiss();
                    } catch ( IllegalArgumentException e ) {
                        Logg.e( TAG, e.toString() );
                        e.printStackTrace();
                    }
                }
            });
        }catch ( IllegalStateException e ){
            Logg.e( TAG, e.getLocalizedMessage() );
            e.printStackTrace();
        }
    }
}
