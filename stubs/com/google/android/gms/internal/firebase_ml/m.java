// Stand-in for com.google.android.gms.internal.firebase_ml.m (Firebase ML is not served): the usage
// events the detectors log.
package com.google.android.gms.internal.firebase_ml;

public enum m {
    ON_DEVICE_IMAGE_LABEL_CREATE
}
