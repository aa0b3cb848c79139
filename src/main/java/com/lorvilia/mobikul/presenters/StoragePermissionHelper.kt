package com.lorvilia.mobikul.presenters

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.theartofdev.edmodo.cropper.CropImage
import com.lorvilia.mobikul.activities.DashboardActivity

/**
 * [StoragePermissionHelper] Class to pick an image once the storage and camera permissions are granted.
 */
class StoragePermissionHelper(val activity: DashboardActivity) {
    /**
     * To request for the permissions required.
     */
    fun requestStoragePermissions() {
        // All three permissions are needed before picking. If any one is missing, all three are
        // requested again.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below API 23 nothing happens here. The result callback must match request code
                // 1004.
                activity.requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA), 1004)
            }
        } else {
            // Permission has already been granted
            CropImage.startPickImageActivity(activity)
        }
    }
}
