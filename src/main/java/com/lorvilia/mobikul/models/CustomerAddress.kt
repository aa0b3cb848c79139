/*
 * Represents one customer address. Gson fills it from JSON and also accepts firstName, middleName
 * and lastName in camel case, data binding observes it through BaseObservable, and it travels
 * between Android components as a Parcelable. writeToParcel and the parcel constructor must handle
 * the same fields in the same order, because a Parcel holds no field names. getFormattedAddress
 * turns the fields into a block of lines broken by HTML tags for display.
 */
package com.lorvilia.mobikul.models

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerAddress() : BaseObservable(), Parcelable {

    @SerializedName(value = "entity_id")
    @Expose
    var entityId = ""

    @SerializedName(value = "entity_type_id")
    @Expose
    private var entityTypeId = ""

    @SerializedName(value = "attribute_set_id")
    @Expose
    private var attributeSetId = ""

    @SerializedName(value = "increment_id")
    @Expose
    private var incrementId = ""

    @SerializedName(value = "parent_id")
    @Expose
    private var parentId = ""

    @SerializedName(value = "created_at")
    @Expose
    private var createdAt = ""

    @SerializedName(value = "updated_at")
    @Expose
    private var updatedAt = ""


    @SerializedName(value = "is_active")
    @Expose
    private var isActive = ""

    @SerializedName(value = "prefix")
    @Expose
    var prefix = ""

    @SerializedName(value = "firstname",alternate = arrayOf("firstName"))
    @Expose
    var firstName = ""

    @SerializedName(value = "middlename",alternate = arrayOf("middleName"))
    @Expose
    @JvmField
    var middleName = ""

    @SerializedName(value = "lastname",alternate = arrayOf("lastName"))
    @Expose
    var lastName = ""

    @SerializedName(value = "suffix")
    @Expose
    var suffix = ""

    @SerializedName(value = "company")
    @Expose
    @JvmField
    var company = ""

    @SerializedName(value = "email")
    @Expose
    @JvmField
    var email = ""

    @SerializedName(value = "city")
    @Expose
    var city = ""

    @SerializedName(value = "country_id")
    @Expose
    var countryId = ""

    /**
     * Has no JSON mapping annotation, yet it is written to and read from the parcel, and
     * getFormattedAddress prints it on the country line.
     */
    var countryName = ""

    @SerializedName(value = "region")
    @Expose
    var region = ""
        set(value) {
            field=value
            // notifies data binding observers that the region changed
            notifyPropertyChanged(43)
        }

    @SerializedName(value = "postcode")
    @Expose
    var postcode = ""

    @SerializedName(value = "telephone")
    @Expose
    @JvmField
    var telephone = ""

    @SerializedName(value = "fax")
    @Expose
    @JvmField
    var fax = ""

    /**
     * The 4 is only an initial capacity, so the list starts empty and can grow past four lines.
     */
    @SerializedName(value = "street")
    @Expose
    @JvmField
    var street = ArrayList<String>(4)

    /**
     * getFormattedAddress uses this only when region is blank; it is also carried through the
     * parcel.
     */
    var regionName = ""
    @SerializedName(value = "isDefaultBilling")
    @Expose
    @JvmField
    var isDefaultBilling = false

    @SerializedName(value = "isDefaultShipping")
    @Expose
    @JvmField
    var isDefaultShipping = false

    @SerializedName(value = "region_id")
    @Expose
    var regionId = 0

    var isDefault = false

    /**
     * Not written to the parcel, so an address restored from a parcel always has it false.
     */
    @JvmField
    var saveInAddressBook = false


    // <editor-fold defaultstate="collapsed" desc="Parcelable">

    internal constructor(parcel: Parcel) : this() {
        // Booleans are stored as one byte each, 1 for true and 0 for false; any nonzero byte reads
        // back as true.
        isDefaultBilling = parcel.readByte() != 0.toByte()
        isDefaultShipping = parcel.readByte() != 0.toByte()
        // Strings are read in the same sequence writeToParcel writes them; a mismatch would shift
        // every later value into the wrong field.
        entityId = parcel.readString()
        entityTypeId = parcel.readString()
        attributeSetId = parcel.readString()
        incrementId = parcel.readString()
        parentId = parcel.readString()
        createdAt = parcel.readString()
        updatedAt = parcel.readString()
        isActive = parcel.readString()
        prefix = parcel.readString()
        firstName = parcel.readString()
        middleName = parcel.readString()
        lastName = parcel.readString()
        suffix = parcel.readString()
        company = parcel.readString()
        email = parcel.readString()
        city = parcel.readString()
        countryId = parcel.readString()
        countryName = parcel.readString()
        // Assigning region goes through its setter, so restoring from a parcel also fires the
        // change notification.
        region = parcel.readString()
        postcode = parcel.readString()
        telephone = parcel.readString()
        fax = parcel.readString()
        // The int and then the street list sit between fax and regionName in the stream, matching
        // the write side.
        regionId = parcel.readInt()
        street = parcel.createStringArrayList()
        regionName = parcel.readString()
        isDefault = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isDefaultBilling) 1.toByte() else 0.toByte())
        parcel.writeByte(if (isDefaultShipping) 1.toByte() else 0.toByte())
        parcel.writeString(entityId)
        parcel.writeString(entityTypeId)
        parcel.writeString(attributeSetId)
        parcel.writeString(incrementId)
        parcel.writeString(parentId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(isActive)
        parcel.writeString(prefix)
        parcel.writeString(firstName)
        parcel.writeString(middleName)
        parcel.writeString(lastName)
        parcel.writeString(suffix)
        parcel.writeString(company)
        parcel.writeString(email)
        parcel.writeString(city)
        parcel.writeString(countryId)
        parcel.writeString(countryName)
        parcel.writeString(region)
        parcel.writeString(postcode)
        parcel.writeString(telephone)
        parcel.writeString(fax)
        parcel.writeInt(regionId)
        parcel.writeStringList(street)
        parcel.writeString(regionName)
        parcel.writeByte(if (isDefault) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerAddress> {
        override fun createFromParcel(parcel: Parcel): CustomerAddress {
            return CustomerAddress(parcel)
        }

        override fun newArray(size: Int): Array<CustomerAddress?> {
            return arrayOfNulls(size)
        }
    }
    // </editor-fold>

    fun getFormattedAddress(): String {
        // Builds lines separated by <br/> tags for HTML display, starting with the name line and
        // then one line for each non-blank street entry.
        val formattedAddress = StringBuilder()
        // A blank firstName skips the whole address, so the method returns an empty string.
        if (!firstName.isBlank()) {
            // An empty prefix, middle name or suffix still leaves its spaces, e.g. prefix "", Ann,
            // "", Lee, "" gives " Ann  Lee  <br/>".
            formattedAddress.append("$prefix $firstName $middleName $lastName $suffix <br/>")
            street.filterNot { it.isBlank() }.forEach {
                formattedAddress.append("$it <br/>")
            }
            if (!city.isBlank()) {
                formattedAddress.append("$city, ")
            }
            // region takes priority over regionName, which is used only when region is blank; e.g.
            // region "" with regionName "Viken" appends "Viken, ".
            if (!region.isBlank()) {
                formattedAddress.append("$region, ")
            } else if (!regionName.isBlank()) {
                formattedAddress.append("$regionName, ")
            }
            // The postcode and country lines are appended even when empty, leaving a bare " <br/>"
            // line.
            formattedAddress.append("$postcode <br/>")
            formattedAddress.append("$countryName <br/>")
            if (!telephone.isBlank()) {
                formattedAddress.append("T: $telephone")
            }
        }
        // trim drops the leading space left by an empty prefix; with city Oslo, region Viken,
        // postcode 0150, country Norway and no telephone, the result ends "Oslo, Viken, 0150
        // <br/>Norway <br/>".
        return formattedAddress.toString().trim()
    }
}
