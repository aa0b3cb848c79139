// Stand-in for com.google.android.gms.internal.firebase_ml.at (Firebase ML is not served): the
// barcode formats.
package com.google.android.gms.internal.firebase_ml;

public enum at {
    CODE_128, CODE_39, CODE_93, CODABAR, DATA_MATRIX, EAN_13, EAN_8, ITF, QR_CODE, UPC_A, UPC_E, PDF417, AZTEC
}
