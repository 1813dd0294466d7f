/*
 * An activity that shows a grid of JPEG thumbnails stored on a USB-connected PTP camera. On start
 * it registers with the PTP service singleton as its camera listener. When a camera is present,
 * cameraStarted requests the storages, onAllStoragesFound picks the first storage and requests its
 * image handles, and those handles fill the gallery adapter. Per-image info and thumbnails are
 * then fetched for visible cells whenever the grid is idle. Camera results are reposted through a
 * Handler, and each posted task checks inStart so results that arrive after onStop are dropped.
 * Tapping a cell replaces the container with a picture fragment for that cell's object handle.
 */
package com.selrelia.vphoto.ui.usbphoto;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.base.BaseView;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.PermissionUtil;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.ui.usb.ptp.Camera;
import com.selrelia.vphoto.ui.usb.ptp.PtpService;
import com.selrelia.vphoto.ui.usb.ptp.PtpUsbService;
import com.selrelia.vphoto.ui.usb.ptp.model.LiveViewData;
import com.selrelia.vphoto.ui.usb.ptp.model.ObjectInfo;
import com.selrelia.vphoto.ui.usb.view.SessionView;
import com.selrelia.vphoto.ui.usb.view.StorageAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UsbPhotoActivity extends BaseMvpActivity<BaseView, UsbPhotoPresenter> implements SessionView
        , Camera.StorageInfoListener, Camera.RetrieveImageInfoListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, BaseView, Camera.CameraListener {
    private static final String TAG = "UsbPhotoActivity";

    // Usb views
    Spinner usbStorageSpinner;
    /**
     * Toggles the adapter's reverse ordering through onReverseOrderStateChanged; enabled and
     * disabled together with the rest of the UI in enableUi.
     */
    CheckBox usbReverveOrderCheckbox;
    GridView gridView;
    TextView usbEmpty;

    private UsbGalleryAdapter galleryAdapter;
    private StorageAdapter storageAdapter;

    /**
     * Both hold the fragment and transaction from the most recent onItemClick and are overwritten
     * on every tap.
     */
    UsbPictureFragment fragment;
    FragmentTransaction ft;

    // General state
    Camera camera;
    /**
     * Taken from the singleton in initData; onStart casts it to PtpUsbService to read the current
     * camera, so it must be set before onStart runs.
     */
    PtpService ptp;
    /**
     * Created with no Looper argument, so it binds to the thread that builds the activity (the
     * main thread); posted camera callbacks therefore touch views on the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * True only between onStart and onStop; every posted camera result and the idle-scroll fetch
     * return early when it is false.
     */
    boolean inStart;
    /**
     * Set by the first non-null thumbnail and never reset here, so thumbnail dimensions are taken
     * exactly once per activity instance.
     */
    boolean gotThumbWidth;
    /**
     * Matches capture dates with a literal T between date and time and a fractional-seconds
     * suffix; it is used only inside the Handler-posted task, so always on one thread.
     */
    SimpleDateFormat formatParser;
    /**
     * Last state reported by the grid; onNewListItemCreated fetches info only while this is idle.
     */
    private int currentScrollState;

    /**
     * Returns the activity's own field, which onCameraStopped clears; the scroll and info paths
     * read the presenter's camera instead.
     */
    public Camera camera() {
        return camera;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.usb_gallery_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        onInitView();
    }

    @Override
    public void initData() {
        super.initData();
        formatParser = new SimpleDateFormat("yyyyMMdd'T'HHmmss.S");
        // Starts as idle so cells created before any scrolling fetch their info immediately.
        currentScrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
        ptp = PtpService.Singleton.getInstance(this);
        setToolbar(0, "相机图库", 0);
        getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected UsbPhotoPresenter creatPresenter() {
        return new UsbPhotoPresenter(this);
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void showProgress(String msg) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        showProgress();
    }

    @Override
    public void showProgress(String msg, int delayTime) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String msg, int delay) {
        showProgressDelay(msg, delay);
    }

    @Override
    public void setCaptureBtnText(String text) {

    }

    private void onInitView() {
        enableDarkMode();

        usbStorageSpinner = (Spinner) findViewById(R.id.usb_storage_spinner);
        storageAdapter = new StorageAdapter(this);
        usbStorageSpinner.setAdapter(storageAdapter);

        usbReverveOrderCheckbox = (CheckBox) findViewById(R.id.usb_reverve_order_checkbox);

        gridView = (GridView) findViewById(R.id.usb_list);
        usbEmpty = (TextView) findViewById(R.id.usb_empty);

        galleryAdapter = new UsbGalleryAdapter(this);
        // Adapter and checkbox both start unreversed so the two states agree from the first frame.
        galleryAdapter.setReverseOrder(false);
        gridView.setAdapter(galleryAdapter);
        gridView.setOnScrollListener(this);
        gridView.setEmptyView(usbEmpty);
        gridView.setOnItemClickListener(this);

        usbReverveOrderCheckbox.setChecked(false);
        usbReverveOrderCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onReverseOrderStateChanged(isChecked);
            }
        });


        // The grid stays disabled and shows the "no camera" text until cameraStarted enables it.
        enableUi(false);

    }

    protected void onReverseOrderStateChanged(boolean checked) {
        galleryAdapter.setReverseOrder(checked);
    }

    @Override
    public void enableUi(boolean enable) {
        usbStorageSpinner.setEnabled(enable);
        gridView.setEnabled(enable);
        usbReverveOrderCheckbox.setEnabled(enable);
        
        // Only disabling changes the text; on enabling, the caller sets it (cameraStarted sets the
        // loading text).
        if(!enable) {
            usbEmpty.setText(getString(R.string.gallery_no_camera_connected));
        }
    }

    @Override
    public void cameraStarted(Camera camera) {
        this.camera = camera;
        // The presenter's copy is the one read by the scroll and info callbacks, so it must be set
        // before storages are requested and results start arriving.
        getPresenter().setCamera(camera);
        enableUi(true);
        // Results come back through onStorageFound for each storage, then onAllStoragesFound.
        camera.retrieveStorages(this);
        usbEmpty.setText(getString(R.string.gallery_loading));
    }

    @Override
    public void cameraStopped(Camera camera) {
        enableUi(false);
        // An empty handle array removes every cell, so no thumbnails from the old camera remain.
        galleryAdapter.setHandles(new int[]{});
    }

    // Callback for GridView onScrollStateChanged
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Stored before the early return below so onNewListItemCreated always sees the latest
        // state.
        currentScrollState = scrollState;

        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // retrieve image info
            Camera camera = getPresenter().getCamera();
            // Without an active start or a camera there is nothing to request; cells keep done
            // false and are retried on the next idle.
            if (!inStart || camera == null)
                return;
            for (int i = 0; i < gridView.getChildCount(); i++) {
                // The child is taken from absListView while the count comes from gridView; these
                // match because this listener is registered only on gridView.
                View convertView = absListView.getChildAt(i);
                if (convertView != null) {
                    UsbGalleryAdapter.ViewHolder holder = (UsbGalleryAdapter.ViewHolder) convertView
                            .getTag();
                    // done marks a cell whose info is already requested, so repeated idle events
                    // do not request it again.
                    if (!holder.done) {
                        holder.done = true;
                        camera.retrieveImageInfo(this, holder.objectHandle);
                    }
                }
            }
        }
    }

    // Other scroll -- not used
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    /**
     * Requests info for a freshly created cell right away unless the grid is scrolling; cells
     * skipped during a fling keep done false and are picked up by onScrollStateChanged once
     * scrolling stops.
     */
    public void onNewListItemCreated(UsbGalleryAdapter.ViewHolder holder) {
        // retrieve image info
        if (currentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            Camera camera = getPresenter().getCamera();
            if (camera == null)
                return;

            holder.done = true;
            camera.retrieveImageInfo(this, holder.objectHandle);
        }
    }

    // Callback for GridView onItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, View convertView, final int position, long id) {
        try {
            ft = getSupportFragmentManager().beginTransaction();
            // The fragment receives the camera's object handle for the position, not the position
            // itself.
            fragment = UsbPictureFragment.newInstance(galleryAdapter.getItemHandle(position));
            ft.replace(R.id.usb_fragment_container, fragment, null);
            ft.addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
            LogS.e(TAG, "onItemClick: " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // Back finishes the whole activity, including any picture fragment pushed by onItemClick.
        finish();
    }

    // Callback for camera.retrieveStorages
    @Override
    public void onStorageFound(final int storageId, final String description) {
        // switch to main UI thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A storage reported after onStop is discarded.
                if (!inStart)
                    return;
                storageAdapter.add(storageId, description);
            }
        });
    }

    // Callback for camera.retrieveStorages
    @Override
    public void onAllStoragesFound() {
        // switch to main UI thread
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Uses the activity's field, so a camera cleared by onCameraStopped stops the
                // handle request.
                if (!inStart || camera() == null)
                    return;
                if (storageAdapter.getCount() == 0) {
                    usbEmpty.setText(getString(R.string.gallery_empty));
                } else {
                    // With one storage the spinner is locked; in every non-empty case the first
                    // storage is selected and only its handles are requested.
                    if (storageAdapter.getCount() == 1) {
                        // If there is only 1 storage, disable spinner selection
                        usbStorageSpinner.setEnabled(false);
                    }
                    usbStorageSpinner.setSelection(0);
                    // 14337 (0x3801): PTP object format code for EXIF/JPEG
                    camera.retrieveImageHandles(UsbPhotoActivity.this, storageAdapter.getItemHandle(0),
                            14337);
                }
            }
        });
    }


    // Callback for camera.retrieveImageHandles
    @Override
    public void onImageHandlesRetrieved(final int[] imageHandles) {
        // switch to UI thread asap, releasing camera thread for more gets
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!inStart)
                    return;
                // The empty text is set, but setHandles still runs so any previous handles are
                // cleared.
                if (imageHandles.length == 0) {
                    usbEmpty.setText(getString(R.string.gallery_empty));
                }
                galleryAdapter.setHandles(imageHandles);

            }
        });
    }

    // Callback for camera.retrieveImageInfo
    @Override
    public void onImageInfoRetrieved(final int objectHandle, final ObjectInfo objectInfo,
                                     final Bitmap thumb) {

        // switch to UI thread asap, releasing camera thread for more gets
        handler.post(new Runnable() {
            @Override
            public void run() {
                Camera camera = getPresenter().getCamera();
                if (!inStart || camera == null)
                    return;

                // Take the thumbnail dimensions from the first thumbnail received
                if (!gotThumbWidth && thumb != null) {
                    gotThumbWidth = true;
                    galleryAdapter.setThumbDimensions(thumb.getWidth(), thumb.getHeight());
                }

                // Try to find current GridView view that matches object handle, and update thumbnail if it's showing
                for (int i = 0; i < gridView.getChildCount(); i++) {
                    View convertView = gridView.getChildAt(i);
                    if (convertView != null) {
                        UsbGalleryAdapter.ViewHolder holder = (UsbGalleryAdapter.ViewHolder) convertView
                                .getTag();

                        if (holder.objectHandle == objectHandle) {
                            // A null thumbnail clears the image in the matching cell.
                            holder.image1.setImageBitmap(thumb);

                            holder.filename.setText(objectInfo.filename);
                            holder.dimension.setText(String.format("%dx%d", objectInfo.imagePixWidth,
                                    objectInfo.imagePixHeight));
                            // An empty capture date is skipped without parsing.
                            if (!"".equals(objectInfo.captureDate)) {
                                try {
                                    Date d = formatParser.parse(objectInfo.captureDate);
                                    // Formats the parsed date in the device's default locale.
                                    holder.date.setText(d.toLocaleString());
                                } catch (ParseException e) {
                                    // unparsable capture dates are left unshown
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
    }

    // Activity callback -- Kicks off camera session when starting
    @Override
    public void onStart() {
        super.onStart();

        // Set before cameraStarted runs below so that its posted callbacks are not dropped.
        inStart = true;
        ptp.setCameraListener(this);
        // Picks up a camera that is already connected; if none is, cameraStarted waits for the
        // listener callback instead.
        this.camera = ((PtpUsbService)ptp).getCamera();
        if (camera != null) {
            cameraStarted(camera);
        }
        PermissionUtil.detectionSdPermission(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Handler tasks still queued will now return without touching the views.
        inStart = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the singleton service so it no longer calls back into the destroyed
        // activity.
        ptp.setCameraListener(null);
    }

    @Override
    public void onCameraStopped(Camera camera) {
        // Only clears the field; disabling the UI and clearing the grid happen in cameraStopped.
        this.camera = null;
    }

    @Override
    public void onShutterEvent() {
        // After a shutter event, storages are requested again, which leads through
        // onAllStoragesFound to a fresh handle list.
        camera.retrieveStorages(this);
    }


    /**
     * The property, focus, capture and live-view callbacks here have empty bodies, so those camera
     * events leave the gallery unchanged.
     */
    @Override
    public void propertyDescChanged(int property, int[] values) {

    }

    @Override
    public void propertyChanged(int property, int value) {

    }

    @Override
    public void focusStarted() {

    }

    @Override
    public void focusEnded(boolean hasFocused) {

    }

    @Override
    public void objectAdded(int handle, int format) {

    }

    @Override
    public void capturedPictureReceived(int objectHandle, String filename, Bitmap thumb,
                                        Bitmap fullImage) {

    }

    @Override
    public void liveViewStarted() {

    }

    @Override
    public void liveViewStopped() {

    }

    @Override
    public void liveViewData(LiveViewData liveViewData) {

    }



    /**
     * The service-listener callbacks below have empty bodies too; the gallery's session is driven
     * by cameraStarted and cameraStopped instead.
     */
    @Override
    public void onNoCameraFound() {

    }

    @Override
    public void onCameraStarted(Camera camera) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPropertyDescChanged(int property, int[] values) {

    }

    @Override
    public void onPropertyStateChanged(int property, boolean enable) {

    }

    @Override
    public void onPropertyChanged(int property, int value) {

    }

    @Override
    public void onFocusPointsChanged() {

    }

    @Override
    public void onFocusStarted() {

    }

    @Override
    public void onFocusEnded(boolean hasFocused) {

    }

    @Override
    public void onObjectAdded(int handle, int objectFormat) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onCapturedPictureReceived(int objectHandle, String filename, Bitmap thumb,
                                          Bitmap fullImage) {

    }

    @Override
    public void onLiveViewStarted() {

    }

    @Override
    public void onLiveViewStopped() {

    }

    @Override
    public void onLiveViewData(LiveViewData data) {

    }

    /**
     * A failed info request leaves its cell's done flag set, so that cell is not requested again
     * on later idle events.
     */
    @Override
    public void onImageInfoRetrievedError(int objectHandle, String msg) {
    }


    /**
     * The bulb exposure callbacks have empty bodies and do not affect the gallery.
     */
    @Override
    public void onBulbStarted() {

    }

    @Override
    public void onBulbStopped() {

    }

    @Override
    public void onBulbExposureTime(int seconds) {

    }
}
