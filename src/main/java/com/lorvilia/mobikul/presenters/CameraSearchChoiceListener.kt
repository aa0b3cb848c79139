package com.lorvilia.mobikul.presenters

import com.lorvilia.mobikul.fragments.CameraSearchChoiceDialogFragment

/**
 * Holds the camera search choice dialog, which hides once a detection model is chosen.
 */
class CameraSearchChoiceListener(val view: CameraSearchChoiceDialogFragment)
