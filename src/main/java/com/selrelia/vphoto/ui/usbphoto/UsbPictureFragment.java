/*
 * Shows one camera object by its handle. The handle travels in the fragment arguments, and the
 * thumbnail is requested from the activity's camera when the view is built. Answers come through
 * the listener callbacks and are posted to the main thread. There they touch the views only while
 * the binding is still set, because onDestroyView clears it.
 */
package com.selrelia.vphoto.ui.usbphoto;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.selrelia.vphoto.databinding.PictureFragBinding;
import com.selrelia.vphoto.ui.usb.ptp.Camera;
import com.selrelia.vphoto.ui.usb.ptp.model.ObjectInfo;

/**
 * One camera object shown large: its thumbnail from the camera, over the gallery.
 */
public class UsbPictureFragment extends Fragment implements Camera.RetrieveImageInfoListener {
    private static final String ARG_HANDLE = "objectHandle";
    private PictureFragBinding binding;
    /**
     * Callbacks may arrive off the main thread, so every view change is posted through this
     * main-looper handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The handle is put in the arguments rather than a field, so it survives the fragment being
     * recreated by the system.
     */
    public static UsbPictureFragment newInstance(int objectHandle) {
        UsbPictureFragment fragment = new UsbPictureFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_HANDLE, objectHandle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PictureFragBinding.inflate(inflater, container, false);
        Camera camera = ((UsbPhotoActivity) requireActivity()).camera();
        // Without a camera nothing is requested, and the spinner is hidden at once instead of
        // spinning forever.
        if (camera != null) {
            binding.progress.setVisibility(View.VISIBLE);
            camera.retrieveImageInfo(this, requireArguments().getInt(ARG_HANDLE));
        } else {
            binding.progress.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onImageInfoRetrieved(int objectHandle, ObjectInfo objectInfo, final Bitmap thumbnail) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A reply can land after the view is destroyed. The null binding then turns the
                // update into a no-op.
                if (binding != null) {
                    binding.progress.setVisibility(View.GONE);
                    binding.image1.setImageBitmap(thumbnail);
                }
            }
        });
    }

    @Override
    public void onImageInfoRetrievedError(int objectHandle, String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
