package com.lorvilia.mobikul.product

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Only visible and enabled notify bound views when changed; the other fields update silently.
 */
class OptionsViewModel : BaseObservable() {
    var quantity = 0
    @get:Bindable
    var visible = false
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    var selectedOption = ""
    var selectedValue = ""
    var selectedText = ""
    @get:Bindable
    var enabled = true
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }
}
