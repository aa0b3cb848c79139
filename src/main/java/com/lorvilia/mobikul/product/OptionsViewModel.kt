/*
 * Holds observable state for one option control. Only visible and enabled are @Bindable, and their
 * setters call notifyPropertyChanged with fixed ids so bound views refresh. The other fields
 * change without notifying.
 */
package com.lorvilia.mobikul.product

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class OptionsViewModel : BaseObservable() {
    @JvmField var quantity = 0
    @get:Bindable
    var visible = false
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    var selectedOption = ""
    @JvmField var selectedValue = ""
    @JvmField var selectedText = ""
    @get:Bindable
    var enabled = true
        set(value) {
            field = value
            notifyPropertyChanged(11)
        }
}
