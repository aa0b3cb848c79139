/*
 * Holds one chosen option as plain strings that each start empty, with no serialization
 * annotations.
 */
package com.lorvilia.mobikul.product

class OptionSelection {
    var optionId = ""
    var valueId = ""
    var quantity = ""
    var price = ""
    var label = ""
    var title = ""
    var detail = ""
    var nickname = ""
    var imageUrl = ""
}
